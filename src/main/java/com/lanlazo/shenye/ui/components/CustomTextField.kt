/*
 * Wraps BasicTextField in a row of optional leading icon, hint and text, and optional trailing
 * icon, and takes its text, indicator and cursor colours from a TextFieldColors. The single-line
 * flag has three parameter names. isSingleLine defaults to single, which defaults to singleLine,
 * and only isSingleLine reaches BasicTextField, so setting it overrides the other two.
 */
package com.lanlazo.shenye.ui.components

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * A text field without TextField's minimum size and inner padding: the caller's modifier decides
 * size and padding. The placeholder (or placeholderText, or label) shows while the value is empty;
 * width > 0 draws the indicator line under the text in the colours' indicator colour.
 */
@Composable
fun CustomTextField(
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    textStyle: TextStyle = LocalTextStyle.current,
    label: @Composable (() -> Unit)? = null,
    placeholder: @Composable (() -> Unit)? = null,
    placeholderText: @Composable (() -> Unit)? = null,
    leadingIcon: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    singleLine: Boolean = false,
    single: Boolean = singleLine,
    isSingleLine: Boolean = single,
    width: Dp = 0.dp,
    colors: TextFieldColors = TextFieldDefaults.textFieldColors(),
) {
    // One interaction source is shared by BasicTextField and the indicator colour lookup, so that
    // colour follows the field's own focus.
    val interactionSource = remember { MutableInteractionSource() }
    // The text colour is read as enabled, and the indicator colour as enabled and not in error.
    // The cursor below is also read with isError false.
    val textColor = colors.textColor(true).value
    val indicatorColor = colors.indicatorColor(true, false, interactionSource).value
    val hint = placeholder ?: placeholderText ?: label
    BasicTextField(
        value = value,
        onValueChange = onValueChange,
        modifier = if (width > 0.dp) modifier.drawBehind {
            // The stroke is centred half its width above the bottom edge, so the line lies wholly
            // inside the field: a 2dp line is centred 1dp above the bottom.
            val y = size.height - width.toPx() / 2
            drawLine(indicatorColor, Offset(0f, y), Offset(size.width, y), width.toPx())
        } else modifier,
        textStyle = textStyle.merge(TextStyle(color = textColor)),
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = isSingleLine,
        interactionSource = interactionSource,
        cursorBrush = SolidColor(colors.cursorColor(false).value),
        decorationBox = { innerTextField ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                if (leadingIcon != null) {
                    leadingIcon()
                }
                // weight(1f) gives the text area all width the icons leave.
                Box(modifier = Modifier.weight(1f), contentAlignment = Alignment.CenterStart) {
                    // The hint is drawn in the same Box beneath the text. It shows only while
                    // value is empty, so it goes away with the first character and returns when
                    // the text is cleared.
                    if (value.isEmpty() && hint != null) {
                        hint()
                    }
                    innerTextField()
                }
                if (trailingIcon != null) {
                    // The trailing icon sits in a fixed 24dp box 4dp after the text, while the
                    // leading icon keeps its own size.
                    Box(modifier = Modifier.padding(start = 4.dp).size(24.dp)) {
                        trailingIcon()
                    }
                }
            }
        },
    )
}
