/*
 * Builds the store page address from the running package name and wraps it in a plain-text SEND
 * intent. It then opens a chooser so the user picks the sharing app.
 */
package unnamed

import android.content.Intent
import android.view.View
import com.Fenvolio.dreampro.Tap_to_start_Activity

/** Shares the app's store link through a chooser. */
class ShareButtonClickListener(private val activity: Tap_to_start_Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        val link = "https://play.google.com/store/apps/details?id=${activity.packageName}"
        val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, "Try this app: $link")
        activity.startActivity(Intent.createChooser(send, "Share"))
    }
}
