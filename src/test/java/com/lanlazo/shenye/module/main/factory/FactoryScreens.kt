// Driving the factory screens in tests: the screens they open, their texts (views and Compose) and taps on them.
package com.lanlazo.shenye.module.main.factory

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.test.core.app.ApplicationProvider
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.waitUntil

/** Starts the activity the app asked to open last, as the system would, and returns it. */
fun <T : Activity> opened(type: Class<T>): T {
    // Taking the intent consumes it, so each start can be opened only once.
    val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
        ?: throw AssertionError("nothing was opened")
    // Checking the class first gives a readable failure instead of a wrong activity.
    if (intent.component?.className != type.name) throw AssertionError("opened ${intent.component?.className}, not ${type.name}")
    // setup() takes the activity through create, start, resume and visible.
    return Robolectric.buildActivity(type, intent).setup().get()
}

/**
 * Depth-first, each parent comes before its children.
 */
private fun views(root: View): List<View> =
    listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

/**
 * Only the latest popup counts, and only while it is showing.
 */
private fun Activity.roots(): List<View> =
    listOfNotNull(window.decorView, shadowOf(application).latestPopupWindow?.takeIf { it.isShowing }?.contentView)

/**
 * Compose host views implement RootForTest, and their semantics tree is unmerged, so each text
 * keeps its own node.
 */
private fun Activity.composeNodes(): List<SemanticsNode> = roots().flatMap { views(it) }.filterIsInstance<RootForTest>()
    .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

/**
 * A node may hold several text parts, which are joined with no separator; a node with no text
 * gives "".
 */
private fun SemanticsNode.text(): String = config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } ?: ""

/** Every text shown: text views (including an open popup's) and Compose texts. */
fun Activity.texts(): List<String> = roots().flatMap { views(it) }.filter { it.isShown }.filterIsInstance<TextView>().map { it.text.toString() } +
    composeNodes().map { it.text() }.filter { it.isNotEmpty() }

/**
 * Fails unless the Compose text is laid out inside the window with a height (not pushed off it). The screen is laid out
 * first, as its next frame would: Robolectric draws none, and Compose measures what a change added when it draws.
 */
fun Activity.assertOnScreen(text: String) {
    roots().flatMap { views(it) }.filterIsInstance<RootForTest>().forEach { (it as View).requestLayout() }
    fun bounds() = composeNodes().first { it.text() == text }.boundsInWindow
    // On timeout, the failure reports the bounds that were last found.
    try { waitUntil(1000) { bounds().height > 0f } } catch (e: AssertionError) { throw AssertionError("\"$text\" is off the window: ${bounds()}") }
}

/** Taps the text (a Compose node's click action, else the text view or its clickable parent); false when it takes no tap. */
fun Activity.tap(text: String): Boolean {
    val nodes = composeNodes().filter { it.text() == text }
    nodes.firstOrNull { it.config.contains(SemanticsActions.OnClick) }?.let {
        it.config[SemanticsActions.OnClick].action!!.invoke()
        return true
    }
    // A matching Compose text that has no click action gives false; text views are not tried then.
    if (nodes.isNotEmpty()) return false
    val view = roots().flatMap { views(it) }.filterIsInstance<TextView>().firstOrNull { it.isShown && it.text.toString() == text }
        ?: throw AssertionError("no \"$text\" among ${texts()}")
    var target: View = view
    // Clicks climb to the first ancestor with a listener; the topmost view is used when none has
    // one.
    while (!target.hasOnClickListeners() && target.parent is View) target = target.parent as View
    return target.performClick()
}

/** Taps a view that Compose hosts: the click action of the Compose node under the view's centre. */
fun Activity.tapHosted(view: View) {
    val rect = Rect().also { view.getGlobalVisibleRect(it) }
    val centre = Offset(rect.exactCenterX(), rect.exactCenterY())
    // Of the clickable nodes whose bounds hold the view's centre, the last one found is used.
    composeNodes().last { it.config.contains(SemanticsActions.OnClick) && it.boundsInWindow.contains(centre) }
        .config[SemanticsActions.OnClick].action!!.invoke()
}

/** Taps the button of the list row that shows the text. */
fun Activity.tapInRow(text: String, button: String) {
    var row: View = textView(text)
    // The search widens one ancestor at a time until a view contains the button's text.
    while (views(row).none { it is TextView && it.text.toString() == button }) row = row.parent as View
    views(row).first { it is TextView && it.text.toString() == button }.performClick()
}

/** The text view showing exactly this text. */
fun Activity.textView(text: String): TextView =
    roots().flatMap { views(it) }.filterIsInstance<TextView>().first { it.text.toString() == text }
