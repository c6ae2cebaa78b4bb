/*
 * A Robolectric run builds and sets up the start screen, then drains the main looper so the posted
 * ad answers arrive. It then prints the screen's texts and the texts of each dialog still showing.
 * texts walks a view tree depth first and keeps only the text of visible TextViews.
 */
package com.Fenvolio.dreampro

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The app's start: opens the start screen as a phone's launcher would and prints what it shows. */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @Test
    fun start() {
        val activity = Robolectric.buildActivity(Tap_to_start_Activity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Start screen: " + texts(activity.window.decorView))
        // Dialogs shown once stay in getShownDialogs after they are dismissed, hence the isShowing
        // filter.
        ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { println("Dialog: " + texts(it.window!!.decorView)) }
    }
}

/** Every text shown in a view and the views inside it. */
fun texts(view: View): List<String> = when {
    // An invisible or gone group hides everything inside it, so this check comes before the
    // recursion.
    view.visibility != View.VISIBLE -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}
