/*
 * The click only calls showAdmobInterstitial on the start screen, whichever view was clicked.
 */
package unnamed

import android.view.View
import com.Fenvolio.dreampro.Tap_to_start_Activity

/** Shows the Google interstitial once it has loaded. */
class MainButtonClickListener(private val activity: Tap_to_start_Activity) : View.OnClickListener {
    override fun onClick(v: View) {
        activity.showAdmobInterstitial()
    }
}
