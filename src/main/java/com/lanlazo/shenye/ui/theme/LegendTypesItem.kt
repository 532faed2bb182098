/*
 * Draws one chip in a row of commodity types, and reads and changes the selection through
 * ShopDetailViewModel. selectedTypeIndex decides whether this chip has the gradient look, and a
 * tap calls selectType with this chip's index. The first chip and the last chip add 20dp spacers,
 * which give the row end margins.
 */
package com.lanlazo.shenye.ui.theme

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.viewmodel.ShopDetailViewModel
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailShopTypeBean
import theme.TypeTextColor

/**
 * One commodity type chip of the coupon detail page: the selected type has the gradient, the
 * others an outline; a tap selects the type.
 */
@Composable
fun LegendTypesItem(
    index: Int,
    commodities: List<ShenYeShopActivityDetailShopTypeBean>,
    vm: ShopDetailViewModel,
    bean: ShenYeShopActivityDetailBean
) {
    Row {
        // A leading spacer goes only before the first chip.
        if (index == 0) {
            Spacer(Modifier.width(20.dp))
        }
        val selected = index == vm.selectedTypeIndex()
        // index must lie within commodities, or the lookup throws. The clip comes first, so the
        // gradient, the border and the click ripple all follow the circle. Padding is last, so the
        // text inset is inside the tappable area.
        Text(
            text = commodities[index].commodityType,
            modifier = Modifier
                .clip(CircleShape)
                .then(
                    if (selected) Modifier.background(Brush.horizontalGradient(listOf(Color(0xFF2720DE), Color(0xFF6F00FC))))
                    else Modifier.border(0.5.dp, Color(0xFFC0C0C0), CircleShape)
                )
                .clickable { vm.selectType(index) }
                .padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 8.dp),
            color = if (selected) Color.White else TypeTextColor,
            fontSize = 14.sp
        )
        // The last chip is found from the size of bean.commodityListDTO, so the trailing spacer
        // follows that list's length: with 5 entries, it goes after index 4.
        if (index == bean.commodityListDTO.size - 1) {
            Spacer(Modifier.width(20.dp))
        }
    }
}
