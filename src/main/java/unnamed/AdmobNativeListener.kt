/*
 * Keeps the loaded ad on the start screen and inflates the ad layout with no parent. The start
 * screen then fills the layout's asset views from the ad, and the filled view is added to the ad
 * frame.
 */
package unnamed

import android.widget.FrameLayout
import com.Fenvolio.dreampro.R
import com.Fenvolio.dreampro.Tap_to_start_Activity
import com.google.android.gms.ads.formats.UnifiedNativeAd
import com.google.android.gms.ads.formats.UnifiedNativeAdView

/** Shows a loaded Google native ad in the start screen's ad frame. */
class AdmobNativeListener(private val activity: Tap_to_start_Activity) {
    fun onUnifiedNativeAdLoaded(ad: UnifiedNativeAd) {
        activity.admobNativeAd = ad
        val adView = activity.layoutInflater.inflate(R.layout.ad_unified, null) as UnifiedNativeAdView
        activity.populateNativeAdView(ad, adView)
        activity.findViewById<FrameLayout>(R.id.ad_frame).addView(adView)
    }
}
