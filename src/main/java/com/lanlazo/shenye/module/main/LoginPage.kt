/*
 * Builds the phone sign-in screen in Compose. It reads every field and flag from the
 * LoginViewModel and sends every edit and tap back to it, so the view model holds the screen's
 * state across recompositions. The MainCompose host supplies the agreement popup that gates the
 * three actions, and LoginField draws both input boxes the same way.
 */
package com.lanlazo.shenye.module.main

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.theme.AppColors
import app.viewmodel.LoginViewModel
import com.lanlazo.shenye.module.main.agreement.AgreementActivity
import com.lanlazo.shenye.ui.MainCompose
import me.share.utils.ActionBar

/**
 * Sign in with phone and SMS code, or with WeChat. Without the agreement ticked, each action first
 * shows the agreement popup, whose confirm continues it (1 send code, 2 sign in, 3 WeChat).
 * onBack leaves without signing in.
 */
@Composable
fun LoginPage(
    vm: LoginViewModel = viewModel(),
    activity: MainCompose,
    onBack: () -> Unit
) {
    // Columns stack top to bottom from the start edge, and the white background fills the whole
    // screen behind the fields.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The factory runs once, when the view is first created, so the back listener keeps the
        // onBack passed at that time even if later recompositions pass another.
        AndroidView(factory = { context ->
            ActionBar(context).apply {
                applyStatusBarPadding()
                setTitleText("登录", false)
                setOnBackClickListener { onBack() }
            }
        })

        Text(
            text = "手机号登录",
            modifier = Modifier.padding(start = 24.dp, top = 30.dp, bottom = 20.dp),
            fontSize = 24.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black
        )

        // Each keystroke goes to updatePhone and the field shows vm.phone, so typed text appears
        // only once the view model stores it.
        LoginField(vm.phone, "请输入手机号", KeyboardType.Phone) { vm.updatePhone(it) }

        Row(
            modifier = Modifier.padding(end = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The weight lets the code field take all the width the send-code text leaves over.
            Column(modifier = Modifier.weight(1f)) {
                LoginField(vm.verifyCode, "请输入验证码", KeyboardType.Number) { vm.updateVerifyCode(it) }
            }
            // The label comes from vm.codeButtonText, so the view model alone decides what this
            // text shows.
            Text(
                text = vm.codeButtonText,
                modifier = Modifier.clickable {
                    // Unticked, the tap opens the popup with 1 instead of sending, so sendCode
                    // runs only once the agreement is accepted.
                    if (vm.isPrivacyChecked) vm.sendCode() else activity.showAgreementPopup(vm, 1)
                },
                fontSize = 14.sp,
                color = AppColors.linkColor()
            )
        }

        Row(
            modifier = Modifier.padding(start = 12.dp, top = 10.dp, end = 24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The box shows vm.isPrivacyChecked and writes the new value back; this is the same
            // flag that all three actions test before running.
            Checkbox(checked = vm.isPrivacyChecked, onCheckedChange = { vm.updatePrivacyChecked(it) })
            Text(text = "我已阅读并同意", fontSize = 12.sp, color = AppColors.labelColor())
            Text(
                text = "《用户协议》",
                modifier = Modifier.clickable { AgreementActivity.start("神椰用户服务协议", "1") },
                fontSize = 12.sp,
                color = AppColors.linkColor()
            )
            Text(
                text = "《隐私政策》",
                modifier = Modifier.clickable { AgreementActivity.start("神椰隐私保护协议", "2") },
                fontSize = 12.sp,
                color = AppColors.linkColor()
            )
        }

        Text(
            text = "登录",
            modifier = Modifier
                .padding(start = 24.dp, top = 30.dp, end = 24.dp)
                .fillMaxWidth()
                .background(Color(0xFF1774FF), RoundedCornerShape(8.dp))
                .clickable {
                    // Ticked, the button calls login directly; unticked, it opens the popup with
                    // code 2.
                    if (vm.isPrivacyChecked) vm.login() else activity.showAgreementPopup(vm, 2)
                }
                .padding(vertical = 12.dp),
            fontSize = 16.sp,
            color = Color.White,
            textAlign = TextAlign.Center
        )

        // Takes all the leftover height, pushing the WeChat link to the bottom of the screen.
        Spacer(modifier = Modifier.weight(1f))

        Text(
            text = "微信登录",
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 40.dp)
                .clickable {
                    // Ticked, this calls clearSession on the view model; unticked, it opens the
                    // popup with code 3.
                    if (vm.isPrivacyChecked) vm.clearSession() else activity.showAgreementPopup(vm, 3)
                },
            fontSize = 14.sp,
            color = AppColors.labelColor()
        )
    }
}

/**
 * Stateless: the field shows value and hands each edit to onChange, so the caller must store the
 * new text for it to appear.
 */
@Composable
private fun LoginField(value: String, hint: String, type: KeyboardType, onChange: (String) -> Unit) {
    // The transparent background lets the white page show through, and singleLine keeps Enter from
    // adding a second line.
    TextField(
        value = value,
        onValueChange = onChange,
        modifier = Modifier
            .padding(start = 24.dp, end = 24.dp)
            .fillMaxWidth()
            .height(56.dp),
        placeholder = { Text(hint) },
        singleLine = true,
        keyboardOptions = KeyboardOptions(keyboardType = type),
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = Color.Black,
            textColor = Color.Black
        )
    )
}
