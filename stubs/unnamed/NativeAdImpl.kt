// Stand-in for Google's ad service: a loaded native ad with its icon.
package unnamed

import android.graphics.drawable.Drawable

class NativeAdImpl(headline: String, body: String, callToAction: String, val icon: Image?) :
    NativeAd2(headline, body, callToAction) {
    class Image(val drawable: Drawable)
}
