/*
 * Builds the real-name verification screen in Compose, with every piece of state read from and
 * written to an IdentityVerifyViewModel. The name, ID number and code fields each show a getter's
 * value and pass each edit straight to the matching on...Changed method. The captcha image comes
 * from a Base64 string the view model holds, and tapping the image reloads it. The submit button
 * calls submitVerify once all three fields are non-empty. After the layout, composition asks for a
 * captcha whenever the view model has none.
 */
package com.lanlazo.shenye.ui.page

import android.graphics.BitmapFactory
import android.util.Base64
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppColors
import app.viewmodel.IdentityVerifyViewModel
import com.lanlazo.shenye.R
import com.lanlazo.shenye.ui.components.CustomTextField
import me.share.utils.ActionBar

/**
 * The vm default comes from viewModel(), so it is tied to the nearest ViewModelStoreOwner and
 * keeps its state across recomposition. onSkip is invoked only by the skip link, while submission
 * and captcha loading go through vm, so a caller passing its own vm shares that state with the
 * screen.
 */
@Composable
fun ReadNamePage(
    vm: IdentityVerifyViewModel = viewModel(),
    onSkip: () -> Unit
) {
    Column(
        modifier = Modifier.background(AppColors.pageBackground()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The factory runs only when the view is first created and no update lambda is given, so
        // the title, status bar padding and background are set once and never change on
        // recomposition.
        AndroidView(
            factory = { context ->
                ActionBar(context).apply {
                    setTitleText("实名认证", true)
                    applyStatusBarPadding()
                    setBgColor(R.color.color_EDEDED)
                }
            }
        )

        // SpaceBetween puts the heading at the start of the row and the skip link at the end,
        // whatever the heading's width.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp, bottom = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "请完成实名认证",
                fontSize = 24.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )

            // clickable comes before the inner padding, so the tap target covers the padded area
            // and not just the glyphs.
            Text(
                text = "跳过 >",
                modifier = Modifier
                    .background(Color.White)
                    .clip(RoundedCornerShape(4.dp))
                    .border(0.5.dp, AppColors.borderColor(), RoundedCornerShape(4.dp))
                    .clickable { onSkip() }
                    .padding(start = 10.dp, top = 3.dp,end = 10.dp, bottom = 3.dp),
                fontSize = 13.sp,
                color = AppColors.linkColor()
            )
        }


        Text(
            text = "按照法律法规要求，进一步使用区块链服务需要提供身份信息，请填写真实、有效的信息。\n" +
                    "实名认证后即可创建区块链地址并支付购买。",
            modifier = Modifier.padding(start = 17.dp, top = 0.dp, end = 15.dp, bottom = 40.dp),
            color = AppColors.textSecondary(),
            fontSize = 14.sp
        )

        // Only the top corners are rounded here and only the bottom corners at 143. With the
        // divider between them, the two rows read as one white card split in two.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp)
                .clip(RoundedCornerShape(7.dp, 7.dp, 0.dp, 0.dp))
                .background(Color.White),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
        ) {
            // The label has no fixed width, so the text field starts right where the label text
            // ends.
            Text(
                text = "真实姓名",
                modifier = Modifier.padding(start = 12.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
            // The field shows only what getName returns, so the text changes on screen only if
            // onNameChanged updates state the composition observes. Any limit or trim the view
            // model applies is exactly what the user sees.
            TextField(
                value = vm.getName(),
                onValueChange = { vm.onNameChanged(it) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 13.sp),
                placeholder = { Text("请输入真实姓名") },
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    backgroundColor = Color.Transparent,
                    focusedLabelColor = AppColors.labelColor(),
                    unfocusedLabelColor = AppColors.labelColor(),
                    cursorColor = Color.Black,
                    textColor = Color.Black
                )
            )
        }

        // Padding is applied before background, so the 16dp horizontal inset narrows the 0.5dp
        // divider to line up with the rows' outer margins.
        Spacer(modifier= Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .padding(start = 16.dp, end = 16.dp)
            .background(Color(0xFFEDEDED))
        )

        // Same layout as the name row, but with the bottom corners rounded to close the card.
        Row(
            modifier = Modifier
                .padding(start = 16.dp,  end = 16.dp)
                .clip(RoundedCornerShape(0.dp, 0.dp, 7.dp, 7.dp))
                .background(Color.White),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            Text(
                text = "身份证号",
                modifier = Modifier.padding(start = 12.dp),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                color = Color.Black
            )
            // The Ascii keyboard offers the letter "X", so an ID whose last character is X can be
            // typed. Pasted text is still accepted because onValueChange does no
            // filtering.
            TextField(
                value = vm.getIdCard(),
                onValueChange = { vm.onIdCardChanged(it) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(fontSize = 13.sp),
                placeholder = { Text("请输入身份证号码") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Ascii
                ),
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    backgroundColor = Color.Transparent,
                    focusedLabelColor = AppColors.labelColor(),
                    unfocusedLabelColor = AppColors.labelColor(),
                    cursorColor = Color.Black,
                    textColor = Color.Black
                )
            )
        }

        Row(
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 12.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // weight(1f) gives the code field all width left over after the 108dp image. The first
            // padding keeps a 7dp gap that the white background does not paint, and the second
            // insets the text 12dp inside it.
            CustomTextField(
                value = vm.getInputCode(),
                onValueChange = { vm.onInputCodeChanged(it) },
                modifier = Modifier
                    .fillMaxWidth()
                    .height(44.dp)
                    .weight(1f)
                    .padding(end = 7.dp)
                    .background(Color.White, RoundedCornerShape(8.0.dp))
                    .padding(start = 12.0.dp),
                textStyle = TextStyle(fontSize = 13.sp),
                placeholder = { Text("验证码") },
                keyboardOptions = KeyboardOptions(
                    keyboardType = KeyboardType.Number
                ),
                singleLine = true,
                colors = TextFieldDefaults.textFieldColors(
                    focusedIndicatorColor = Color.Transparent,
                    unfocusedIndicatorColor = Color.Transparent,
                    backgroundColor = Color.Transparent,
                    focusedLabelColor = AppColors.labelColor(),
                    unfocusedLabelColor = AppColors.labelColor(),
                    cursorColor = Color.Black,
                    textColor = Color.Black
                )
            )

            // 验证码图片，Base64 编码，点击刷新
            if (vm.getCaptchaCode().isNotEmpty()) {
                // This decodes the Base64 image inside composition, so the decode repeats on every
                // recomposition while captchaCode is non-empty. Base64.decode throws
                // IllegalArgumentException on malformed input, and then no image is shown.
                val imageBitmap = runCatching {
                    // The same decode runs again when the image is tapped, once loadCaptcha
                    // changes the string getCaptchaCode returns.
                    val bytes = Base64.decode(vm.getCaptchaCode(), Base64.DEFAULT)
                    // BitmapFactory.decodeByteArray returns null when the bytes are not a decodable
                    // image, and no image is shown in that case.
                    BitmapFactory.decodeByteArray(bytes, 0, bytes.size)?.asImageBitmap()
                }.getOrNull()
                // When the image is null, the row holds only the code field, which then fills the
                // whole width through its weight.
                if (imageBitmap != null) {
                    Image(
                        bitmap = imageBitmap,
                        contentDescription = null,
                        modifier = Modifier
                            .height(44.dp)
                            .width(108.dp)
                            .clip(RoundedCornerShape(8.dp))
                            .background(Color.White)
                            .clickable { vm.loadCaptcha() }
                    )
                }
            }
        }

        // This Text is composed even when getErrorMessage returns an empty string, so the error
        // line takes no extra step to appear or clear; it just follows the view model's value.
        Text(
            text = vm.getErrorMessage(),
            modifier = Modifier.padding(start = 16.dp, top = 5.dp),
            fontSize = 12.sp,
            color = Color(0xFFEE3225)
        )

        // Only emptiness is checked, with no format or length rule. For example, name "A", ID "1"
        // and code "" gives false, while name "A", ID "1" and code "5" gives true.
        val isButtonEnabled = vm.getName() != "" && vm.getIdCard() != "" && vm.getInputCode() != ""
        // The enabled state draws the theme gradient, and the disabled state draws a fixed lighter
        // pair of colors. The background follows isButtonEnabled and does not follow any loading
        // or result state.
        val gradient = if (isButtonEnabled) Brush.horizontalGradient(
            listOf(AppColors.gradientStart(), AppColors.gradientEnd())
        ) else Brush.horizontalGradient(
            listOf(Color(0xFF82C0FB), Color(0xFFA099FB))
        )
        //提交认证按钮
        TextButton(
            onClick = { vm.submitVerify() },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 18.dp, end = 16.dp, bottom = 15.dp)
                .height(50.dp)
                .background(
                    brush = gradient,
                    shape = RoundedCornerShape(8.dp)
                ),
            enabled = isButtonEnabled
        ) {
            // The icon and label are centered as one group inside the full-width button, and the
            // white tint keeps the icon readable on either gradient.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Center,
            ) {
                //图标
                Image(
                    painter = painterResource(R.mipmap.ic_me_user_head),
                    contentDescription = null,
                    modifier = Modifier.width(20.dp).height(20.dp),
                    colorFilter = ColorFilter.tint(Color.White)
                )
                Text(
                    text = "开始实名认证",
                    color = Color.White,
                    fontSize = 16.sp,
                    modifier = Modifier.padding(start = 6.dp),
                )
            }
        }
    }

    // This check runs after the Column on every composition, so the first display starts a captcha
    // load. Each later recomposition that still finds an empty captcha string calls loadCaptcha
    // again.
    if (vm.getCaptchaCode().isEmpty()) {
        vm.loadCaptcha()
    }
}
