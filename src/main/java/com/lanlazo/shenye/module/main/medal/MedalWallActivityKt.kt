/*
 * Builds two Compose pieces of the medal wall screen: a header that lays a user block over a
 * fixed-height background picture, and a bottom banner that prompts real-name verification. The
 * header reads its avatar model, name text and count from a MedalWallViewModel passed in by the
 * caller, and opens another screen from its top-right text. The banner reports taps only through
 * its onBtn callback. Neither holds state of its own, so both redraw from whatever the caller
 * supplies.
 */
package com.lanlazo.shenye.module.main.medal

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import app.theme.AppColors
import medal.MedalWallViewModel

/**
 * Banner row. The caller's modifier is applied first, so its placement comes before the clip,
 * background and padding set here. onBtn defaults to a no-op.
 */
@Composable
fun MedalWallBottom(
    modifier: Modifier,
    onBtn: () -> Unit = {},
    onCertification: () -> Unit = {}
) {
    Row(
        modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(6.dp))
            .background(Color(0xFFFFEBBF))
            .padding(start = 10.dp, top = 6.dp, end = 8.dp, bottom = 6.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // weight(1f) gives the message all the width left after the spacer and button. This pushes
        // the button to the end and lets long text wrap instead of squeezing the button.
        Text(
            text = "未实名无法获得勋章加成",
            modifier = Modifier.weight(1f),
            color = AppColors.textColor(),
            fontSize = 14.sp
        )
        Spacer(modifier = Modifier.width(10.dp))
        // clickable sits after clip and before padding, so the tap area and ripple cover the whole
        // pill, padding included, and stay inside the circle shape.
        Row(
            modifier = Modifier
                .clip(CircleShape)
                .background(Color(0xFF1A1A1A))
                .clickable { onBtn.invoke() }
                .padding(start = 10.dp, top = 4.dp, end = 6.dp, bottom = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "前往实名",
                color = Color.White,
                fontSize = 12.sp
            )
            Icon(
                painter = painterResource(id = R.drawable.ic_right_right),
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }
}

@Composable
fun MedalWallTop(vm: MedalWallViewModel) {
    // The Box sizes to its largest child, so the 276dp background normally sets the header height
    // and everything else is drawn over it.
    Box(Modifier.fillMaxWidth().background(Color.White), contentAlignment = Alignment.TopStart) {
        // FillBounds stretches the picture to full width and 276dp height without keeping its
        // aspect ratio.
        Image(
            painter = painterResource(R.mipmap.bg_medal_wall_top),
            contentDescription = null,
            modifier = Modifier
                .fillMaxWidth()
                .height(276.dp),
            contentScale = ContentScale.FillBounds
        )
        ConstraintLayout {
            val (head, name, medalCount, cBottomline) = createRefs()
            // Falls back to the default picture when the value is empty
            AsyncImage(
                model = vm.userName.ifEmpty { R.drawable.ic_default_user },
                contentDescription = null,
                Modifier
                    .size(42.dp)
                    .clip(CircleShape)
                    .border(2.dp, Color(0xFFE7C9A9), CircleShape)
                    .padding(1.dp)
                    .constrainAs(head) {
                        // The avatar is pinned 98dp down and 48dp in from the top-start, and the
                        // name and count are placed relative to it.
                        top.linkTo(parent.top, margin = 98.dp)
                        start.linkTo(parent.start, margin = 48.dp)
                    },
                contentScale = ContentScale.Crop
            )
            Text(
                vm.keyword,
                Modifier.constrainAs(name) {
                    // Linking both start and end to the avatar centres the name under it, even
                    // when the name is wider than the avatar.
                    top.linkTo(head.bottom, margin = 8.dp)
                    start.linkTo(head.start)
                    end.linkTo(head.end)
                },
                color = AppColors.textColor(),
                fontSize = 15.sp
            )
            // Width 0 with fillToConstraints makes this rounded band as wide as the medal count
            // row. It is declared before the row, so it draws behind the digits, starting 17dp
            // below the row's top and 14dp tall, like a highlight under the text.
            Spacer(
                Modifier
                    .width(0.dp)
                    .height(14.dp)
                    .background(Color(0xFFF2D2AB), CircleShape)
                    .constrainAs(cBottomline) {
                        start.linkTo(medalCount.start)
                        top.linkTo(medalCount.top, margin = 17.dp)
                        end.linkTo(medalCount.end)
                        width = Dimension.fillToConstraints
                    }
            )
            // The 15dp side padding counts in the measured bounds, so the band is 30dp wider than
            // the number and label. For example, 60dp of text gives a 90dp band.
            Row(
                verticalAlignment = Alignment.Top,
                modifier = Modifier
                    .padding(start = 15.dp, end = 15.dp)
                    .constrainAs(medalCount) {
                        top.linkTo(name.bottom, margin = 8.dp)
                        start.linkTo(head.start)
                        end.linkTo(head.end)
                    }
            ) {
                // vm.tabIndex is shown as the number before the unit label.
                Text(
                    vm.tabIndex.toString(),
                    color = AppColors.textColor(),
                    fontSize = 24.sp,
                    fontWeight = FontWeight.Bold
                )
                // The row aligns tops, so the 8dp top padding lowers the smaller 15sp label toward
                // the baseline of the 24sp number.
                Text(
                    "枚勋章",
                    modifier = Modifier.padding(start = 2.dp, top = 8.dp),
                    color = AppColors.textColor(),
                    fontSize = 15.sp
                )
            }
        }
        // Aligned to the Box's top end, outside the ConstraintLayout. A tap calls
        // MedalUpOrTurnListActivity.start() with no arguments.
        Text(
            text = "升级/转赠",
            modifier = Modifier
                .padding(top = 68.dp, end = 24.dp)
                .align(Alignment.TopEnd)
                .clickable { MedalUpOrTurnListActivity.start() },
            color = Color(0xFF8D693A),
            fontSize = 15.sp
        )
    }
}
