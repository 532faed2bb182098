// Taps on Compose screens where the text itself takes no click: the nearest clickable node around it, and typing into a field.
package com.lanlazo.shenye.module.main.wallet

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import com.lanlazo.shenye.module.main.factory.texts
import com.lanlazo.shenye.module.main.factory.waitFor

private fun views(v: View): List<View> = listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { views(v.getChildAt(it)) } else emptyList()

private fun Activity.nodes(): List<SemanticsNode> = views(window.decorView).filterIsInstance<RootForTest>()
    .flatMap { it.semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

/** Taps the Compose text, or the row or card around it that takes the click. */
fun Activity.tapAround(text: String) {
    var node: SemanticsNode? = nodes().firstOrNull { n -> n.config.getOrNull(SemanticsProperties.Text)?.joinToString("") { it.text } == text }
        ?: throw AssertionError("no \"$text\" on screen")
    while (node != null && !node.config.contains(SemanticsActions.OnClick)) node = node.parent
    node!!.config[SemanticsActions.OnClick].action!!.invoke()
}

/** Types into the first Compose text field, replacing what it held. */
fun Activity.typeInto(text: String) {
    nodes().first { it.config.contains(SemanticsProperties.EditableText) }.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString(text))
}

/** Waits until every text shows; the failure names what the screen shows instead. */
fun Activity.waitShows(vararg expected: String) {
    try {
        waitFor { texts().containsAll(expected.toList()) }
    } catch (e: AssertionError) {
        throw AssertionError("${expected.toList()} not among ${texts()}")
    }
}
