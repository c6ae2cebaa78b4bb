/*
 * Both buttons first dismiss the dialog if one is set. Code 0 then stores a true acceptance flag
 * in the dialog's preferences and calls onAccept(true). Any other code, not only 1, calls
 * onCancel.
 */
package unnamed

import android.view.View

/** The terms dialog's buttons: code 0 accepts and remembers it, 1 cancels. */
class PolicyDialogButtonListener(private val code: Int, private val dialog: PrivacyPolicyDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dialog?.dismiss()
        if (code == 0) {
            dialog.preferences.edit().putBoolean("netKhirrPoliciesAccepted", true).apply()
            dialog.listener?.onAccept(true)
        } else {
            dialog.listener?.onCancel()
        }
    }
}
