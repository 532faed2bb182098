/*
 * Draws a horizontal strip with one tile for each sub-material of a casting recipe. Each tile
 * compares how many ids the user has selected with the required amount, and that one comparison
 * drives several things. A tile still short of its amount is drawn at half opacity and shows a
 * lock icon. Every tile shows its count and its increase rate. Tapping a tile hands the activity
 * and that material to SelectMaterialSecondClick.
 */
package com.lanlazo.shenye.module.main.casting

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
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
import com.lanlazo.shenye.utils.http.bean.CastingBeanV2
import app.format.PriceFormatter

/**
 * The caller supplies the modifier for size and placement; the activity is passed on only to the
 * per-tile click handler.
 */
@Composable
internal fun SubMaterialsPop(
    modifier: Modifier,
    castingBean: CastingBeanV2,
    activity: CastingDetailsActivity
) {
    // The list is read once per LazyRow content pass, and count is taken from its current size, so
    // the indices passed to itemContent stay within range for that pass.
    LazyRow(modifier = modifier) {
        val subCastingMaterials = castingBean.subCastingMaterials
        // it is the tile index; for example, with three sub-materials the tiles are built for
        // indices 0, 1 and 2.
        items(
            count = subCastingMaterials.size,
            itemContent = {
                val bean = subCastingMaterials[it]
                // fewer materials selected than required
                val insufficient = bean.selectId.size < bean.amount
                Box(
                    modifier = Modifier.padding(end = 12.dp).size(size = 76.dp)
                        .clickable(onClick = SelectMaterialSecondClick(activity, bean)),
                    Alignment.TopStart
                ) {
                    // Box children draw in order, so this frame image sits at the bottom and
                    // everything declared after it paints over it.
                    Image(
                        painter = painterResource(R.drawable.ic_casting_item_bg),
                        contentDescription = null,
                        modifier = Modifier.fillMaxSize()
                            .alpha(
                                if (insufficient) {
                                    0.5f
                                } else {
                                    1.0f
                                }
                            )
                    )
                    // The cover is inset 2dp horizontally and 2.5dp vertically so the frame shows
                    // around it. It is clipped to 7dp corners and dimmed with the same rule as the
                    // frame.
                    AsyncImage(
                        model = bean.cover,
                        contentDescription = null,
                        modifier = Modifier.padding(
                            start = 2.dp,
                            top = 2.5.dp,
                            end = 2.dp,
                            bottom = 2.5.dp
                        ).fillMaxSize()
                            .clip(shape = RoundedCornerShape(7.dp))
                            .alpha(
                                if (insufficient) {
                                    0.5f
                                } else {
                                    1.0f
                                }
                            ),
                        contentScale = ContentScale.Crop,
                    )

                    // Shows progress as selected/required, for example "1/3". The background is
                    // applied after the bottom padding and before the horizontal padding, so the
                    // pill sits 6dp above the tile's bottom edge. The pill also wraps the text
                    // together with its 9dp and 7dp side insets.
                    Text(
                        text = "${bean.selectId.size}/${bean.amount}",
                        color = Color.White,
                        fontSize = 11.sp,
                        modifier = Modifier.align(Alignment.BottomCenter).padding(bottom = 6.dp)
                            .background(
                                color = Color(0xFF301D1D.toLong()),
                                shape = CircleShape
                            ).padding(start = 9.dp, end = 7.dp)
                    )

                    // Places the up icon and the rate label in the top-right corner, 2dp from the
                    // top and 4dp from the right edge.
                    Row(
                        modifier = Modifier.align(Alignment.TopEnd).padding(top = 2.dp, end = 4.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Start
                    ) {
                        Image(
                            painter = painterResource(id = R.drawable.ic_casting_up),
                            contentDescription = null,
                            modifier = Modifier.size(11.dp)
                        )

                        // increaseRate goes through PriceFormatter.format, and a percent sign is
                        // appended to the result.
                        Text(
                            text = "${PriceFormatter.format(bean.increaseRate)}%",
                            color = Color.White,
                            fontSize = 12.sp
                        )
                    }

                    // This is the same test as insufficient. A 1/3 tile gets the lock over its
                    // dimmed cover, while a 3/3 tile shows no lock at full opacity.
                    if (bean.selectId.size < bean.amount) {
                        Image(
                            painter = painterResource(R.drawable.ic_casting_item_suo),
                            contentDescription = null,
                            modifier = Modifier.align(Alignment.TopCenter).padding(top = 18.dp).size(24.dp)
                        )
                    }

                }

            })

    }
}
