/*
 * Holds the terms dialog's texts, colors, policy list and callback. PolicyDialogButtonListener
 * reads dialog, preferences and listener from here: it dismisses the dialog, stores the acceptance
 * and tells the listener.
 */
package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import com.Fenvolio.dreampro.R

/** What the terms dialog shows, where its acceptance is kept and who hears of it. */
class PrivacyPolicyDialog(val context: Activity, val termsOfServiceUrl: String, val privacyPolicyUrl: String) {
    var listener: PolicyAcceptListener? = null
    val policies = ArrayList<String>()
    var title = ""
    var subtitle = ""
    var titleTextColor = Color.BLACK
    var subtitleTextColor = Color.DKGRAY
    var linkTextColor = Color.BLUE
    var backgroundColor = Color.WHITE
    var acceptButtonColor = Color.BLUE
    var acceptTextColor = Color.WHITE
    var cancelTextColor = Color.GRAY
    var itemTextColor = Color.DKGRAY
    /**
     * Both button labels are read from string resources when the object is built, so the Activity
     * must already be able to give its resources.
     */
    var acceptText: String = context.getString(R.string.net_khirr_accept)
    var cancelText: String = context.getString(R.string.net_khirr_cancel)
    var europeOnly = false
    /**
     * The tests read this same private Pref file, and a stored acceptance keeps the terms from
     * showing on the next start.
     */
    val preferences = context.getSharedPreferences("Pref", Context.MODE_PRIVATE)
    var adapter: PolicyListAdapter? = null
    var dialog: AlertDialog? = null

    /**
     * Appends in call order; duplicates are kept.
     */
    fun addPolicy(policy: String) {
        policies.add(policy)
    }
}
