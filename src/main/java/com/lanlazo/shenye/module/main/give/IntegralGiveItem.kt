/*
 * Builds two list-item views for a screen that sends a balance to a friend. Each one wraps a
 * TransferViewModel and is drawn by calling the object with a LazyItemScope. IntegralGiveItem lets
 * the user pick between the CoCo and 椰分 wallets and shows the chosen balance. It also takes an
 * amount and displays the fee, rate and net figures that the view model derives from it.
 * IntegralGiveActionsItem takes the friend's phone number, enables the lookup button only once the
 * number is non-empty, and offers a scan entry point through the onGetUser and onScan callbacks.
 * Neither class keeps UI state of its own: every input is written into the view model, and what is
 * shown comes from reading it back on the next composition.
 */
package com.lanlazo.shenye.module.main.give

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
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextFieldColors
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import app.format.PriceFormatter
import app.theme.AppColors
import app.transfer.TransferViewModel
import com.lanlazo.shenye.R
import com.lanlazo.shenye.ui.components.CustomTextField

/**
 * Renders the wallet switch, the balance header and the amount card. Every value shown comes from
 * vm, so the same instance can be recomposed freely.
 */
internal class IntegralGiveItem(
    private val vm: TransferViewModel,
    private val dirty:      Int
) {

    /**
     * Both tabs write only vm.isCoCo. The highlighted tab, the balance and the unit label after
     * the amount heading all key off that one flag, so they switch together.
     */
    @Composable
    operator fun invoke(itemScope: LazyItemScope) {
        // Switch between the CoCo and 椰分 wallets
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp)
        ) {
            // Each tab takes weight 1f, so the two share the row width equally. Clickable comes
            // before background and padding, so the whole padded pill reacts to taps, not just the
            // text. The rounded corners sit on the outer side of each tab, so together the two
            // tabs form one pill.
            Text(
                "CoCo", fontSize = 16.sp, color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .clickable { vm.isCoCo = true }
                    .weight(1f)
                    .background(
                        if (vm.isCoCo) Color(0xFF293EC7) else Color(0x25293EC7),
                        RoundedCornerShape(topStart = 30.dp, bottomStart = 30.dp)
                    )
                    .padding(vertical = 7.dp)
            )
            // This mirrors the first tab with the colour test negated, so exactly one of the two
            // tabs carries the selected colour at any time.
            Text(
                "椰分", fontSize = 16.sp, color = Color.White,
                textAlign = TextAlign.Center,
                modifier = Modifier
                    .clickable { vm.isCoCo = false }
                    .weight(1f)
                    .background(
                        if (!vm.isCoCo) Color(0xFF293EC7) else Color(0x25293EC7),
                        RoundedCornerShape(topEnd = 30.dp, bottomEnd = 30.dp)
                    )
                    .padding(vertical = 7.dp)
            )
        }
        Text(
            text = "钱包余额", fontSize = 14.sp, color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp)
        )
        Text(
            text = if (vm.isCoCo) PriceFormatter.formatValue(vm.cocoBalance.toDouble()) else PriceFormatter.formatValue(
                vm.tpoint.toDouble()
            ), fontSize = 36.sp, color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 6.dp)
        )
        // Interpolates vm.issuerName after the fixed label; like the balance, it is read again on
        // each composition.
        Text(
            text = "发行方：${vm.issuerName}", fontSize = 12.sp, color = Color.White,
            textAlign = TextAlign.Center,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 3.dp)
        )

        // Padding is applied before background, so the first padding acts as an outer margin and
        // the white rounded card is drawn inside it.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .padding(15.dp, 13.dp, 15.dp, 15.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
        ) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
            ) {
                Text("转赠金额", color = AppColors.primaryText(), fontSize = 14.sp)
                // Echoes the wallet flag next to the amount heading, so the unit shown always
                // matches the selected tab.
                Text(
                    text = if(vm.isCoCo) " (CoCo)" else " (椰分)",
                    color = AppColors.primaryText(), fontSize = 12.sp
                )
            }

            // Amount input
            ConstraintLayout(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 10.dp)
            ) {
                // The field is fully controlled: it shows only what vm.money holds, so if
                // the assignment rejects or reshapes input, the typed text is replaced on the next
                // recomposition.
                BasicTextField(
                    value = vm.money,
                    onValueChange = { vm.money = it },
                    textStyle = TextStyle(
                        color = AppColors.primaryText(),
                        fontSize = 32.sp
                    ),
                    singleLine = true
                )
            }

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment     = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 8.dp)
                    .padding(horizontal = 20.dp)
            ) {
                Text("手续费", fontSize = 13.sp, color = AppColors.secondaryText())
                // The fee text is computed from the raw vm.money string through vm.formatAmount on
                // every composition, so it changes with each keystroke in the field above.
                Text(vm.formatAmount(vm.money), fontSize = 13.sp, color = AppColors.secondaryText())
            }

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment     = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 6.dp)
            ) {
                Text("费　率", fontSize = 13.sp, color = AppColors.secondaryText())
                // vm.getFeeHint() takes no argument, so this line depends only on view-model
                // state, not directly on the typed amount.
                Text(vm.getFeeHint(), fontSize = 13.sp, color = AppColors.secondaryText())
            }

            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment     = Alignment.Top,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp)
                    .padding(top = 6.dp, bottom = 10.dp)
            ) {
                Text("到账数量", fontSize = 13.sp, color = AppColors.secondaryText())
                // netAmount is read as a ready-made string. Whatever derives it from money lives
                // in the view model, and this row only reflects it on recomposition.
                Text(vm.netAmount, fontSize = 13.sp, color = AppColors.secondaryText())
            }
        }
    }
}

/**
 * Renders the friend-lookup card: a phone field, a query button gated on a non-empty number, and a
 * scan link. onGetUser and onScan are reached only through the action objects built below.
 */
internal class IntegralGiveActionsItem(
    private val vm: TransferViewModel,
    private val dirty: Int,
    private val onGetUser: () -> Unit,
    private val onScan: () -> Unit,
) {
    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
    ) {
        // Read once per composition; typing calls vm.updateInputPhone, and the new value comes back
        // through recomposition.
        val phone: String = vm.inputPhone
        val keyboardOptions: KeyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number)
        val textStyle: TextStyle = TextStyle(fontSize = 16.sp)
        // The transparent background and indicator colours remove the default filled look and
        // underline, leaving the circular border from the modifier as the only outline.
        val colors: TextFieldColors = TextFieldDefaults.textFieldColors(
            textColor = AppColors.primaryColor(),
            backgroundColor = Color.Transparent,
            cursorColor = AppColors.primaryColor(),
            focusedIndicatorColor = Color.Transparent,
            unfocusedIndicatorColor = Color.Transparent,
            focusedLabelColor = AppColors.labelColor(),
            unfocusedLabelColor = AppColors.labelColor(),
        )
        // These three values read vm.inputPhone directly rather than phone. An empty string
        // disables the button and picks the lighter text colour and gradient, while a single
        // character is enough to switch all three.
        val isPhoneNotEmpty: Boolean = vm.inputPhone.length > 0
        val buttonTextColor: Color =
            Color(if (vm.inputPhone.length > 0) 0xFF6752EA else 0xFF9F9CFC)
        val border: Brush =
            Brush.horizontalGradient(if (vm.inputPhone.length > 0) listOf(Color(
                0xFF1085F2
            ), Color(0xFF6753EB)) else listOf(Color(0xFF82C0FB), Color(0xFFA099FB)))
        // The order is padding, then background, then padding. The first 15dp keeps the card off
        // the screen edges, the white rounded background is drawn inside it, and the last 15dp
        // spaces the content from the card edge.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp)
                .background(Color.White, RoundedCornerShape(12.dp))
                .padding(15.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                text = "转赠好友",
                color = AppColors.textPrimary(),
                fontSize = 15.sp,
            )
            Spacer(Modifier.height(height = 15.dp))
            // The value is the snapshot read above, and every edit goes through
            // vm.updateInputPhone, so any filtering happens there. The trailing icon builds a new
            // ClearIconContent from vm and dirty on each composition and calls it at once. The
            // border comes before the inner padding, so the circle surrounds the padded text area.
            CustomTextField(
                value = phone,
                onValueChange = { text ->
                    vm.updateInputPhone(text)
                },
                modifier = Modifier
                    .padding(horizontal = 6.dp)
                    .fillMaxWidth()
                    .border(width = 0.5.dp, color = Color(0xFFC2C2C2), shape = CircleShape)
                    .padding(start = 16.dp, top = 12.dp, end = 16.dp, bottom = 12.dp),
                textStyle = textStyle,
                placeholderText = friendPhoneHint,
                trailingIcon = { ClearIconContent(vm, dirty)() },
                keyboardOptions = keyboardOptions,
                singleLine = true,
                colors = colors,
            )
            Spacer(modifier = Modifier.height(height = 15.dp))
            // clip(CircleShape) precedes clickable, so the press ripple is confined to the pill,
            // and the border after it draws the gradient outline on the same shape. When enabled
            // is false, taps are ignored while the text still shows.
            Text(
                text = "查询好友信息",
                color = buttonTextColor,
                fontSize = 17.sp,
                textAlign = TextAlign.Center,
                modifier = Modifier.padding(horizontal = 6.dp).fillMaxWidth().clip(CircleShape).clickable
                    (enabled = isPhoneNotEmpty, onClick = remember(vm, onGetUser) {
                    // remember keyed on vm and onGetUser keeps one QueryFriendAction across
                    // recompositions, so clickable gets a stable onClick. A new instance is
                    // created only when either key changes.
                    QueryFriendAction(vm, onGetUser)
                }).border(width = 1.dp, brush = border, shape = CircleShape)
                    .padding(top = 11.dp, bottom = 11.dp),
            )
            Row(
                modifier = Modifier.align(Alignment.CenterHorizontally).padding(top = 15.dp)
                    .clickable(onClick = remember(onScan) {
                    // The same pattern is keyed on onScan alone. Unlike the query button, the scan
                    // link is always enabled.
                    ScanFriendAction(onScan)
                }),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // contentDescription is null because the text next to the image already names the
                // action.
                Image(
                    painter = painterResource(id = R.drawable.ic_scan),
                    contentDescription = null,
                )
                Text(
                    text = "扫描好友资产码",
                    color = Color(0xFF473BFA),
                    fontSize = 14.sp,
                    modifier = Modifier.padding(start = 7.dp),
                )
            }
        }
    }
}
