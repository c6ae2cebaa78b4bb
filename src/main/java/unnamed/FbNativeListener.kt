/*
 * On load, the start screen's fbNativeAd renders its own view, and that view is added to the ad
 * frame. A failure only writes a warning, code then message, so the frame stays as it was.
 */
package unnamed

import android.util.Log
import android.widget.FrameLayout
import com.Fenvolio.dreampro.R
import com.Fenvolio.dreampro.Tap_to_start_Activity
import com.facebook.ads.AdError
import com.facebook.ads.AdListener

/** Shows a loaded Facebook native ad in the start screen's ad frame. */
class FbNativeListener(private val activity: Tap_to_start_Activity) : AdListener {
    override fun onAdLoaded() {
        activity.findViewById<FrameLayout>(R.id.ad_frame).addView(activity.fbNativeAd.render())
    }

    override fun onError(error: AdError) {
        Log.w("FbNativeListener", "${error.errorCode}: ${error.errorMessage}")
    }
}
