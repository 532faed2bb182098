/*
 * Adds one lazy-list item per type bean to whichever lazy list calls this extension, each item a
 * Row that holds a chip and optional edge spacers. Selection state lives in ShopDetailViewModel.
 * Each item compares its own index with selectedTypeIndex() when it composes, and a tap passes
 * that index to selectType. The highlight therefore follows whatever the view model reports, and
 * this code keeps no state of its own.
 */
package com.lanlazo.shenye.module.main.coconut

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailShopTypeBean
import theme.TypeTextColor
import app.viewmodel.ShopDetailViewModel

/**
 * Commodity type chips; the selected one gets a gradient background,
 * the others an outline. Tapping a chip selects its type.
 */
fun LazyListScope.coconutTypeItems(
    items: List<ShenYeShopActivityDetailShopTypeBean>,
    vm: ShopDetailViewModel,
    detail: ShenYeShopActivityDetailBean
) {
    itemsIndexed(items) { index, bean ->
        Row {
            // The 20dp spacer before the first chip gives the list a leading margin without
            // padding every chip.
            if (index == 0) {
                Spacer(Modifier.width(20.dp))
            }
            // At most one item matches. If selectedTypeIndex() is outside 0 until items.size,
            // every chip is drawn outlined.
            if (index == vm.selectedTypeIndex()) {
                // Clip comes before background so the gradient fills the pill shape. Clickable
                // comes before padding so the whole padded chip is the tap target.
                Text(
                    text = bean.commodityType,
                    modifier = Modifier
                        .clip(CircleShape)
                        .background(
                            Brush.horizontalGradient(
                                listOf(Color(0xFF2720DE), Color(0xFF6F00FC))
                            )
                        )
                        .clickable { vm.selectType(index) }
                        .padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 8.dp),
                    color = Color.White,
                    fontSize = 14.sp
                )
            } else {
                // Unselected chips get a 0.5dp grey outline on the same CircleShape. They share
                // the selected chip's padding and font size, so chips keep their size when the
                // selection moves.
                Text(
                    text = bean.commodityType,
                    modifier = Modifier
                        .clip(CircleShape)
                        .border(0.5.dp, Color(0xFFC0C0C0), CircleShape)
                        .clickable { vm.selectType(index) }
                        .padding(start = 14.dp, top = 8.dp, end = 14.dp, bottom = 8.dp),
                    color = TypeTextColor,
                    fontSize = 14.sp
                )
            }
            if (index == detail.commodityListDTO.size - 1) {
                Spacer(Modifier.width(20.dp))
            }
        }
    }
}
