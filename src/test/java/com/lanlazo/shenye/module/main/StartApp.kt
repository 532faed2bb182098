/*
 * Launches the app from WelcomeActivity twice against the test backend and saves a picture and a
 * text list of what each screen shows. The first launch idles past the welcome delay, captures the
 * privacy popup, agrees, and follows the intent the welcome screen fires into the next activity.
 * The second launch goes straight on to the next activity. A capture idles the main looper, walks
 * the view tree and every Compose root in it for visible texts, then draws the root into a bitmap.
 * Both files are written under the output directory, and a summary line is printed.
 */
package com.lanlazo.shenye.module.main

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import testing.useBackend
import testing.waitUntil
import java.io.File
import java.time.Duration

/**
 * The start command (`mvn -q test -Dtest=StartApp`): launches WelcomeActivity with the backend stand-in up, on a
 * first run (privacy popup, agree, main screen) and on a later run (straight to the main screen), and writes what
 * each screen shows under target/start/: NAME.png and NAME.txt (the visible texts).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartApp {
    /**
     * Created once per test instance, so write can put files here without checking.
     */
    private val out = File("target/start").apply { mkdirs() }

    @Test
    fun firstRunThenLaterRun() {
        // Must run before any activity is built, so the app's first requests already reach the
        // backend.
        useBackend()

        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        // Advances the main looper clock by 600 ms, so tasks the welcome screen posted with a
        // delay within that time run now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        // The popup is expected only on a first run; !! fails the test at once if it is missing.
        val popup = welcome.privacyPopup!!
        // The popup's own root view is captured, since it is a separate window from the activity.
        write("1-first-run-privacy", popup.contentView.rootView, popup)

        popup.contentView.findViewById<View>(com.lanlazo.shenye.R.id.btnSubmit).performClick()
        val main = startNext(welcome)
        // More than six texts is taken as the sign that the main screen has loaded its content,
        // not just its frame.
        waitUntil(10000) { texts(main.window.decorView).size > 6 }
        write("2-first-run-main", main.window.decorView)

        // A second WelcomeActivity in the same test sees the agreement stored by the first run, so
        // no popup is handled here.
        val later = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        val main2 = startNext(later)
        waitUntil(10000) { texts(main2.window.decorView).size > 6 }
        write("3-later-run-main", main2.window.decorView)
    }

    /** Starts the activity the given one asked for, as the system would. */
    private fun startNext(from: Activity): Activity {
        // Pops the started intent; it must name an explicit component, or the !! below fails.
        val intent: Intent = shadowOf(from).nextStartedActivity
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    private fun write(name: String, root: View, popup: PopupWindow? = null) {
        // Runs pending work so layout and recomposition are complete before texts are read and the
        // view is drawn.
        shadowOf(Looper.getMainLooper()).idle()
        val lines = texts(root)
        File(out, "$name.txt").writeText(lines.joinToString("\n") + "\n")
        // Bitmap.createBitmap rejects a zero size, so an unlaid-out root still yields a 1x1 image
        // instead of an exception.
        val width = root.width.coerceAtLeast(1)
        val height = root.height.coerceAtLeast(1)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File(out, "$name.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The suffix marks captures that came from a popup window.
        println("start: target/start/$name.png (${width}x$height), ${lines.size} texts${if (popup != null) " (popup)" else ""}")
    }

    /** Texts of the shown views and of the Compose content among them, in drawing order. */
    private fun texts(view: View): List<String> {
        val found = ArrayList<String>()
        fun walk(v: View) {
            // An invisible view ends the walk for its whole subtree, so hidden children are never
            // listed.
            if (v.visibility != View.VISIBLE) return
            // A Compose root contributes its semantic texts before any child views are walked.
            if (v is RootForTest) semantics(v.semanticsOwner.unmergedRootSemanticsNode, found)
            if (v is TextView && v.text.isNotBlank()) found += v.text.toString()
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
        return found
    }

    private fun semantics(node: SemanticsNode, found: MutableList<String>) {
        // Text holds a list of AnnotatedStrings; each non-blank one is added, parent before
        // children, depth first.
        node.config.getOrNull(SemanticsProperties.Text)?.forEach { if (it.text.isNotBlank()) found += it.text }
        node.children.forEach { semantics(it, found) }
    }
}
