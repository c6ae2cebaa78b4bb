/*
 * Robolectric tests of the start screen. Each test starts it with chosen ad sets, or with none so
 * that the asset file is read. idle() lets the posted ad answers arrive, and the test then checks
 * the ad frame, the dialogs, the started intents or the stored terms flag. The test ads name their
 * unit id in their text, so each assertion shows which id was requested.
 */
package com.Fenvolio.dreampro

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bhavik.json.jsonservice.JsonAssets
import com.bhavik.json.jsonservice.JsonModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TapToStartActivityTest {
    /**
     * Same file as PrivacyPolicyDialog's preferences; mode 0 is MODE_PRIVATE.
     */
    private val prefs get() = RuntimeEnvironment.getApplication().getSharedPreferences("Pref", 0)

    private fun start(vararg sets: JsonModel): Tap_to_start_Activity {
        // The sets must be set before create(), since BaseActivity loads the file only while the
        // list is empty.
        JsonAssets.jsonModels = sets.toList() // none: the start reads the ad set file
        // create() leaves the ads' answers queued until idle().
        return Robolectric.buildActivity(Tap_to_start_Activity::class.java).create().get()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * Only visible texts are read, so empty, hidden asset views drop out of the expected lists.
     */
    private fun adFrame(activity: Tap_to_start_Activity) = texts(activity.findViewById(R.id.ad_frame))

    private fun click(activity: Tap_to_start_Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /**
     * Uses a fresh screen with the file's sets; nextStartedActivity returns the earliest intent
     * the click started and removes it.
     */
    private fun startedBy(button: Int): Intent {
        val activity = start()
        click(activity, button)
        return shadowOf(activity).nextStartedActivity
    }

    /**
     * Reads the alert dialog opened last, so it must follow directly the step that should show an
     * interstitial.
     */
    private fun interstitialMessage() = shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message?.toString()

    @Test
    fun adsAreAskedForWithTheSetThatFbNames() {
        // commit() writes synchronously, so the value is stored before the screen reads it. With
        // fb = 1 the second set is used: n1 for the native ad and i1 for the interstitial.
        prefs.edit().putInt("fb", 1).commit()
        val activity = start(JsonModel("n0", "fn0", "i0", "fi0"), JsonModel("n1", "fn1", "i1", "fi1"))
        idle()
        // The first visible text in the frame is the native ad's headline.
        assertEquals("Test ad n1", adFrame(activity)[0])
        // The click comes after idle(), when the Google interstitial has loaded.
        click(activity, R.id.btn_main)
        assertEquals("Interstitial test ad i1", interstitialMessage())
    }

    @Test
    fun policyButtonOpensThePrivacyPolicyPage() {
        val intent = startedBy(R.id.btn_policy)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals("https://example.com/privacy-policy", intent.dataString)
    }

    @Test
    fun shareButtonOffersTheStoreLink() {
        val chooser = startedBy(R.id.btn_share)
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        // The chooser carries the SEND intent in EXTRA_INTENT, and that intent's text must hold
        // the store link built from the package name.
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        assertTrue(text, text.contains("https://play.google.com/store/apps/details?id=com.Fenvolio.dreampro"))
    }

    @Test
    fun nativeAdFromTheAdSetFileShowsItsAssets() {
        val activity = start()
        idle()
        // The expected headline is built from the native id of the file's first set.
        val id = JsonAssets.jsonModels[0].admob_native
        // Only headline, body and call to action carry text; the test ad has no price, store,
        // rating or advertiser.
        assertEquals(listOf("Test ad $id", "Test ad body", "Install"), adFrame(activity))
        // The test ad has neither a price nor an icon: the price view is expected INVISIBLE and
        // the icon view GONE.
        assertEquals(View.INVISIBLE, activity.findViewById<View>(R.id.ad_price).visibility)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.ad_app_icon).visibility)
    }

    @Test
    fun blankGoogleNativeIdFallsBackToFacebook() {
        // " " counts as blank, so the Google loader fails. AdmobAdListener then asks for the
        // Facebook native ad with id "fn".
        val activity = start(JsonModel(" ", "fn", "i", "fi"))
        idle()
        // A single string with line breaks, since the Facebook ad renders all three lines in one
        // TextView.
        assertEquals(listOf("Test ad fn\nTest ad body\nInstall"), adFrame(activity))
    }

    @Test
    fun mainButtonShowsTheInterstitialOnlyOnceLoaded() {
        val activity = start(JsonModel("n", "fn", "i", "fi"))
        // The count is compared with the one before the click, because the terms dialog may
        // already be counted.
        val dialogs = ShadowDialog.getShownDialogs().size
        // Before idle() the interstitial's load is still queued, so this click opens no dialog.
        click(activity, R.id.btn_main)
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size)
        idle()
        click(activity, R.id.btn_main)
        assertEquals("Interstitial test ad i", interstitialMessage())
    }

    @Test
    fun blankGoogleInterstitialIdFallsBackToFacebook() {
        // An empty id fails, and the Facebook interstitial "fi" loads and shows itself with no
        // click. idle() also runs the load that the failure posts.
        start(JsonModel("n", "fn", "", "fi"))
        idle()
        assertEquals("Interstitial test ad fi", interstitialMessage())
    }

    @Test
    fun firstStartShowsTheTerms() {
        start()
        idle()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        val shown = texts(dialog.window!!.decorView)
        // The first three visible texts: the title, then two texts that begin as shown, followed
        // by eight policy rows.
        assertEquals("Terms of Service", shown[0])
        assertTrue(shown[1], shown[1].startsWith("If you click on Accept, you acknowledge"))
        assertTrue(shown[2], shown[2].startsWith("We DO NOT collect"))
        assertEquals(8, dialog.findViewById<RecyclerView>(R.id.policiesRecyclerView).adapter!!.itemCount)
    }

    @Test
    fun acceptIsRememberedAndTheNextStartShowsNoTerms() {
        start()
        // No idle() is needed, because the terms dialog is already shown once create() returns.
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.acceptButton).performClick()
        assertFalse(dialog.isShowing)
        assertTrue(prefs.getBoolean("netKhirrPoliciesAccepted", false))
        start()
        // The second start opens no new alert dialog, so the latest one is still the dismissed
        // terms dialog.
        assertEquals(dialog, ShadowAlertDialog.getLatestAlertDialog())
    }

    @Test
    fun cancelClosesTheTermsAndTheStartScreen() {
        val activity = start()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        dialog.findViewById<View>(R.id.cancelButton).performClick()
        assertFalse(dialog.isShowing)
        // Cancel reaches PolicyAcceptListener.onCancel, which calls finish().
        assertTrue(activity.isFinishing)
    }
}
