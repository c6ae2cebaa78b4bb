/*
 * The 32 constants are in alphabetical order and carry no data beyond their names and ordinals.
 */
package unnamed

/** Two-letter codes of the European countries whose users are asked to accept the terms. */
enum class CountryCode {
    AT, BE, BG, CH, CY, CZ, DE, DK, EE, ES, FI, FR, GB, GR, HR, HU, IE, IS, IT, LI, LT, LU, LV, MT, NL, NO, PL, PT, RO, SE, SI, SK
}
