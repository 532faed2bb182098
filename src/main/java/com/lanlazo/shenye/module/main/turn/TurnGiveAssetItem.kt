/*
 * Renders a lazy-list prompt row for choosing an asset, shown only while the view model's card id
 * is empty; otherwise the item emits nothing. Tapping the row fires the selection callback through
 * a remembered OnSelectorAssetCall.
 */
package com.lanlazo.shenye.module.main.turn

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.viewmodel.CardTransferViewModel
import com.lanlazo.shenye.R

class TurnGiveAssetItem(
    private val vm: CardTransferViewModel,
    private val onSelectorAsset: () -> Unit
) {

    @Composable
    fun LazyItemScope.Content() {
        //选择的牌子
        if (vm.card.id.isEmpty()) {
            // Modifier order matters: the first 15dp padding stays outside the white rounded
            // background, the second padding insets content inside it, and clickable, applied
            // last, covers only the area left inside that inner padding.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .background(
                        Color.White,
                        RoundedCornerShape(12.dp)
                    )
                    .padding(horizontal = 15.dp, vertical = 12.dp)
                    .clickable(onClick = remember(onSelectorAsset) { OnSelectorAssetCall(onSelectorAsset) }),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // SpaceBetween pushes this label to the row's start and the icon to its far end.
                Text(
                    text = "请选择转赠资产",
                    color = AppColors.textColor(),
                    fontSize = 15.sp,
                )
                // The arrow is decorative, so its contentDescription is null and accessibility
                // services skip it.
                Icon(
                    painter = painterResource(R.drawable.ic_right_5_9),
                    contentDescription = null,
                    tint = Color(0xFF3D3D3D)
                )
            }
        }
    }
}
