/*
 * Renders one medal card in a lazy list. It looks up the item by index and shows its cover image,
 * an optional quantity badge, its name and an optional income bonus, and the whole card is
 * clickable. Children are stacked in a single Box and placed by alignment plus fixed top padding,
 * so their vertical positions depend on the 70 dp cover height.
 */
package com.lanlazo.shenye.module.main.wallet

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import coil.compose.AsyncImage
import com.lanlazo.shenye.utils.http.bean.MedalAssetChildBean

internal class WalletMedalAssetItem(
    private val items: List<MedalAssetChildBean>,
) {
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {
        // Index must be within items; an index out of range throws IndexOutOfBoundsException.
        val item = items[index]
        // remember keyed on item keeps the same click handler across recompositions and rebuilds
        // it only when the item changes.
        Box(
            modifier = Modifier
                .width(120.dp)
                .clickable(onClick = remember(item) { MedalAssetClickAction(item) }),
            contentAlignment = Alignment.TopStart,
        ) {
            AsyncImage(
                model = item.cover,
                contentDescription = null,
                modifier = Modifier
                    .size(70.dp)
                    .align(Alignment.TopCenter)
            )
            // Badge shows only for a quantity of 2 or more, e.g. num 3 gives 数量*3 in the top-end
            // corner.
            if (item.num > 1) {
                Text(
                    text = "数量*${item.num}",
                    modifier = Modifier
                        .padding(top = 3.dp, end = 8.dp)
                        .background(Color(0x80000000), CircleShape)
                        .padding(start = 4.dp, top = 1.dp, end = 3.dp)
                        .align(Alignment.TopEnd),
                    color = Color.White, fontSize = 12.sp
                )
            }
            // 76 dp top padding puts the name 6 dp below the 70 dp cover.
            Text(
                text = item.cardName,
                modifier = Modifier
                    .padding(top = 76.dp)
                    .align(Alignment.TopCenter),
                color = AppColors.cardNameColor(), fontSize = 13.sp
            )
            // Bonus line appears only when stimulate is positive, at 94 dp, below the name.
            if (item.stimulate > 0) {
                Text(
                    text = "收益+${item.stimulate}%",
                    modifier = Modifier
                        .padding(top = 94.dp)
                        .align(Alignment.TopCenter),
                    color = AppColors.stimulateColor(), fontSize = 12.sp
                )
            }
        }
    }
}
