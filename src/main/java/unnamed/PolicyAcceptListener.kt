/*
 * PolicyDialogButtonListener calls onAccept(true) after it stores the acceptance, and here that is
 * only logged. It calls onCancel to finish the activity.
 */
package unnamed

import android.util.Log
import com.Fenvolio.dreampro.Tap_to_start_Activity

/** Hears whether the user accepted the terms; declining them closes the start screen. */
class PolicyAcceptListener(private val activity: Tap_to_start_Activity) {
    fun onAccept(isFirstTime: Boolean) {
        Log.i("PolicyAcceptListener", "Policies accepted, first time: $isFirstTime")
    }

    fun onCancel() {
        activity.finish()
    }
}
