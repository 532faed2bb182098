/*
 * Renders a card's chain record from CardDetailViewModel. A LaunchedEffect keyed on the id asks
 * the model to load it, and each composition reads the current record through getChain. Below a
 * native ActionBar, six label and value rows sit in a white rounded card.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppColors
import app.viewmodel.CardDetailViewModel
import me.share.utils.ActionBar

/**
 * 链上信息：卡片 id 对应的上链凭证、地址与时间
 */
@Composable
fun ChainInfo(vm: CardDetailViewModel = viewModel(), id: String) {
    // Keyed on id, so the load runs again only when id changes, not on every recomposition.
    LaunchedEffect(id) { vm.loadChain(id) }
    val chain = vm.getChain()
    Column(modifier = Modifier.fillMaxSize().background(AppColors.pageBackground())) {
        // The factory runs when the view is created, so the title and the status-bar padding are
        // set once.
        AndroidView(factory = { context ->
            ActionBar(context).apply {
                setTitleText("链上信息", true)
                applyStatusBarPadding()
            }
        })
        // The first padding makes the outer margin, the background then draws the card, and the
        // second padding insets the rows inside it.
        Column(
            modifier = Modifier
                .padding(15.dp)
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(15.dp)
        ) {
            ChainInfoRow("名称", chain.name)
            ChainInfoRow("链上凭证", chain.voucher)
            ChainInfoRow("链上地址", chain.address)
            ChainInfoRow("发行时间", chain.issueTime)
            ChainInfoRow("持有时间", chain.holdTime)
            ChainInfoRow("上链时间", chain.chainTime)
        }
    }
}

@Composable
private fun ChainInfoRow(label: String, value: String) {
    Row(modifier = Modifier.padding(vertical = 8.dp)) {
        // A fixed 80dp label column lines up the values across rows; a longer label wraps inside
        // it.
        Text(text = label, modifier = Modifier.width(80.dp), color = AppColors.labelColor(), fontSize = 14.sp)
        Text(text = value, color = AppColors.textPrimary(), fontSize = 14.sp)
    }
}
