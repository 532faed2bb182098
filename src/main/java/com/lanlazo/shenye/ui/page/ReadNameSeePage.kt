/*
 * Builds the screen shown once a user's identity is verified. It shows a native ActionBar wrapped
 * in AndroidView, a centred icon and status label, and a card of two rows holding the real name
 * and ID-card number. The card's two rows are split by a thin divider. Both values come from the
 * view model's getters, read while the screen is composed. The effect at the end asks the view
 * model to load user info after the page first composes.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppColors
import app.viewmodel.IdentityVerifyViewModel
import com.lanlazo.shenye.R
import me.share.utils.ActionBar

@Composable
fun ReadNameSeePage(
    vm: IdentityVerifyViewModel = viewModel()
) {
    Column(
        modifier = Modifier.background(AppColors.pageBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The factory lambda runs only when the view is created, and no update lambda is given. So
        // the bar's title, padding and colour are set once and are not touched again on
        // recomposition.
        AndroidView(
            factory = { ctx ->
                val actionBar = ActionBar(ctx).apply {
                    // The title reads "real-name verification".
                    setTitleText("实名认证", true)
                    applyStatusBarPadding()
                    setBgColor(R.color.color_EDEDED)

                }
                actionBar
            }
        )
        // The fixed 60dp gap pushes the icon and status text down below the bar.
        Spacer(modifier = Modifier.height(60.dp))
        Image(
            painter = painterResource(R.drawable.ic_read_name),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
        )
        Text(
            text = "已实名认证",
            modifier = Modifier
                .padding(10.dp)
                .align(Alignment.CenterHorizontally),
            color = AppColors.accentColor(),
            fontSize = 14.sp
        )
        // The 16dp padding comes before clip and background, so the margin stays outside the white
        // card. The later 15dp padding sits inside the white area. Only the top corners are
        // rounded here, and the row after the divider rounds the bottom ones, so together they
        // look like one card.
        Row(
            modifier = Modifier
                .fillMaxWidth().padding(start = 16.dp,end = 16.dp, top = 30.dp)
                .clip(RoundedCornerShape(topStart = 7.dp, topEnd = 7.dp))
                .background(Color.White)
                .padding(top = 15.dp, bottom = 15.dp)
                ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "真实姓名",
                modifier = Modifier.padding(start = 12.dp),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // The name string is taken from the view model each time this row composes.
            Text(
                text = vm.getName(),
                modifier = Modifier.padding(start = 17.dp),
                color = Color.Black,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
        // The horizontal padding comes before the background, so the grey line is inset 16dp. That
        // lines it up with the card's margins instead of running the full width.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(0.5.dp)
                .padding(start = 16.dp,end = 16.dp,)
                .background(Color(0xFFEDEDED))
        )

        // This row has no top padding, so it sits right under the divider and finishes the card.
        Row(
            modifier = Modifier
                .fillMaxWidth().padding(start = 16.dp,end = 16.dp)
                .clip(RoundedCornerShape(bottomStart = 7.dp, bottomEnd = 7.dp))
                .background(Color.White)
                .padding(top = 15.dp, bottom = 15.dp)
                ,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "身份证号",
                modifier = Modifier.padding(start = 12.dp),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // The ID-card number is taken from the view model, like the name above, during
            // composition.
            Text(
                text = vm.getIdCard(),
                modifier = Modifier.padding(start = 17.dp),
                color = Color.Black,
                fontSize = 13.sp,
                fontWeight = FontWeight.Bold
            )
        }
    }
    // Runs once when this page enters composition, because it sits inside an effect keyed on the
    // view model. Recompositions caused by what loadUserInfo changes do not call it again.
    LaunchedEffect(vm) {
        vm.loadUserInfo()
    }
}
