package com.lanlazo.shenye.module.main.turn

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.ui.components.CustomTextField
import com.lanlazo.shenye.ui.components.LoadingDialog
import com.lanlazo.shenye.utils.http.bean.CardBean
import app.theme.AppColors
import app.viewmodel.CardTransferViewModel

@Composable
fun TurnGivePage(vm: CardTransferViewModel, onTurnGive: () -> Unit = {}, onGetUser: () -> Unit) {
    Column(
        modifier = Modifier.background(Color(4294507519L)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start) {
        // The factory runs once when the view is first created; later recompositions do not call
        // TurnGiveActionBarFactory again.
        AndroidView(TurnGiveActionBarFactory)
        LazyColumn(content = {
            item {
                TurnGiveCard(vm.card)
            }
            item {
                TurnGiveFriend(vm, onTurnGive, onGetUser)
            }
        })
    }
    // The loading dialog is emitted after the Column rather than inside it, so it sits above the
    // whole page while vm.isLoading is true.
    if (vm.isLoading){
        LoadingDialog()
    }
}
@Composable
fun TurnGiveFriend(vm: CardTransferViewModel, onTurnGive: () -> Unit = {}, onGetUser: () -> Unit) {
    // Nothing is drawn until a card with a non-empty id is loaded, so the transfer form cannot
    // appear for a blank card.
    if (vm.card.id.isNotEmpty()) {
        return Box(
            modifier = Modifier.fillMaxWidth(),
            contentAlignment = Alignment.TopStart) {
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(8.0.dp, 0.dp, 7.0.dp, 0.dp),
                painter = painterResource(id = R.mipmap.bg_turn_give_friend),
                contentDescription = null,
                alignment = Alignment.Center,
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(35.dp, 25.dp, 35.dp, 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(
                    color = AppColors.textPrimary(),
                    fontSize = 15.0.sp,
                    text = "转赠好友"
                )
                Spacer(modifier = Modifier.height(15.0.dp))
                CustomTextField(
                    single = true,
                    value = vm.transferTarget,
                    onValueChange = {
                        if (it.length <= 11) {
                            // The length check runs on the raw input before digits are filtered,
                            // so pasted text longer than 11 characters is dropped whole rather
                            // than trimmed; non-digit characters still count toward that limit.
                            val changed = it.filter { it.isDigit() } != vm.transferTarget
                            vm.updateTransferTarget(it.filter { it.isDigit() })
                            // Any edit that changes the number or leaves fewer than 11 characters
                            // clears the looked-up id, message and phone, so a result from an
                            // earlier number never stays shown against a different number.
                            if (it.length < 11 || changed) {
                                vm.id = ""
                                vm.message = ""
                                vm.phone = ""
                            }
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .border(0.5.dp, Color(0xffc2c2c2), CircleShape)
                        .padding(16.0.dp, 12.0.dp),
                    keyboardOptions = KeyboardOptions(keyboardType =  KeyboardType.Number),
                    textStyle = TextStyle(fontSize = 16.0.sp),
                    placeholder = { loginHintLambda() },
                    colors = TextFieldDefaults.textFieldColors(
                        textColor = AppColors.inputText(),
                        backgroundColor = Color.Transparent,
                        cursorColor = AppColors.inputText(),
                        focusedIndicatorColor = Color.Transparent,
                        unfocusedIndicatorColor = Color.Transparent,
                        focusedLabelColor = AppColors.inputLabel(),
                        unfocusedLabelColor = AppColors.inputLabel()
                    ),
                    trailingIcon = {
                        Box(
                            modifier = Modifier.fillMaxSize()
                        ) {
                            // The clear icon resets vm.id, message and phone, which hides the
                            // confirmation block and disables the transfer button; the typed
                            // target stays as it is.
                            Image(
                                painter = painterResource(com.xuexiang.xui.R.drawable.xui_ic_action_navigation_clear),
                                contentDescription = null,
                                modifier = Modifier
                                    .size(18.dp)
                                    .align(Alignment.CenterEnd)
                                    .clickable(
                                        onClick = {
                                            vm.id = ""
                                            vm.message = ""
                                            vm.phone = ""
                                        }
                                    )
                            )
                        }
                    }

                )
                Spacer(modifier = Modifier.height(15.0.dp))
                Text(
                    textAlign = TextAlign.Center,
                    fontSize = 17.0.sp,
                    modifier = Modifier
                        .fillMaxWidth()
                        .clip(CircleShape)
                        .clickable(
                            onClick = {
                                if (vm.transferTarget.isNotEmpty()) {
                                    // onGetUser runs before vm.loadTurnGive, so any work the
                                    // caller does there happens ahead of the lookup request;
                                    // nothing is sent while the target field is empty.
                                    onGetUser()
                                    vm.loadTurnGive()
                                }
                            },
                            enabled = vm.transferTarget.isNotEmpty()
                        )
                        .border(
                            width = 1.0.dp,
                            brush = Brush.horizontalGradient(
                                listOf(
                                    if (vm.transferTarget.isNotEmpty()) Color(
                                        0xff1085f2
                                    ) else Color(0xff82c0fb),
                                    if (vm.transferTarget.isNotEmpty()) Color(
                                        0xff6753eb
                                    ) else Color(0xffa099fb)
                                )
                            ),
                            shape = CircleShape
                        )
                        .padding(0.dp, 11.0.dp),
                    text = "查询好友信息",
                    color = Color(if (vm.transferTarget.isNotEmpty()) 0xff6752ea else 0xff9f9cfc)
                )
            }

            // The message and the friend details are drawn into the same Box over the background
            // image, placed by large top paddings rather than stacked, so their offsets are tied
            // to the image height.
            if (vm.message.isNotEmpty()) {
                Text(
                    text = vm.message, fontSize = 15.0.sp,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(18.0.dp, 256.0.dp, 18.0.dp),
                    color = AppColors.textSecondary()
                )
            }
            // A non-empty phone is the signal that a lookup succeeded; it shows the confirmation
            // block, pushes the notice down and enables the transfer button.
            if (vm.phone.isNotEmpty()) {

                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(20.0.dp, 222.0.dp, 20.0.dp, 0.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start) {

                    Text(
                        color = AppColors.textSecondary(),
                        fontSize = 15.0.sp,
                        text = "好友姓名：${vm.phone}"
                    )
                    Spacer(modifier = Modifier.height(8.0.dp))
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text(
                            color = AppColors.textSecondary(),
                            fontSize = 15.0.sp,
                            text = "钱包地址："
                        )
                        Text(
                            color = AppColors.textSecondary(),
                            fontSize = 15.0.sp,
                            text = "${vm.accountAddress}"
                        )
                    }
                    Spacer(modifier = Modifier.height(20.0.dp))
                    Text(
                        color = AppColors.textPrimary(),
                        fontSize = 15.0.sp,
                        text = buildAnnotatedString {
                            // The confirmation text interpolates accountAddress and the card
                            // fields directly, so an empty address produces the sentence with
                            // nothing between the surrounding words.
                            append("您确定向${vm.accountAddress}地址转赠1张")
                            withStyle(style = SpanStyle(color = Color(0xff1557f2))) {
                                append("编号${vm.card.cardNo}${vm.card.cardName}")
                            }
                        }
                    )

                }
            }
            // The top padding moves from 338 dp to 378 dp when the friend block is shown, giving
            // the extra 40 dp the confirmation lines need above the notice.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(18.0.dp, if (vm.phone.isNotEmpty()) 378.0.dp else 338.0.dp, 18.0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start) {
                Text(
                    color = Color(0xffff3a3a),
                    fontSize = 13.0.sp,
                    text = "温馨提示：\n" +
                            "一旦发起NFR转赠，转赠后不可撤销，将不再显示数字藏品"
                )
                // The button calls onTurnGive with no arguments; the target and card are read by
                // the caller, and the button is only enabled once phone is non-empty.
                TextButton(
                    onClick = {
                        onTurnGive()
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(18.0.dp, 20.0.dp)
                        .height(46.0.dp)
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    if (vm.phone.isNotEmpty()) AppColors.gradientStart() else AppColors.disabledGradientStart(),
                                    if (vm.phone.isNotEmpty()) AppColors.gradientEnd() else AppColors.disabledGradientEnd()
                                )
                            ),
                            shape = CircleShape
                        ),
                    enabled = vm.phone.isNotEmpty(),
                    shape = CircleShape,
                    contentPadding = PaddingValues(0.0.dp, 0.0.dp)
                ) {
                    textButtonLambda()
                }
            }
        }
    }
}
@Composable
fun TurnGiveCard(bean: CardBean) {
    // An empty id means the card has not loaded, so the whole card section is skipped.
    if (bean.id.isNotEmpty()) {
        return ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            val (ivBg, ivBottomBg, ivShopIcon, cover, iv, layout2, tvShopName, tvDay, tvCardName, spacer2, spacer) = createRefs()
            // The background uses zero height with fillToConstraints, so its size comes entirely
            // from the span between the spacer's bottom and the parent's bottom.
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(0.dp)
                    .padding(8.0.dp, 0.dp,7.0.dp,0.dp)
                    .constrainAs(ivBg) {
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        top.linkTo(spacer.bottom)
                        bottom.linkTo(parent.bottom)
                        width = Dimension.fillToConstraints
                        height = Dimension.fillToConstraints
                    },
                painter = painterResource(id = R.mipmap.bg_turn_give_card),
                contentDescription = null,
                contentScale = ContentScale.FillBounds,
                alignment = Alignment.Center
            )
            AsyncImage(modifier = Modifier.size(34.0.dp)
                .clip(RoundedCornerShape(4.0.dp))
                .constrainAs(ivShopIcon) {
                    start.linkTo(parent.start, 8.0.dp)
                    bottom.linkTo(parent.bottom)
                },
                model = bean.shopIcon,
                contentDescription = null,
                contentScale = ContentScale.Crop
            )
            // The cover view is only added when a cover URL exists; constraints elsewhere that
            // link to cover then refer to a reference with no placed composable.
            if (bean.cover.isNotEmpty()) {
                // TurnGiveCoverFactory is called once per view creation, so a later change to bean
                // does not rebuild this view.
                AndroidView(
                    factory = TurnGiveCoverFactory(bean),
                    modifier = Modifier
                        .height(158.0.dp)
                        .clip(RoundedCornerShape(12.0.dp))
                        .constrainAs(cover) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top, 46.0.dp)
                            bottom.linkTo(spacer2.top)
                        }
                )
            }
            // A 0.1 dp spacer acts as an anchor: the background image starts at its bottom. Its
            // second top link replaces the first, so it ends up tied to the cover's bottom.
            Spacer(
                modifier = Modifier
                    .height(0.1.dp)
                    .constrainAs(spacer) {
                        start.linkTo(parent.start, 28.0.dp)
                        top.linkTo(parent.top)
                        top.linkTo(cover.bottom)
                    }
            )
            AsyncImage(modifier = Modifier
                .fillMaxWidth()
                .padding(28.0.dp, 0.dp,28.0.dp,0.dp)
                .height(158.0.dp)
                .clip(RoundedCornerShape(12.0.dp))
                .constrainAs(iv) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    // Linking 120 dp above spacer2 places this image over the area the cover
                    // occupies, since spacer2 also bounds the cover from below.
                    top.linkTo(spacer2.top, (-120).dp)
                },
                model = bean.cover, contentDescription = null,
                contentScale = ContentScale.Fit
            )
            Image(
                modifier = Modifier.fillMaxWidth().padding(28.0.dp, 0.dp,28.0.dp,0.dp).constrainAs(ivBottomBg) {
                    start.linkTo(parent.start)
                    top.linkTo(cover.top)
                },
                painter = painterResource(id = R.mipmap.bg_card_bottom),
                contentDescription = null,
                contentScale = ContentScale.Fit,
                alignment = Alignment.Center,
            )
            Text(
                color = Color.Black,
                fontSize = 12.0.sp,
                modifier = Modifier.constrainAs(tvShopName) {
                    start.linkTo(ivShopIcon.end, 2.0.dp)
                    top.linkTo(ivShopIcon.top)
                },
                text = bean.name
            )

            Row(
                modifier = Modifier.constrainAs(layout2) {
                    start.linkTo(parent.start, 32.0.dp)
                    top.linkTo(tvShopName.bottom, (-10).dp)
                    // The negative margins let the number row overlap the shop name and sit below
                    // the shop icon instead of being pushed apart by them.
                    bottom.linkTo(ivShopIcon.bottom, (-20).dp)
                }, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    color = Color(0xff824806),
                    fontSize = 10.0.sp,
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart = 2.0.dp, bottomStart = 2.0.dp))
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(
                                    Color(
                                        0xfff0c57d
                                    ), Color(
                                        0xfff8e2b1
                                    )
                                )
                            )
                        )
                        .padding(6.0.dp, 0.0.dp, 5.0.dp),
                    text = "编号"
                )
                Text(
                    color = Color(0xffcb7f00),
                    fontSize = 10.0.sp,
                    modifier = Modifier
                        .border(
                            1.0.dp,
                            Color(0xfff1c67f),
                            RoundedCornerShape(topEnd = 2.0.dp, bottomEnd = 2.0.dp)
                        )
                        .padding(5.0.dp, 0.0.dp, 6.0.dp),
                    text = bean.cardNo
                )
            }
            // Constraint modifiers here follow clip, background and padding, so the padding is
            // part of the measured label and the rounded start edge lines up with the cover's end.
            Text(
                color = Color.White,
                fontSize = 10.0.sp,
                modifier = Modifier
                    .clip(RoundedCornerShape(topStart = 15.0.dp, bottomStart = 15.0.dp))
                    .background(Color(0x50000000))
                    .padding(11.0.dp, 2.0.dp,7.0.dp,2.0.dp).constrainAs(tvDay) {
                        end.linkTo(cover.end)
                        top.linkTo(cover.top)
                    },
                textAlign = TextAlign.Center,
                text = "持卡${bean.holdDay}天"
            )

            Text(
                color = Color.White,
                fontSize = 13.0.sp,
                modifier = Modifier.constrainAs(tvCardName) {
                    end.linkTo(cover.end, 39.0.dp)
                    bottom.linkTo(cover.bottom, 13.0.dp)
                },
                text = bean.cardName
            )
            // spacer2 is always created, either as the medal text or as a tiny spacer, because the
            // cover and the large image both link to it; without either the layout would lose that
            // anchor.
            if (bean.medalLevelName.isNotEmpty()) {
                Text(
                    color = AppColors.textPrimary(),
                    fontSize = 15.0.sp,
                    modifier = Modifier.constrainAs(spacer2) {
                        end.linkTo(parent.end, 39.0.dp)
                        top.linkTo(ivShopIcon.top)
                    },
                    text = bean.medalLevelName
                )
            }else{
                // Uses the same constraints as the medal text so the layout above keeps the same
                // vertical position whether or not a medal name exists.
                Spacer(
                    modifier = Modifier
                        .height(0.1.dp)
                        .constrainAs(spacer2) {
                            end.linkTo(parent.end, 39.0.dp)
                            top.linkTo(ivShopIcon.top)
                        }
                )
            }
        }
    }
}
