/*
 * Two Compose dialogs whose visibility belongs entirely to the caller: they stay on screen for as
 * long as they are composed. The input dialog keeps its own text state seeded from input and hands
 * the text back through onEnter. Its buttons only invoke callbacks and never hide the dialog. The
 * loading dialog ignores dismiss requests.
 */
package com.lanlazo.shenye.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import app.theme.AppColors

/** 输入对话框，确定时回传当前输入内容 */
@Composable
fun DialogInput(title: String? = null, input: String, onCancel: () -> Unit = {}, onEnter: (String) -> Unit = {}, onDismiss: () -> Unit = {}) {
	// The remember has no key, so input is read only on first composition; later changes to input
	// are ignored while the dialog stays composed.
	var content by remember { mutableStateOf(input) }
	// Back press or an outside tap routes to onDismiss, which is separate from onCancel, so
	// callers wanting both to close must handle both.
	Dialog({ onDismiss() }) {
		LazyColumn(
			Modifier
				.fillMaxWidth()
				.clip(RoundedCornerShape(10.dp))
				.background(Color.White), horizontalAlignment = Alignment.CenterHorizontally
		) {
			item {
				// With a null title no header is drawn and the field sits at the top.
				title?.let { title->
					Text(text = title, Modifier.padding(20.dp), color = AppColors.titleTextColor(), fontSize = 16.sp)
				}
				TextField(content, { content = it }, textStyle = TextStyle(fontSize = 15.sp), placeholder = { Text("请输入", color = Color.LightGray) }, colors = TextFieldDefaults.textFieldColors(
					textColor = Color.Black,
					backgroundColor = AppColors.inputBackgroundColor(),
					cursorColor = Color.Black,
					focusedIndicatorColor = Color.Transparent,
					unfocusedIndicatorColor = Color.Transparent,
					focusedLabelColor = AppColors.inputLabelColor(),
					unfocusedLabelColor = AppColors.inputLabelColor()
				))
				Row(Modifier.fillMaxWidth(), Arrangement.SpaceAround, Alignment.Top) {
					Text(text = "取消", Modifier.padding(20.dp).clickable { onCancel.invoke() }, AppColors.cancelTextColor(), fontSize = 15.sp)
					// The current text is passed unvalidated, so an empty string reaches onEnter
					// when nothing was typed.
					Text(text = "确定", Modifier.padding(20.dp).clickable { onEnter.invoke(content) }, AppColors.confirmTextColor(), fontSize = 15.sp)
				}
			}
		}
	}
}

/** 加载进度窗 */
@Composable
fun LoadingDialog() = Dialog({}) {
	// The empty dismiss lambda above means back press and outside taps cannot close this dialog;
	// the caller must stop composing it.
	LazyColumn(
		Modifier
			.clip(RoundedCornerShape(10.dp))
			.background(Color.White)
	) {
		item {
		}
	}
}
