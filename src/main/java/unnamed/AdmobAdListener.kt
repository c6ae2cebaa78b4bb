/*
 * Every failure gets the same fallback, and the error code passed in is never read.
 */
package unnamed

import com.Fenvolio.dreampro.Tap_to_start_Activity

/** Falls back to Facebook's native ad when Google's fails. */
class AdmobAdListener(private val activity: Tap_to_start_Activity) {
    fun onAdFailedToLoad(errorCode: Int) {
        activity.loadFbNative()
    }
}
