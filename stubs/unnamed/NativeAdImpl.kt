// Stand-in for Google's ad service: a loaded native ad with its icon.
package unnamed

import android.graphics.drawable.Drawable
import com.google.android.gms.ads.formats.UnifiedNativeAd

class NativeAdImpl(headline: String, body: String, callToAction: String, val icon: Image?) :
    UnifiedNativeAd(headline, body, callToAction) {
    class Image(val drawable: Drawable)
}
