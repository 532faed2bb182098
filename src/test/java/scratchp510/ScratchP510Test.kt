package scratchp510

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.test.core.app.ApplicationProvider
import com.lanlazo.shenye.module.main.box.BoxMyListActivity
import com.lanlazo.shenye.module.main.factory.waitFor
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testing.BackendRule
import testing.loginAs

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2400dp")
class ScratchP510Test {
    @get:Rule
    val backend = BackendRule()

    private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

    @Test
    fun list() {
        loginAs()
        val intent = Intent(ApplicationProvider.getApplicationContext(), BoxMyListActivity::class.java).putExtra("id", "1").putExtra("title", "t")
        val screen = Robolectric.buildActivity(BoxMyListActivity::class.java, intent).setup().get()
        try { waitFor(3000) { false } } catch (e: AssertionError) {}
        println("VM " + screen.viewModel.boxes.map { it.activityName })
        println("DECOR " + screen.window.decorView.width + "x" + screen.window.decorView.height)
        views(screen.window.decorView).filterIsInstance<RootForTest>().flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }
            .forEach { println("NODE " + it.config + " " + it.boundsInWindow) }
    }
}
