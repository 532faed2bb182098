/*
 * Shows a settings screen for the trading password: a view-based ActionBar at the top, then two
 * tappable rows drawn as one white card split by a thin divider. Each row only calls its callback,
 * so navigation is left to the caller. The top row rounds only its top corners and the bottom row
 * only its bottom corners, so together they form a single rounded card.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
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
import app.viewmodel.AccountViewModel
import com.lanlazo.shenye.R
import me.share.utils.ActionBar

@Composable
fun PayPasswordPage(
    viewModel: AccountViewModel,
    onModifyPayPassword: () -> Unit = {},
    onForgetPayPassword: () -> Unit = {},
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.background(AppColors.pageBackground()),
    ) {
        // The factory runs only when the view is first created, so the title and status-bar
        // padding are set once and are not reapplied on recomposition.
        AndroidView(
            factory = { context ->
                ActionBar(context).apply {
                    setTitleText("交易密码", true)
                    applyStatusBarPadding()
                }
            },
        )
        // Modifier order matters here: the outer padding is the margin outside the card, clip and
        // background shape the white area, clickable after clip keeps the ripple inside the
        // rounded shape, and the last padding insets the content while the full row stays
        // tappable.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .height(50.dp)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(Color.White)
                .clickable { onModifyPayPassword() }
                .padding(start = 12.dp, end = 12.dp),
        ) {
            // Weight 1f lets the label take the leftover width, which pushes the arrow icon to the
            // row's end.
            Text(
                text = "修改交易密码",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
            )
            // A null content description marks the arrow as decorative, so accessibility services
            // read only the label.
            Image(
                painter = painterResource(R.drawable.ic_right_8_14),
                contentDescription = null,
            )
        }
        // Thin divider between the two rows of the card.
        Spacer(
            modifier = Modifier
                .height(0.5.dp)
                .padding(start = 16.dp, end = 16.dp)
                .background(Color(0xFFEDEDED)),
        )
        // This row has no top padding, so it sits right under the divider and finishes the card
        // that the top row starts.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
            modifier = Modifier
                .height(50.dp)
                .padding(start = 16.dp, end = 16.dp)
                .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                .background(Color.White)
                .clickable { onForgetPayPassword() }
                .padding(start = 12.dp, end = 12.dp),
        ) {
            Text(
                text = "忘记交易密码",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
            )
            Image(
                painter = painterResource(R.drawable.ic_right_8_14),
                contentDescription = null,
            )
        }
    }
}
