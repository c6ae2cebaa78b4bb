/*
 * The page address comes from the privacy_policy_url string resource. It is sent as a VIEW intent,
 * so whichever installed app handles that address opens the page.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.view.View
import com.Fenvolio.dreampro.R
import com.Fenvolio.dreampro.Tap_to_start_Activity

/** Opens the privacy-policy page. */
class PolicyButtonClickListener(private val activity: Tap_to_start_Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(activity.getString(R.string.privacy_policy_url))))
    }
}
