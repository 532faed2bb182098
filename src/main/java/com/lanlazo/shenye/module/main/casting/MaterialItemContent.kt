/*
 * Draws one material cell in a lazy row as a stack of frame image, cover loaded by Coil from
 * item.cover, a counter chip and, only while the cell is incomplete, a lock icon. A cell is
 * complete when selectId.size reaches amount, and that one test drives both the dimming and the
 * lock. Tapping passes the bean to SelectMaterialFirstClick, which calls the activity's
 * selectMaterial with type 0.
 */
package com.lanlazo.shenye.module.main.casting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CastingMainMaterialsBean

/**
 * Renders a single material cell: background frame, cover image, a selected/total
 * counter chip and a lock icon while fewer than the required amount are selected.
 * Cells are dimmed until enough are selected.
 */
internal class MaterialItemContent(
    private val items: List<CastingMainMaterialsBean>,
    private val activity: CastingDetailsActivity
) {
    /**
     * Runs once per lazy-list index; index must lie within items, since the list lookup throws
     * otherwise.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope, index: Int) {

        val item = items[index]
        // Box draws children in declaration order, so each later child sits above the earlier
        // ones. Padding comes before size and clickable, so the 12dp gap between cells is not
        // tappable.
        Box(
            modifier = Modifier
                .padding(end = 12.dp)
                .size(76.dp)
                .clickable(onClick = SelectMaterialFirstClick(activity, item)),
            contentAlignment = Alignment.TopStart
        ) {
            // With amount 2, two selected ids give full opacity and one gives 0.5.
            Image(
                painter = painterResource(R.drawable.ic_casting_item_bg),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .alpha(if (item.selectId.size >= item.amount) 1f else 0.5f)
            )
            // The 2dp/2.5dp inset keeps the cover inside the frame. It uses the same dimming test
            // as the frame.
            AsyncImage(
                model = item.cover,
                contentDescription = null, modifier = Modifier
                    .padding(start = 2.dp, top = 2.5.dp, end = 2.dp, bottom = 2.5.dp)
                    .fillMaxSize()
                    .clip(RoundedCornerShape(7.dp))
                    .alpha(if (item.selectId.size >= item.amount) 1f else 0.5f),
                contentScale = ContentScale.Crop
            )
            // The background sits between two paddings, so the 6dp bottom gap is outside the chip
            // and the 9dp/7dp sides are inside it.
            Text(
                text = "${item.selectId.size}/${item.amount}",
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = 6.dp)
                    .background(Color(0xFF301D1D), CircleShape)
                    .padding(start = 9.dp, end = 7.dp),
                color = Color.White,
                fontSize = 11.sp
            )
            // This is the exact complement of the dimming test, so only dimmed cells show the
            // lock. An amount of 0 never shows it.
            if (item.selectId.size < item.amount) {
                Image(
                    painter = painterResource(R.drawable.ic_casting_item_suo),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(top = 18.dp)
                        .size(24.dp)
                )
            }
        }
    }
}
