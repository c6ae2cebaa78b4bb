/*
 * Any failure code starts the Facebook interstitial, which FbInterstitialListener then shows as
 * soon as it loads.
 */
package unnamed

import com.Fenvolio.dreampro.Tap_to_start_Activity

/** Falls back to Facebook's interstitial when Google's fails. */
class AdmobInterstitialListener(private val activity: Tap_to_start_Activity) {
    fun onAdFailedToLoad(errorCode: Int) {
        activity.loadFbInterstitial()
    }
}
