/*
 * Builds a Compose settings screen that reads account state from AccountViewModel and sends taps
 * either to callbacks from the caller or to view model methods. The layout is one column: a
 * View-based ActionBar at the top, then a rounded card of profile rows. Separate cards follow for
 * real-name verification, the push switch and account deletion, and a logout button sits below
 * them. User info is loaded once when the page enters composition. The nickname edit dialog is
 * shown whenever the view model reports it visible, so refreshNickNameDialog opens and closes it.
 */
package com.lanlazo.shenye.ui.page

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Switch
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.prefs.LocationPrefs
import app.theme.AppColors
import app.viewmodel.AccountViewModel
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.log_off.ApplyLogOffActivity
import com.lanlazo.shenye.ui.components.DialogInput
import me.share.utils.ActionBar

/**
 * Every on* callback defaults to an empty lambda, so a caller that leaves one out still gets a
 * clickable row that does nothing when tapped.
 */
@Composable
fun SettingPage(
    viewModel: AccountViewModel,
    onHead: () -> Unit = {},
    onReadName: () -> Unit = {},
    onReadNameSee: () -> Unit = {},
    onAddress: () -> Unit = {},
    onPayPassword: () -> Unit = {},
    onWx: (type: Int) -> Unit = {},
    onNotify: () -> Unit = {},
) {
    Column(Modifier.background(AppColors.pageBackground())) {
        // The factory lambda runs when the View is first created, so the title, background color
        // and padding set here are applied once and are not reapplied on recomposition.
        AndroidView(factory = { ctx ->
            ActionBar(ctx).apply {
                setTitleText("设置", true)
                setBgColor(R.color.white)
                applyStatusBarPadding()
            }
        })

        // 头像/昵称/手机号/地址/支付密码
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 20.dp)
                .height(66.dp)
                .clip(RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp))
                .background(Color.White)
                .clickable { onHead() }
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight(1f) label takes the leftover row width, which pushes the value and the
            // arrow to the right edge; every row below repeats this pattern. In each row the outer
            // padding comes before clip and background, so the margin stays outside the white
            // area. clickable comes after background, so the touch area covers the whole white row
            // including its inner 12dp padding.
            Text(
                text = "头像",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // ifEmpty swaps an empty avatar string for the Int drawable id, and Coil accepts
            // either a string URL or a resource id as the model, so a user with no avatar sees the
            // default icon.
            AsyncImage(
                model = viewModel.avatar.value.ifEmpty { R.drawable.ic_default_user },
                contentDescription = null,
                modifier = Modifier
                    .size(36.dp)
                    .clip(CircleShape)
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.ic_right_8_14),
                contentDescription = null
            )
        }

        // Height is applied before padding, so the gray background is drawn inside 16dp side
        // insets that line up with the rows' outer margin.
        Spacer(Modifier.height(0.5.dp).padding(start = 16.dp, end = 16.dp).background(Color(0xFFEDEDED)))

        // Tapping the nickname row does not navigate. It sets the view model's dialog flag to
        // true, which makes the block after the column show DialogInput on the next recomposition.
        Row(
            modifier = Modifier
                .height(50.dp)
                .padding(start = 16.dp, end = 16.dp)
                .background(Color.White)
                .clickable { viewModel.refreshNickNameDialog(true) }
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "昵称",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = viewModel.nickName.value,
                color = Color.Black,
                fontSize = 13.sp
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.ic_right_8_14),
                contentDescription = null
            )
        }

        Spacer(Modifier.height(0.5.dp).padding(start = 16.dp, end = 16.dp).background(Color(0xFFEDEDED)))

        // This row has no clickable modifier, so the phone number is only shown and tapping the
        // row does nothing, even though it draws the same arrow.
        Row(
            modifier = Modifier
                .height(50.dp)
                .padding(start = 16.dp, end = 16.dp)
                .background(Color.White)
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "手机号码",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = viewModel.phone.value,
                color = Color.Black,
                fontSize = 13.sp
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.ic_right_8_14),
                contentDescription = null
            )
        }

        Spacer(Modifier.height(0.5.dp).padding(start = 16.dp, end = 16.dp).background(Color(0xFFEDEDED)))

        Row(
            modifier = Modifier
                .height(50.dp)
                .padding(start = 16.dp, end = 16.dp)
                .background(Color.White)
                .clickable { onAddress() }
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "我的地址",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // The label and the color both come from isAddressEnabled: a set address shows "已设置"
            // in black, and an unset one shows "未设置" in the secondary text color.
            Text(
                text = if (viewModel.isAddressEnabled()) "已设置" else "未设置",
                color = if (viewModel.isAddressEnabled()) Color.Black else AppColors.secondaryText(),
                fontSize = 13.sp
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.ic_right_8_14),
                contentDescription = null
            )
        }

        Spacer(Modifier.height(0.5.dp).padding(start = 16.dp, end = 16.dp).background(Color(0xFFEDEDED)))

        Row(
            modifier = Modifier
                .height(50.dp)
                .padding(start = 16.dp, end = 16.dp)
                .background(Color.White)
                .clickable { onPayPassword() }
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "交易密码",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // Same set/unset display as the address row, driven by isTradePasswordEnabled.
            Text(
                text = if (viewModel.isTradePasswordEnabled()) "已设置" else "未设置",
                color = if (viewModel.isTradePasswordEnabled()) Color.Black else AppColors.secondaryText(),
                fontSize = 13.sp
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.ic_right_8_14),
                contentDescription = null
            )
        }

        Spacer(Modifier.height(0.5.dp).padding(start = 16.dp, end = 16.dp).background(Color(0xFFEDEDED)))

        // Only the bottom corners are clipped here, and only the top corners on the avatar row, so
        // the rows between them read as one rounded card.
        Row(
            modifier = Modifier
                .height(50.dp)
                .padding(start = 16.dp, end = 16.dp)
                .clip(RoundedCornerShape(bottomEnd = 8.dp, bottomStart = 8.dp))
                .background(Color.White)
                .clickable {
                    // onWx receives 1 when WeChat is already bound and 0 when it is not. For
                    // example, a bound account sees "解绑" and tapping sends 1, so the caller can
                    // tell unbinding from binding.
                    if (viewModel.isWxBound()) {
                        onWx(1)
                    } else {
                        onWx(0)
                    }
                }
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "微信登录",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = if (viewModel.isWxBound()) "解绑" else "去绑定",
                color = AppColors.secondaryText(),
                fontSize = 13.sp
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.ic_right_8_14),
                contentDescription = null
            )
        }

        Row(
            modifier = Modifier
                .height(66.dp)
                .padding(start = 16.dp, end = 16.dp, top = 10.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .clickable {
                    // Verified users go to onReadNameSee and everyone else to onReadName. The
                    // label below uses the same isRealNameVerified check, so the text and the
                    // action always agree.
                    if (viewModel.isRealNameVerified()) {
                        onReadNameSee()
                    } else {
                        onReadName()
                    }
                }
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "实名认证",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = if (viewModel.isRealNameVerified()) "已实名" else "未认证",
                color = if (viewModel.isRealNameVerified()) Color.Black else AppColors.secondaryText(),
                fontSize = 13.sp
            )
            Spacer(Modifier.width(10.dp))
            Image(
                painter = painterResource(R.drawable.ic_right_8_14),
                contentDescription = null
            )
        }

        // 个性化推送
        Row(
            modifier = Modifier
                .height(66.dp)
                .padding(start = 16.dp, end = 16.dp, top = 10.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "个性化推送",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // The Switch is controlled: it shows whatever isNotifyOpen returns at composition, so
            // it only moves once setNotifyOpen changes that value.
            val checked = viewModel.isNotifyOpen()
            // A toggle updates the view model and also writes the value to LocationPrefs under
            // "is_notify_open". The !! throws a NullPointerException if prefs() returns null.
            Switch(
                checked = checked,
                onCheckedChange = { boo ->
                    viewModel.setNotifyOpen(boo)
                    val prefs = LocationPrefs.prefs()!!
                    prefs.put("is_notify_open", boo)
                }
            )
            // Keeps the switch off the row's right edge, since this row has no arrow image.
            Spacer(Modifier.width(10.dp))
        }

        // 账号注销
        Row(
            modifier = Modifier
                .height(66.dp)
                .padding(start = 16.dp, end = 16.dp, top = 10.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color.White)
                .clickable { ApplyLogOffActivity.start() }
                .padding(start = 12.dp, end = 12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Tapping this card calls ApplyLogOffActivity.start() directly instead of going
            // through a callback parameter, so the caller cannot intercept it.
            Text(
                text = "账号注销",
                modifier = Modifier.weight(1f),
                color = Color.Black,
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            Image(
                painter = painterResource(R.drawable.ic_right_8_14),
                contentDescription = null
            )
        }

        // In ColumnScope, weight(1f) makes this spacer take the vertical space left over, which
        // pushes the logout button toward the bottom. Its 0.5dp width has no visible effect.
        Spacer(Modifier.width(0.5.dp).weight(1f))
        // 退出登录
        Text(
            text = "退出登录",
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, bottom = 100.dp)
                .clip(RoundedCornerShape(8.dp))
                .background(Color(0xFFEDEDED))
                .clickable {
                    // Logout goes straight to the view model; this composable shows no
                    // confirmation step before calling it.
                    viewModel.logout()
                }
                .padding(top = 14.dp, bottom = 14.dp),
            color = Color.Black,
            fontSize = 16.sp,
            textAlign = TextAlign.Center
        )
    }

    // Runs once when this page enters composition, not on every recomposition, so changes to
    // observed state do not trigger another load.
    LaunchedEffect(Unit) {
        viewModel.loadUserInfo()
    }

    // The dialog is emitted after the column in the same composable, so it appears only while the
    // view model flag is true. Its dismiss lambda clears that flag, and its confirm lambda passes
    // the entered name to changeNickName.
    if (viewModel.isNickNameDialogVisible()) {
        // The current nickname is read when the dialog composes and passed as the dialog's initial
        // text.
        val nickName = viewModel.nickName.value
        DialogInput(
            "修改昵称", 
            nickName,
            { viewModel.refreshNickNameDialog(false) },
            { name ->
                viewModel.changeNickName(name)
            })
    }
}
