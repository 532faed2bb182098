// Driving screens in tests: starting them (and closing them after the test), taps on Compose screens where the text
// itself takes no click, typing into a field, waiting for texts.
package com.lanlazo.shenye.module.main.wallet

import android.app.Activity
import android.content.Intent
import androidx.test.core.app.ApplicationProvider
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.snapshots.Snapshot
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.lanlazo.shenye.module.main.factory.texts
import testing.waitUntil
import org.robolectric.shadows.ShadowToast

/**
 * Every view under v, including v, parents before their children.
 */
private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

/**
 * Unmerged nodes, so a text is its own node, and tapAround climbs to the clickable parent itself.
 */
private fun Activity.nodes(): List<SemanticsNode> = views(window.decorView).filterIsInstance<RootForTest>()
    .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

/** Taps the Compose text, or the row or card around it that takes the click. */
fun Activity.tapAround(text: String) {
    // The whole text must match exactly, its pieces joined, and the first such node in tree order
    // is used.
    var node: SemanticsNode? = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text }
        ?: throw AssertionError("no \"$text\" on screen")
    // Climbs to the nearest ancestor with a click action. If there is none, node becomes null and
    // the next line throws.
    while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types into a Compose text field (the first, or the one at that place), replacing what it held. */
fun Activity.typeInto(text: String, field: Int = 0) {
    // field counts editable nodes in tree order. An index past the last one throws.
    nodes().filter { it.config.contains(SemanticsProperties.EditableText) }[field].config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/**
 * Lays the Compose hosts out again. Robolectric draws no frames, and Compose measures what a change adds (a lazy list's
 * new item, a pager's pages) when it draws; a requested layout measures it instead.
 */
fun Activity.relayout() = views(window.decorView).filterIsInstance<RootForTest>().forEach { (it as View).requestLayout() }

/** Waits (long enough for a cold start) until every text shows; the failure names what the screen shows instead. */
fun Activity.waitShows(vararg expected: String) {
    try {
        settle { texts().containsAll(expected.toList()) }
    } catch (e: AssertionError) {
        // The timeout is rethrown with what the screen shows, so a failure can be told apart from
        // one that merely came too slowly.
        throw AssertionError("${expected.toList()} not among ${texts()} (last toast: ${ShadowToast.getTextOfLatestToast()})")
    }
}

/** The screens a test starts, closed after it so that none still takes the app's events (logout...) in the next test. */
class Screens : ExternalResource() {
    /**
     * Every controller, including those started through opened, so that after() closes them all.
     */
    private val started = mutableListOf<ActivityController<*>>()

    fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().get()

    /** Starts the screen the app asked to open last, as the system would. */
    fun <T : Activity> opened(type: Class<T>): T {
        // nextStartedActivity removes the intent it returns, so each opened screen is checked
        // once.
        val intent = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity
            ?: throw AssertionError("nothing was opened")
        if (intent.component?.className != type.name) throw AssertionError("opened ${intent.component?.className}, not ${type.name}")
        return start(type, intent)
    }

    override fun after() {
        // Closed newest first. runCatching lets the rest close when one has already finished or
        // fails to stop.
        started.reversed().forEach { runCatching { it.pause().stop().destroy() } }
    }
}

/**
 * Runs the main looper until the condition holds (15 s, enough for a cold start), handing Compose the state changes made
 * outside a composition meanwhile: after the first test its own hand-over no longer runs.
 */
fun settle(timeoutMs: Long = 15000, condition: () -> Boolean) = waitUntil(timeoutMs) {
    // Sent on every poll, so changes made by callbacks outside a composition reach the screen.
    Snapshot.sendApplyNotifications()
    condition()
}
