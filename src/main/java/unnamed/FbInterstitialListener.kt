/*
 * A load shows the start screen's fbInterstitialAd at once. A failure is only logged as a warning,
 * code then message, and nothing else is tried after it.
 */
package unnamed

import android.util.Log
import com.Fenvolio.dreampro.Tap_to_start_Activity
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

/** Shows the Facebook interstitial as soon as it has loaded. */
class FbInterstitialListener(private val activity: Tap_to_start_Activity) : AdListener {
    override fun onAdLoaded() {
        activity.fbInterstitialAd.show()
    }

    override fun onError(error: AdError) {
        Log.w("FbInterstitialListener", "${error.errorCode}: ${error.errorMessage}")
    }
}
