/*
 * Compose sections of an owned card's detail screen: its head, the candy card's equity, the equity
 * card's equity and its introduction. Each reads the view model's card and draws nothing while its
 * id is empty. Navigation and popups are not handled here: each tap calls a callback the screen
 * passes in, some wrapped first by a small action class, and the buttons are all drawn by the
 * private ActionText pill.
 */
package com.lanlazo.shenye.module.main.card

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.viewmodel.CardDetailViewModel
import coil.compose.AsyncImage

/**
 * Head of an owned card: cover, name, card number, the issuer with its certificate, and the ways to
 * give the card away and to list its numbers.
 */
@Composable
fun EquityCardTop(viewModel: CardDetailViewModel, onTurnGive: () -> Unit = {}, onShowCardNumber: () -> Unit = {}) {
    val bean = viewModel.card
    if (bean.id.isEmpty()) return
    // Padding, background, padding: the first 15dp is the margin around the white panel, the
    // second the space inside it.
    Column(Modifier.fillMaxWidth().padding(15.dp).background(Color.White, RoundedCornerShape(10.dp)).padding(15.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(model = bean.cover, contentDescription = null, modifier = Modifier.size(90.dp).clip(RoundedCornerShape(8.dp)))
            Spacer(Modifier.width(12.dp))
            Column(Modifier.weight(1f)) {
                Text(bean.cardName, color = AppColors.titleColor(), fontSize = 16.sp)
                Spacer(Modifier.height(6.dp))
                Text("编号 ${bean.cardNo}", color = AppColors.textSecondary(), fontSize = 12.sp)
                Spacer(Modifier.height(6.dp))
                // The issuer name is the only tappable text in this column; its action is built
                // from the view model.
                Text(
                    bean.issuerName,
                    Modifier.clickable(onClick = EquityCardTopShopClick(viewModel)),
                    color = AppColors.linkColor(),
                    fontSize = 12.sp
                )
            }
        }
        Spacer(Modifier.height(12.dp))
        Row {
            ActionText("转赠", onTurnGive)
            Spacer(Modifier.width(12.dp))
            ActionText("卡号", onShowCardNumber)
        }
    }
}

/** The candy card's equity: its name, how to use it, the button to activate it and its stores. */
@Composable
fun CandieEquityCard(viewModel: CardDetailViewModel, onClickShowApplyStockPopup: () -> Unit = {}, onJumpToApplyStore: () -> Unit = {}) {
    val bean = viewModel.card
    if (bean.id.isEmpty()) return
    // Only a horizontal margin is set here, so vertical spacing from the head above is left to the
    // caller.
    Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp).background(Color.White, RoundedCornerShape(10.dp)).padding(15.dp)) {
        Text(bean.equityName, color = AppColors.titleColor(), fontSize = 15.sp)
        Spacer(Modifier.height(6.dp))
        Text(bean.useExplain, color = AppColors.textSecondary(), fontSize = 13.sp)
        Spacer(Modifier.height(12.dp))
        Row {
            // The label reads "已使用" only for equityUseStatus "2"; the same wrapped action is
            // attached in every status.
            ActionText(if (bean.equityUseStatus == "2") "已使用" else "立即使用", CandieEquityCardEquityActivation(onClickShowApplyStockPopup))
            Spacer(Modifier.width(12.dp))
            ActionText("适用门店", onJumpToApplyStore)
        }
    }
}

/** The equity card's equity: its name, and the ways to its code, its description and past codes. */
@Composable
fun EquityCard(viewModel: CardDetailViewModel, onShowEquityCode: () -> Unit = {}, onShowEquityDesc: () -> Unit = {}, onShowHistoryCodes: () -> Unit = {}) {
    val bean = viewModel.card
    if (bean.id.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(horizontal = 15.dp).background(Color.White, RoundedCornerShape(10.dp)).padding(15.dp)) {
        // Tapping the equity name shows its description; there is no separate button for it.
        Text(bean.equityName, Modifier.clickable(onClick = onShowEquityDesc), color = AppColors.titleColor(), fontSize = 15.sp)
        Spacer(Modifier.height(12.dp))
        Row {
            // The code button goes through EquityCardEquityActivation, while the history button
            // calls its callback directly.
            ActionText("权益码", EquityCardEquityActivation(onShowEquityCode))
            Spacer(Modifier.width(12.dp))
            ActionText("历史权益码", onShowHistoryCodes)
        }
    }
}

/** The card's introduction under its title. */
@Composable
fun EquityCardIntroduction(viewModel: CardDetailViewModel, context: Context) {
    val bean = viewModel.card
    if (bean.id.isEmpty()) return
    Column(Modifier.fillMaxWidth().padding(15.dp).background(Color.White, RoundedCornerShape(10.dp)).padding(15.dp)) {
        Text("卡介绍", color = AppColors.titleColor(), fontSize = 16.sp)
        Spacer(Modifier.height(10.dp))
        // Falls back to the equity name when the use explanation is an empty string.
        Text(bean.useExplain.ifEmpty { bean.equityName }, color = AppColors.textSecondary(), fontSize = 13.sp)
    }
}

@Composable
private fun ActionText(text: String, onClick: () -> Unit) {
    // Clip comes before background and clickable so both the fill and the touch ripple stay inside
    // the pill; the final padding lies inside the tap area.
    Text(
        text,
        Modifier.clip(CircleShape).background(AppColors.gradientStart()).clickable(onClick = onClick).padding(horizontal = 14.dp, vertical = 6.dp),
        color = Color.White,
        fontSize = 13.sp
    )
}
