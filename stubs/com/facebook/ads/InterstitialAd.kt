// Stand-in for Facebook's ad service: answers later on the main thread; a blank placement id
// fails, any other loads a test interstitial, shown once as a plain dialog that names it.
package com.facebook.ads

import android.app.AlertDialog
import android.content.Context
import android.os.Handler

class InterstitialAd(private val context: Context, private val placementId: String) {
    private var listener: AdListener? = null
    private var loaded = false

    fun setAdListener(listener: AdListener) {
        this.listener = listener
    }

    fun loadAd() {
        Handler(context.mainLooper).post {
            if (placementId.isBlank()) {
                listener?.onError(AdError(1001, "No fill"))
            } else {
                loaded = true
                listener?.onAdLoaded()
            }
        }
    }

    fun show() {
        if (!loaded) return
        loaded = false
        AlertDialog.Builder(context).setMessage("Interstitial test ad $placementId").show()
    }
}
