/*
 * Draws one advertising block from a LinkBean as a Compose layout chosen by its advertiseType.
 * Nothing is drawn unless isShow is "1". Each tile is a Box that draws its Coil AsyncImage first
 * and lays title and subtitle text over it. A tap passes the tapped BannerBean to onActivity.
 * Types "1" to "4" read fixed positions of bannerList, so the list must hold at least one, two,
 * three and three entries respectively, or indexing throws; types "5" and "6" draw one icon entry
 * per list item. The composable keeps no state of its own, and the caller decides what a tap does.
 */
package com.lanlazo.shenye.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import com.lanlazo.shenye.utils.http.bean.BannerBean
import com.lanlazo.shenye.utils.http.bean.LinkBean
import app.theme.AppColors

/**
 * Each layout is guarded by its own if rather than else-if, but advertiseType holds a single
 * string, so at most one branch emits anything. Any other type value, or an isShow other than "1",
 * emits no UI and takes up no space in the parent layout.
 */
@Composable
fun BannerList(linkBean: LinkBean, onActivity: (BannerBean) -> Unit) {

    // Type "1" is a single full-width tile 90dp tall. It uses only bannerList[0] and puts white
    // text over the image.
    if (linkBean.advertiseType == "1" && linkBean.isShow == "1") {

        // padding comes before clip, so the rounded corners sit 15dp in from each side. clip comes
        // before clickable, so the press ripple stays inside the rounded shape. Box children draw
        // in order, so the image is the bottom layer and both texts are painted on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 10.dp)
                .height(90.dp)
                .clip(RoundedCornerShape(6.dp))
                .clickable {
                    // The lambda indexes bannerList when the tap happens, so it reports the entry
                    // from the linkBean of the latest composition.
                    onActivity(linkBean.bannerList[0])
                },
            contentAlignment = Alignment.TopStart
        ) {
            // FillBounds stretches the image to exactly the tile's width and 90dp height, ignoring
            // its aspect ratio. A null contentDescription gives screen readers no text for it.
            AsyncImage(
                model = linkBean.bannerList[0].imgUrl,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(90.dp),
                contentScale = ContentScale.FillBounds,
            )

            // Both texts share the TopStart alignment, so only their top padding keeps them apart.
            // The title starts 20dp down and the subtitle 52dp down, which leaves 32dp for the
            // 18sp bold title line.
            Text(
                linkBean.bannerList[0].title,
                modifier = Modifier
                    .padding(start = 24.dp, top = 20.dp, end = 24.dp, bottom = 0.dp),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                linkBean.bannerList[0].subTitle,
                modifier = Modifier
                    .padding(start = 24.dp, top = 52.dp, end = 24.dp, bottom = 0.dp),
                color = Color.White,
                fontSize = 14.sp
            )
        }
    }
    // Type "2" shows two tiles of equal width side by side, both 90dp tall, from entries 0 and 1.
    // Its text uses the theme's textPrimary and textSecondary colors instead of white.
    if (linkBean.advertiseType == "2" && linkBean.isShow == "1") {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // With weight(1f) on both tiles, the Row splits the width left after the fixed spacer
            // equally between them. For example, a 360dp screen minus 30dp of side padding and the
            // 10dp spacer leaves 320dp, so each tile is 160dp wide.
            Box(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .height(90.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { onActivity(linkBean.bannerList[0]) },
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = linkBean.bannerList[0].imgUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp),
                    contentScale = ContentScale.FillBounds
                )
                // Titles here sit 12dp from the top and subtitles 42dp from the top, with 14dp of
                // start padding.
                Text(
                    linkBean.bannerList[0].title,
                    modifier = Modifier
                        .padding(start = 14.dp, top = 12.dp, end = 12.dp, bottom = 0.dp),
                    color = AppColors.textPrimary(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    linkBean.bannerList[0].subTitle,
                    modifier = Modifier
                        .padding(start = 14.dp, top = 42.dp, end = 12.dp, bottom = 0.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp
                )
            }
            // The fixed 10dp gap is measured before the weighted tiles share out the rest of the
            // width.
            Spacer(Modifier.width(10.dp))

            // The second tile reads index 1, so type "2" needs at least two banner entries.
            Box(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .height(90.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { onActivity(linkBean.bannerList[1]) },
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = linkBean.bannerList[1].imgUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(90.dp),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    linkBean.bannerList[1].title,
                    modifier = Modifier
                        .padding(start = 14.dp, top = 12.dp, end = 12.dp, bottom = 0.dp),
                    color = AppColors.textPrimary(),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    linkBean.bannerList[1].subTitle,
                    modifier = Modifier
                        .padding(start = 14.dp, top = 42.dp, end = 12.dp, bottom = 0.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp
                )
            }
        }
    }
    // Type "3" puts a tall 152dp tile for entry 0 on the left and stacks two 71dp tiles for
    // entries 1 and 2 on the right.
    if (linkBean.advertiseType == "3" && linkBean.isShow == "1") {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The 152dp height equals 71 + 10 + 71, so this tile's top and bottom line up with the
            // stacked pair in the neighbouring column.
            Box(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .height(152.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { onActivity(linkBean.bannerList[0]) },
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = linkBean.bannerList[0].imgUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(152.dp),
                    contentScale = ContentScale.FillBounds
                )
                // The tall tile's text starts 18dp and 42dp down, slightly lower than on the short
                // tiles beside it.
                Text(
                    linkBean.bannerList[0].title,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 18.dp, end = 12.dp, bottom = 0.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    linkBean.bannerList[0].subTitle,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 42.dp, end = 12.dp, bottom = 0.dp),
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
            // A horizontal 10dp gap between the halves, matching the vertical 10dp gap inside the
            // column.
            Spacer(Modifier.width(10.dp))
            // The column takes the other weighted half of the width. Its height comes from its
            // children (71 + 10 + 71 = 152dp), and Alignment.Top in the Row keeps both halves
            // aligned at the top.
            Column(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each short tile fills the column's width. Its image height must stay at 71dp to
                // match the Box, or the image and the tile would differ in size.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(71.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { onActivity(linkBean.bannerList[1]) },
                    contentAlignment = Alignment.TopStart
                ) {
                    AsyncImage(
                        model = linkBean.bannerList[1].imgUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(71.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    // On the 71dp tiles the title starts 13dp and the subtitle 38dp down, so both
                    // lines fit within the shorter height.
                    Text(
                        linkBean.bannerList[1].title,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 13.dp, end = 12.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        linkBean.bannerList[1].subTitle,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 38.dp, end = 12.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
                // The vertical 10dp spacer is the same gap counted in the 152dp total above.
                Spacer(Modifier.height(10.dp))

                // Reads index 2, so types "3" and "4" need at least three banner entries.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(71.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { onActivity(linkBean.bannerList[2]) },
                    contentAlignment = Alignment.TopStart
                ) {
                    AsyncImage(
                        model = linkBean.bannerList[2].imgUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(71.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        linkBean.bannerList[2].title,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 13.dp, end = 12.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        linkBean.bannerList[2].subTitle,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 38.dp, end = 12.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
            }
        }
    }
    // Type "4" mirrors type "3": the stacked short tiles for entries 1 and 2 are on the left and
    // the tall tile for entry 0 is on the right. Entry 0 is the tall tile in both layouts, so only
    // the order of the Row children differs.
    if (linkBean.advertiseType == "4" && linkBean.isShow == "1") {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, top = 0.dp, end = 15.dp, bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The left column's height is again 71 + 10 + 71 = 152dp, matching the tall tile
            // placed after it.
            Column(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(71.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { onActivity(linkBean.bannerList[1]) },
                    contentAlignment = Alignment.TopStart
                ) {
                    AsyncImage(
                        model = linkBean.bannerList[1].imgUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(71.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        linkBean.bannerList[1].title,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 13.dp, end = 12.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        linkBean.bannerList[1].subTitle,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 38.dp, end = 12.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
                Spacer(Modifier.height(10.dp))

                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(71.dp)
                        .clip(RoundedCornerShape(6.dp))
                        .clickable { onActivity(linkBean.bannerList[2]) },
                    contentAlignment = Alignment.TopStart
                ) {
                    AsyncImage(
                        model = linkBean.bannerList[2].imgUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(71.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    Text(
                        linkBean.bannerList[2].title,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 13.dp, end = 12.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        linkBean.bannerList[2].subTitle,
                        modifier = Modifier
                            .padding(start = 12.dp, top = 38.dp, end = 12.dp, bottom = 0.dp),
                        color = Color.White,
                        fontSize = 14.sp
                    )
                }
            }
            // The 10dp gap here comes after the column, because the tall tile is the last child of
            // this Row.
            Spacer(Modifier.width(10.dp))
            // Identical to the type "3" tall tile, with the same 152dp height and text offsets. It
            // is listed after the column, so the Row places it on the right.
            Box(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .height(152.dp)
                    .clip(RoundedCornerShape(6.dp))
                    .clickable { onActivity(linkBean.bannerList[0]) },
                contentAlignment = Alignment.TopStart
            ) {
                AsyncImage(
                    model = linkBean.bannerList[0].imgUrl,
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(152.dp),
                    contentScale = ContentScale.FillBounds
                )
                Text(
                    linkBean.bannerList[0].title,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 18.dp, end = 12.dp, bottom = 0.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    linkBean.bannerList[0].subTitle,
                    modifier = Modifier
                        .padding(start = 12.dp, top = 42.dp, end = 12.dp, bottom = 0.dp),
                    color = Color.White,
                    fontSize = 14.sp
                )
            }
        }
    }
    // Types "5" and "6" share one layout: a row of icons with captions, one per list entry. Unlike
    // the other types, this row has no side padding. An empty bannerList still emits the Row,
    // which then takes up only its 10dp bottom padding.
    if ((linkBean.advertiseType == "6" || linkBean.advertiseType == "5") && linkBean.isShow == "1") {
        // SpaceEvenly leaves equal gaps before, between and after the entries. The row does not
        // scroll or wrap, so every entry is laid out on this single line.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Entries are drawn in list order. Each Column sizes itself to its icon or caption,
            // whichever is wider.
            linkBean.bannerList.forEach { bean ->
                Column(
                    modifier = Modifier.clickable {
                        // Each click lambda captures its own bean, so a tap reports the entry that
                        // was tapped rather than a fixed index.
                        onActivity(bean)
                    },
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalArrangement = Arrangement.Top
                ) {
                    // padding comes before size, so the icon is 40dp square with a 10dp gap below
                    // it, making a 50dp slot above the caption.
                    AsyncImage(
                        model = bean.imgUrl,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(bottom = 10.dp)
                            .size(40.dp),
                        contentScale = ContentScale.FillBounds
                    )
                    // Only the title is shown in this layout; subTitle is not used for these icon
                    // entries.
                    Text(
                        bean.title,
                        color = AppColors.textPrimary(),
                        fontSize = 12.sp
                    )
                }
            }
        }
    }

}
