package com.lanlazo.shenye.module.main.home

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import com.lanlazo.shenye.module.main.MainActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import testing.waitUntil

/** What the P3 screen tests need to read and drive screens as a user does. */
object P3Screens {

    /** The activity that from started last (a user following a link), created and shown. */
    fun <T : Activity> follow(from: Activity, type: Class<T>): T {
        // nextStartedActivity consumes the intent, so the next call sees the following start. The
        // call fails at once if nothing was started or a different activity was.
        val intent = shadowOf(from).nextStartedActivity ?: error("nothing started from ${from.javaClass.simpleName}")
        check(intent.component?.className == type.name) { "started ${intent.component?.className}, not ${type.name}" }
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /**
     * Depth-first with the root first, so texts come out in view-tree order.
     */
    private fun views(root: View): List<View> =
        listOf(root) + if (root is ViewGroup) (0 until root.childCount).flatMap { views(root.getChildAt(it)) } else emptyList()

    /**
     * Only Compose roots that are shown count, which leaves out hidden tabs. Unmerged nodes keep
     * each text separate.
     */
    private fun nodes(root: View): List<SemanticsNode> =
        views(root).filterIsInstance<ViewRootForTest>().filter { (it as View).isShown }
            .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    /** Every text the Compose parts under root show. */
    fun composeTexts(root: View): List<String> =
        nodes(root).mapNotNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } }

    /** Taps the Compose element showing text (or the nearest clickable one around it). */
    fun tapText(root: View, text: String) {
        // first throws when no node shows exactly this text.
        val node = nodes(root).first { n -> n.config.getOrNull(SemanticsProperties.Text)?.any { it.text == text } == true }
        var target: SemanticsNode? = node
        // Climbs the parents until one carries a click action, since a text usually sits inside a
        // clickable container.
        while (target != null && target.config.getOrNull(SemanticsActions.OnClick) == null) target = target.parent
        (target ?: error("$text is not clickable")).config[SemanticsActions.OnClick].action!!.invoke()
    }

    /** The list's rows once it holds count of them, laid out. */
    fun rows(list: RecyclerView, count: Int): List<View> {
        // the list's data rows (a paged list adds a footer row after them)
        fun shown() = (list.adapter as? BaseListAdapter<*>)?.dataCount ?: list.adapter?.itemCount
        // Waits for exactly count data rows and at least one laid-out child (no child is needed
        // when count is 0).
        waitUntil { shown() == count && list.childCount >= minOf(count, 1) }
        return (0 until count).map { i ->
            waitUntil { list.findViewHolderForAdapterPosition(i) != null || run { list.scrollToPosition(i); false } }
            list.findViewHolderForAdapterPosition(i)!!.itemView
        }
    }

    /** All texts of a row's text views. */
    fun texts(row: View): List<String> = views(row).filterIsInstance<android.widget.TextView>().map { it.text.toString() }

    /** Starts the app's main screen, taps the home tab's link tile showing link and returns the screen it opens. */
    fun <T : Activity> fromHomeLink(link: String, type: Class<T>): T {
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val home = fragment(main, HomeFragment4::class.java).requireView()
        waitUntil { link in composeTexts(home) }
        tapText(home, link)
        return follow(main, type)
    }

    /**
     * Throws NoSuchElementException when the activity holds no fragment of this type.
     */
    fun <T> fragment(activity: FragmentActivity, type: Class<T>): T =
        activity.supportFragmentManager.fragments.filterIsInstance(type).first()
}
