// Stand-in for Google's ad service: an interstitial that answers later on the main thread; a blank
// unit id fails, any other loads a test ad, shown once as a plain dialog that names it.
package unnamed

import android.app.AlertDialog
import android.content.Context
import android.os.Bundle
import android.os.Handler

class AdmobInterstitialHelper(private val context: Context) {
    val delegate = Delegate()

    fun setAdUnitId(adUnitId: String) {
        delegate.adUnitId = adUnitId
    }

    fun setAdListener(listener: AdmobInterstitialListener) {
        delegate.listener = listener
    }

    inner class Delegate {
        var adUnitId = ""
        var listener: AdmobInterstitialListener? = null
        private var loaded = false

        fun loadAd(requestData: Bundle) {
            Handler(context.mainLooper).post {
                if (adUnitId.isBlank()) listener?.onAdFailedToLoad(AdRequest.ERROR_CODE_INVALID_REQUEST) else loaded = true
            }
        }

        fun isLoaded() = loaded

        fun show() {
            if (!loaded) return
            loaded = false
            AlertDialog.Builder(context).setMessage("Interstitial test ad $adUnitId").show()
        }
    }
}
