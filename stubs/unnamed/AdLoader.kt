// Stand-in for Google's ad service: answers later on the main thread; a blank unit id fails,
// any other loads a test native ad that names it.
package unnamed

import android.content.Context
import android.os.Handler

class AdLoader(private val context: Context, private val builder: Builder) {
    fun loadAd(request: AdRequest) {
        Handler(context.mainLooper).post {
            if (builder.unitId.isBlank()) {
                builder.failListener?.listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST)
            } else {
                builder.loadListener?.listener?.onUnifiedNativeAdLoaded(
                    NativeAdImpl("Test ad ${builder.unitId}", "Test ad body", "Install", null)
                )
            }
        }
    }

    class Builder(val unitId: String) {
        var loadListener: NativeAdListenerWrapper? = null
        var failListener: AdListenerWrapper? = null

        fun setNativeAdListener(listener: NativeAdListenerWrapper) {
            loadListener = listener
        }

        fun setAdListener(listener: AdListenerWrapper) {
            failListener = listener
        }

        fun build() = this
    }
}
