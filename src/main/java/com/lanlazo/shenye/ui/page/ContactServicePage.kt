/*
 * Builds a static contact screen with Compose: a view-based action bar at the top, then a rounded
 * card with a heading and a phone row, a round icon overlapping the card's top edge, and a
 * fixed-size image centred below. Nothing here reads or holds state, so each recomposition draws
 * the same tree.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.theme.AppColors
import com.lanlazo.shenye.R
import me.share.utils.ActionBar

@Composable
fun ContactServicePage() {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The factory lambda only runs when the view is first created, so the title and the
        // padding set here are not applied again on recomposition.
        AndroidView(
            factory = {
                ActionBar(it).apply {
                    setTitleText("联系客服", true)
                    applyStatusBarPadding()
                }
            }
        )


        Spacer(modifier = Modifier.height(26.dp))

        Box(
            modifier = Modifier.fillMaxWidth().padding(start = 26.dp, end = 26.dp),
            contentAlignment = Alignment.TopCenter
        ) {
            // The padding placed before clip and background moves the card down 24dp, half of the
            // 48dp icon, so the icon's centre sits on the card's top edge. The padding after the
            // background is inner spacing, and its 25dp top keeps the heading just below the
            // icon's lower 24dp.
            Column(
                modifier = Modifier.fillMaxWidth().padding(top = 24.dp)
                    .clip(RoundedCornerShape(10.dp))
                    .background(Color(0xFFEFF0F5))
                    .padding(top = 25.dp, bottom = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    "Example App 官方客服电话",
                    color = AppColors.titleColor(),
                    fontSize = 16.sp,
                )

                Spacer(modifier = Modifier.height(6.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    Image(painter = painterResource(id = R.drawable.ic_contact_call), contentDescription = null)

                    Spacer(modifier = Modifier.width(5.dp))

                    Text(
                        "0000-12345678",
                        color = Color.Black,
                        fontSize = 26.sp,
                    )
                }
            }

            // Declared after the card, so the Box draws it on top. Clip and background come before
            // padding, so the circle fills all 48dp while the drawable gets 48 - 2×6 = 36dp.
            Image(
                painter = painterResource(id = R.drawable.ic_contact_service),
                contentDescription = null,
                modifier = Modifier.size(48.dp)
                    .clip(CircleShape).background(Color(0xFFEFF0F5))
                    .padding(6.dp)
            )
        }

        Spacer(modifier = Modifier.height(58.dp))

        // The align modifier overrides the column's Start alignment for this image only.
        Image(
            painter = painterResource(id = R.mipmap.bg_contact_code),
            contentDescription = null,
            modifier = Modifier.size(width = 180.dp, height = 220.dp).align(Alignment.CenterHorizontally),
        )

    }
}
