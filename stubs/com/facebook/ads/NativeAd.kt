// Stand-in for Facebook's ad service: answers later on the main thread; a blank placement id
// fails, any other loads a test native ad that names it, shown as a plain text view.
package com.facebook.ads

import android.content.Context
import android.os.Handler
import android.view.View
import android.widget.TextView

class NativeAd(private val context: Context, private val placementId: String) {
    private var listener: AdListener? = null

    fun setAdListener(listener: AdListener) {
        this.listener = listener
    }

    fun loadAd() {
        Handler(context.mainLooper).post {
            if (placementId.isBlank()) listener?.onError(AdError(1001, "No fill")) else listener?.onAdLoaded()
        }
    }

    /**
     * Facebook's real NativeAd has no render(); its views are built through NativeAdView.render.
     */
    fun render(): View = TextView(context).apply { text = "Test ad $placementId\nTest ad body\nInstall" }
}
