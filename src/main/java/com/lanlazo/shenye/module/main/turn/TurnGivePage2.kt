/*
 * Builds a Compose screen for giving a chosen card to another user who is identified by a mobile
 * number. TurnGivePage2 stacks a native navigation bar, a scrolling list and a fixed bottom
 * button. The list shows either the selected card through TurnGiveCard2 or an empty tappable slot,
 * followed by the recipient form from TurnGiveFriend2. All three read shared state from the
 * CardTransferViewModel: card for the asset, transferTarget for the typed number, phone,
 * accountAddress and message for the lookup result, and isLoading for the overlay. The expected
 * order is to choose a card, enter or scan a number, query the friend and then confirm, because
 * the confirm button enables only once both card.id and phone are non-empty.
 */
package com.lanlazo.shenye.module.main.turn

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextButton
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.ui.components.CustomTextField
import com.lanlazo.shenye.ui.components.LoadingDialog
import com.lanlazo.shenye.utils.http.bean.CardBean
import app.theme.AppColors
import app.viewmodel.CardTransferViewModel

/**
 * Hosts the whole transfer page and holds no state of its own. Every condition it draws from is
 * read from vm, and each user intent leaves through a callback: onSelectorAsset to choose or
 * change a card, onGetUser and onScan to find the recipient, and onTurnGive for the final confirm.
 * onTurnGive defaults to a no-op, so a caller that omits it gets a confirm button that does
 * nothing when tapped.
 */
@Composable
fun TurnGivePage2(
    vm: CardTransferViewModel,
    onTurnGive: () -> Unit = {},
    onGetUser: () -> Unit,
    onScan: () -> Unit,
    onSelectorAsset: () -> Unit
) {
    // The light blue-grey background shows through the 15 dp gaps around the white card and friend
    // panels placed inside the list.
    Column(
        modifier = Modifier.background(Color(0xFFF5F8FE)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //导航栏
        AndroidView(
            factory = TurnGiveBarCreator()
        )
        // Height 0 plus weight 1 makes the list take all space left after the nav bar and the
        // bottom divider and button. The button therefore stays pinned at the bottom while the
        // list scrolls.
        LazyColumn(modifier = Modifier
            .fillMaxWidth()
            .height(0.dp)
            .weight(1f))
        {
            //数据详情
            item {
                // The card item and the placeholder item test the same vm.card.id in opposite
                // directions, so exactly one of them ever shows content, and both pass on the same
                // onSelectorAsset callback.
                TurnGiveCard2(
                    bean = vm.card,
                    onSelectorAsset = onSelectorAsset,
                )
            }
            //选择资产
            item {
                // A placeholder box with the same 158 dp height and 15 dp padding as the card area
                // is shown only while no card is chosen, so tapping the empty slot still opens
                // asset selection.
                if (vm.card.id.isEmpty()) {
                    // The slot has no content of its own. Its 16 dp white rounded corners match
                    // the background that TurnGiveCard2 draws, so the empty and filled states
                    // occupy a similar frame.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp)
                            .height(158.dp)
                            .background(color = Color.White, shape = RoundedCornerShape(16.dp))
                            .clickable { onSelectorAsset() }
                    )
                }
            }
            //转赠好友
            item {
                // The friend form receives vm itself rather than single values because it both
                // reads and writes the lookup fields transferTarget, phone and message.
                TurnGiveFriend2(
                    vm = vm,
                    onGetUser = onGetUser,
                    onScan = onScan
                )
            }

        }

        // A half-dp divider separates the scrolling content from the fixed bottom button.
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(0.5.dp)
            .background(color = AppColors.dividerColor())
        )
        // The look and the enabled flag of the button come from the same two checks. For example,
        // with a card chosen but phone still empty, the disabled gradient is drawn and taps are
        // ignored; once a lookup fills phone, both the bright gradient and the click become
        // active. The white background comes before the 26/8 dp padding, so it forms a wider
        // strip, while the gradient comes after the padding and height and fills only the inner 46
        // dp pill.
        TextButton(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.White)
                .padding(horizontal = 26.dp, vertical = 8.dp)
                .height(46.dp)
                .background(brush = if (vm.phone.isEmpty() || vm.card.id.isEmpty()) {
                    // These disabled colours are chosen when either phone or the card id is empty,
                    // which is the exact negation of the enabled expression further down.
                    Brush.horizontalGradient(
                        listOf(AppColors.buttonDisabledStartColor(), AppColors.buttonDisabledEndColor())
                    )
                } else {
                    Brush.horizontalGradient(
                        listOf(AppColors.buttonStartColor(), AppColors.buttonEndColor())
                    )
                }, shape = CircleShape),
            onClick = {
                onTurnGive()
            },
            enabled = (vm.phone.isNotEmpty() && vm.card.id.isNotEmpty()),
            shape = CircleShape,
            contentPadding = PaddingValues(horizontal = 0.dp, vertical = 0.dp)
        ) {
            // The label fills the button so its centred text sits in the middle of the 46 dp pill;
            // the content padding is zeroed for the same reason.
            Text(
                modifier = Modifier.fillMaxSize(),
                text = "转赠",
                fontSize = 16.sp,
                color = Color.White,
                textAlign = TextAlign.Center
            )
        }
    }
    // The loading dialog is drawn after the page column, so it sits over the whole page whenever
    // the view model reports loading.
    if (vm.isLoading){
        // This page never writes isLoading, so whether the dialog is hidden depends entirely on
        // the view model.
        LoadingDialog()
    }
}

/**
 * Draws the chosen card as layered content in one ConstraintLayout: a shop icon and name row, an
 * optional rarity label, the cover media, overlay labels for the card name and holding days, and a
 * change button that reuses onSelectorAsset. The vertical flow runs from shopIcon to precious 10
 * dp below it, then to the video and image 15 dp below precious, then to the videoCover marker 15
 * dp below the video, where the white background ends. Because the media hangs off precious, that
 * reference always receives a composable, either the rarity Text or a tiny Spacer.
 */
@Composable
fun TurnGiveCard2(bean: CardBean, onSelectorAsset: () -> Unit){
    // The card renders nothing when no card id is set; the placeholder item in the page handles
    // that case.
    if (bean.id.isNotEmpty()) {
        // The layout fills the list width. The side margins of 20 dp used below place content 5 dp
        // inside the white background, which is inset 15 dp by its padding.
        ConstraintLayout(modifier = Modifier
            .fillMaxWidth()
        ){
            // Some references, such as column and videoCover, are used as layout anchors rather
            // than for their names. Video and precious are always referenced by constraints, even
            // when their composables are skipped.
            val (bgView, imageBottom, shopIcon, video, image, column, name, day, cardName, precious, videoCover, button) = createRefs()

            //背景颜色
            Spacer(
                modifier = Modifier
                    .padding(15.dp)
                    .fillMaxWidth()
                    .height(0.dp)
                    .background(color = Color.White, shape = RoundedCornerShape(16.dp))
                    .constrainAs(bgView){
                        // The white background is height 0 and is only anchored at the bottom to
                        // the videoCover spacer. Its visible extent therefore comes from the
                        // constraint layout, and it ends 15 dp below the video.
                        bottom.linkTo(videoCover.bottom)
                    }
            )

            // The shop icon is the top-left anchor: the name, the number row and the rarity label
            // are all positioned relative to it. Cropping into a 34 dp square with 4 dp corners
            // keeps an image of any shape from distorting.
            AsyncImage(
                modifier = Modifier
                    .size(34.dp)
                    .clip(RoundedCornerShape(4.dp))
                    .constrainAs(shopIcon) {
                        // The top edge sits on the top of the layout, and the start is 20 dp in,
                        // so the icon lines up with the other 20 dp start margins of the card.
                        top.linkTo(parent.top)
                        start.linkTo(parent.start, margin = 20.dp)
                    },
                contentScale = ContentScale.Crop,
                model = bean.shopIcon,
                contentDescription = null
            )
            //视频封面
            if (bean.cover.isNotEmpty()){
                // The video player is created only when a cover exists. It is keyed on bean.cover,
                // so a later change to the cover creates a new player.
                key(bean.cover) {
                // AndroidView calls its factory only when the view is first created, so loadData
                // sees the cover value from that moment. With no update lambda, later
                // recompositions that keep the same cover reuse the existing player without
                // loading again.
                AndroidView(
                    modifier = Modifier
                        .height(158.dp)
                        .clip(RoundedCornerShape(12.dp))
                        .constrainAs(video) {
                            // These are the same anchor and margins that the article image below
                            // uses, so when a cover exists the video and the image occupy the same
                            // 158 dp band 15 dp below the rarity line.
                            top.linkTo(precious.bottom, margin = 15.dp)
                            start.linkTo(parent.start, margin = 20.dp)
                            end.linkTo(parent.end, margin = 20.dp)
                        },
                    factory = { context->
                        VideoPlayView(context).apply {
                            this.loadData(bean.cover, "")
                        }
                    }
                )
                }
            }

            //空白控件
            Spacer(
                modifier = Modifier
                    .height(0.1.dp)
                    .constrainAs(videoCover) {
                        // This near-zero-height spacer marks a point 15 dp below the video's
                        // bottom. The background ends there, which gives the card its bottom
                        // padding.
                        top.linkTo(video.bottom, margin = 15.dp)
                    }
            )

            //文章封面
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, end = 28.dp)
                    .height(158.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .constrainAs(image){
                        // The image shares the video's anchor and side margins. ContentScale.Fit
                        // shows the whole cover inside the 158 dp band and letterboxes it when its
                        // proportions differ.
                        top.linkTo(precious.bottom, margin = 15.dp)
                        start.linkTo(parent.start, margin = 20.dp)
                        end.linkTo(parent.end, margin = 20.dp)
                    },
                contentScale = ContentScale.Fit,
                model = bean.cover,
                contentDescription = null
            )
            //卡片背景
            Image(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 28.dp, end = 28.dp)
                    .constrainAs(imageBottom) {
                        // The bottom card artwork is pinned to the video's top edge, so it stacks
                        // behind the name and hold-day labels over the media.
                        top.linkTo(video.top)
                    },
                painter = painterResource(id = R.mipmap.bg_card_bottom),
                contentDescription = null,
            )

            //标题
            Text(
                modifier = Modifier
                    .constrainAs(name) {
                        // The name is aligned to the top of the icon and placed 8 dp after it. The
                        // number row uses the same 8 dp start, so both lines share one left edge.
                        top.linkTo(shopIcon.top)
                        start.linkTo(shopIcon.end, margin = 8.dp)
                    },
                text = bean.name,
                fontSize = 12.sp,
                color = Color.Black
            )
            //更换
            Text(
                modifier = Modifier
                    .border(
                        width = 0.5.dp,
                        color = AppColors.accentColor(),
                        shape = CircleShape
                    )
                    .padding(horizontal = 14.dp, vertical = 4.dp)
                    .clickable(onClick = {
                        onSelectorAsset()
                    })
                    .constrainAs(button) {
                        // The change button is centred on the name line rather than on the icon,
                        // and its 20 dp end margin mirrors the icon's 20 dp start margin.
                        centerVerticallyTo(name)
                        end.linkTo(parent.end, margin = 20.dp)
                    },
                text = "更换",
                color = AppColors.accentColor(),
                fontSize = 13.sp,
            )
            //卡编号
            Row(
                modifier = Modifier
                    .constrainAs(column) {
                        top.linkTo(name.bottom, margin = 5.dp)
                        start.linkTo(shopIcon.end, margin = 8.dp)
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ){
                // These two texts form one badge. The left label rounds only its start corners and
                // the number rounds only its end corners, so they join seamlessly.
                Text(
                    modifier = Modifier
                        .clip(
                            shape = RoundedCornerShape(
                                topStart = 2.dp,
                                topEnd = 0.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 2.dp
                            )
                        )
                        .background(
                            brush = Brush.horizontalGradient(
                                listOf(Color(0xFFF0C57D), Color(0xFFF8E2B1))
                            )
                        )
                        .padding(start = 6.dp, end = 5.dp),
                    text = "编号",
                    color = Color(0xFF824806),
                    fontSize = 10.sp,
                )

                // Unlike the filled label, this half is only outlined in gold and shows the card
                // number in a darker gold, so the pair reads as a key and a value.
                Text(
                    modifier = Modifier
                        .border(
                            width = 1.dp,
                            color = Color(0xFFF1C67F),
                            shape = RoundedCornerShape(
                                topStart = 0.dp,
                                bottomStart = 0.dp,
                                topEnd = 2.dp,
                                bottomEnd = 2.dp
                            )
                        )
                        .padding(start = 5.dp, end = 6.dp),
                    text = bean.cardNo,
                    color = Color(0xFFCB7F00),
                    fontSize = 10.sp,
                )
            }
            //持卡时间
            Text(
                modifier = Modifier
                    .clip(
                        shape = RoundedCornerShape(
                            topStart = 15.dp,
                            bottomStart = 15.dp
                        )
                    )
                    .background(
                        color = Color(0x50000000)
                    )
                    .padding(start = 11.dp, end = 7.dp, top = 2.dp, bottom = 2.dp)
                    .constrainAs(day) {
                        // The hold-day badge sits 15 dp above the video's bottom, aligned to its
                        // start. Only its start and bottom corners are rounded at 15 dp, giving a
                        // tab shape against the left edge.
                        start.linkTo(video.start)
                        // Worked example with the 158 dp video: the bottom of the badge sits 143
                        // dp below the video's top, while cardName starts 15 dp below that top.
                        // The name therefore marks the upper corner of the media and the badge the
                        // lower corner.
                        bottom.linkTo(video.bottom, margin = 15.dp)
                    },
                text = "持卡${bean.holdDay}天",
                color = Color.White,
                fontSize = 10.sp,
                textAlign = TextAlign.Center
            )
            //卡名称
            Text(
                modifier = Modifier
                    .constrainAs(cardName) {
                        // The card name overlays the top-left corner of the media, 15 dp down, in
                        // white so that it stands out against the artwork.
                        start.linkTo(video.start)
                        top.linkTo(video.top, margin = 15.dp)
                    },
                text = bean.cardName,
                color = Color.White,
                fontSize = 13.sp
            )
            //稀有度
            if (bean.medalLevelName.isNotEmpty()){
                // The rarity label is shown only when medalLevelName has text. It starts at the
                // icon's start edge, 10 dp below the icon.
                Text(
                    modifier = Modifier
                        .constrainAs(precious){
                            top.linkTo(shopIcon.bottom, margin = 10.dp)
                            start.linkTo(shopIcon.start)
                        },
                    text = bean.medalLevelName,
                    color = AppColors.titleColor(),
                    fontSize = 15.sp
                )
            } else {
                //计算占位高度
                Spacer(
                    modifier = Modifier
                        .height(0.1.dp)
                        .constrainAs(precious){
                            // This is the fallback for the precious reference, at the same 10 dp
                            // offset. Without a rarity the media therefore lands about 25 dp below
                            // the icon (10 + 0.1 + 15). With a rarity it lands 25 dp plus the
                            // height of the label.
                            top.linkTo(shopIcon.bottom, margin = 10.dp)
                        }
                )
            }
        }
    }
}

/**
 * Builds the recipient panel and the result area beneath it. Input flows through CustomTextField
 * into vm.updateTransferTarget, and the query button calls onGetUser and then vm.loadTurnGive. The
 * result area reads phone, accountAddress and message, which are filled elsewhere. Typing an
 * incomplete number or clearing the field wipes phone and message directly, which hides the result
 * block and disables the page's confirm button.
 */
@Composable
fun TurnGiveFriend2(
    vm: CardTransferViewModel,
    onGetUser: () -> Unit,
    onScan: () -> Unit
){
    // The 15 dp start and end padding comes before the white background and another 15 dp padding
    // comes after it. The panel is therefore inset 15 dp from the screen, and its content sits a
    // further 15 dp inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp)
            .background(color = Color.White, shape = RoundedCornerShape(12.dp))
            .padding(15.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        //转赠好友
        Text(text = "转赠好友",
            color = AppColors.titleColor(),
            fontSize = 15.sp
        )
        // The 15 dp spacers separate the title, the input and the query button.
        Spacer(modifier = Modifier.height(15.dp))
        //输入框
        CustomTextField(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .fillMaxWidth()
                .border(width = 0.5.dp, color = Color(0xFFC2C2C2), shape = CircleShape)
                .padding(start = 16.dp, end = 16.dp, top = 12.dp, bottom = 12.dp),
            value = vm.transferTarget,
            onValueChange = { value ->
                if (value.length <= 11){
                    // Only input of at most 11 characters is accepted; longer edits are dropped,
                    // so the field keeps its last value. Non-digits (e.g. pasted spaces or dashes)
                    // are stripped before storing, so "138 0000" becomes "1380000".
                    val numbers = value.filter { it.isDigit() }
                    // The view model receives only the digits, so vm.transferTarget can be shorter
                    // than the text the field just reported.
                    vm.updateTransferTarget(numbers)
                    // The length check uses the raw input, not the filtered digits. Once the entry
                    // is shorter than 11 characters, any looked-up friend and message are cleared,
                    // which also disables the transfer button because it needs a non-empty phone.
                    if (value.length < 11){
                        // At exactly 11 characters these lines are skipped. For example, deleting
                        // one digit from an 11-digit entry leaves 10 characters and clears the
                        // earlier result, while typing the 11th digit leaves any existing phone
                        // and message untouched.
                        vm.phone = ""
                        vm.message = ""
                    }
                }
            },
            textStyle = TextStyle(
                fontSize = 16.sp
            ),
            colors = TextFieldDefaults.textFieldColors(
                textColor = AppColors.inputTextColor(),
                backgroundColor = Color.Transparent,
                cursorColor = AppColors.inputTextColor(),
                focusedIndicatorColor = Color.Transparent,
                unfocusedIndicatorColor = Color.Transparent,
                unfocusedLabelColor = AppColors.hintColor(),
                focusedLabelColor = AppColors.hintColor(),
            ),
            label = { ("请输入手机号") },
            trailingIcon = {
                Box(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // Clearing through this icon empties the target and resets phone and
                    // message, like typing below 11 characters.
                    Image(
                        painter = painterResource(id = com.xuexiang.xui.R.drawable.xui_ic_action_navigation_clear),
                        contentDescription = null,
                        modifier = Modifier
                            .size(18.dp)
                            .align(Alignment.CenterEnd)
                            .clickable {
                                // After this tap transferTarget is empty, which also disables the
                                // query button below and switches it to its pale colours.
                                vm.updateTransferTarget("")
                                vm.phone = ""
                                vm.message = ""
                            }
                    )
                }
            },
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number), // 设置键盘只显示数字
            singleLine = true
        )
        Spacer(modifier = Modifier.height(15.dp))
        //查询
        Text(
            modifier = Modifier
                .padding(horizontal = 6.dp)
                .fillMaxWidth()
                .clip(shape = CircleShape)
                .clickable(
                    onClick = {
                        if (vm.transferTarget.isNotEmpty()) {
                            // The callback runs before the lookup starts, so the caller sees the
                            // query before the view model begins loading. The isNotEmpty check
                            // repeats the enabled flag to guard against a click landing as the
                            // state changes.
                            onGetUser()
                            vm.loadTurnGive()
                        }
                    },
                    enabled = vm.transferTarget.isNotEmpty()
                )
                .border(
                    width = 1.dp,
                    brush = if (vm.transferTarget.isNotEmpty()) {
                        // The bright gradient outline appears once a number has been entered, and
                        // the pale gradient and pale text are the matching idle style; all of them
                        // switch on transferTarget being non-empty. The clip comes before
                        // clickable in the chain, which keeps the press ripple inside the pill.
                        Brush.horizontalGradient(
                            listOf(Color(0xFF1085F2), Color(0xFF6753EB))
                        )
                    } else {
                        Brush.horizontalGradient(
                            listOf(Color(0xFF82C0FB), Color(0xFFA099FB))
                        )
                    },
                    shape = CircleShape
                )
                .padding(start = 0.dp, end = 0.dp, top = 11.dp, bottom = 11.dp),
            text = "查询好友信息",
            fontSize = 17.sp,
            color = if (vm.transferTarget.isNotEmpty()) {
                Color(0xFF6752EA)
            } else {
                Color(0xFF9F9CFC)
            },
            textAlign = TextAlign.Center
        )
        //二维码
        Row(
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = 15.dp)
                .clickable {
                    // Scanning is delegated entirely to the caller; the result is expected to
                    // reach the view model from outside this composable.
                    onScan()
                },
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The clickable comes after the 15 dp top padding in the Row's modifiers, so only the
            // icon and the label respond to taps, not the gap above them.
            Image(
                painter = painterResource(R.drawable.ic_scan),
                contentDescription = null
            )
            Text(
                modifier = Modifier.padding(start = 7.dp),
                text = "扫描好友资产码",
                fontSize = 14.sp,
                color = Color(0xFF473BFA)
            )
        }
    }
    //账号信息
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The message text comes from the view model's lookup and is cleared together with phone
        // when the input becomes incomplete.
        if (vm.message.isNotEmpty()){
            // This line is shown whenever message has text, independent of phone, so it can appear
            // even when the friend details below are absent.
            Text(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 18.dp, top = 20.dp, end = 18.dp),
                text = vm.message,
                fontSize = 15.sp,
                color = AppColors.messageColor(),
                textAlign = TextAlign.Center
            )
        }
        // The friend details and the confirmation sentence appear only after a lookup has filled
        // phone. The sentence combines the wallet address with the card number and name,
        // highlighting the card part.
        if (vm.phone.isNotEmpty()){
            // The number shown here is the phone from the lookup result, not the typed
            // transferTarget, so it appears only after the view model fills phone.
            Text(
                text = "好友账号：${vm.phone}",
                fontSize = 15.sp,
                color = AppColors.infoTextColor()
            )
            Spacer(modifier = Modifier.height(8.dp))
            // Top alignment keeps the label on the first line when a long address wraps, because
            // the address Text takes the width left after the label.
            Row(
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top,
            ) {
                Text(
                    text = "钱包地址：",
                    fontSize = 15.sp,
                    color = AppColors.infoTextColor()
                )
                Text(
                    text = vm.accountAddress,
                    fontSize = 15.sp,
                    color = AppColors.infoTextColor()
                )
            }
            Spacer(modifier = Modifier.height(20.dp))
            // Worked example: with accountAddress "A", cardNo "12" and cardName "N", the sentence
            // reads 您确定向A地址转赠 followed by the highlighted 编号12N. The card details come from
            // vm.card, the same object the card section draws.
            Text(
                text = buildAnnotatedString {
                    // The trailing space separates the address text from the highlighted card
                    // label that follows.
                    append("您确定向${vm.accountAddress}地址转赠 ")
                    withStyle(
                        style = SpanStyle(color = AppColors.highlightColor())
                    ) {
                        // The span wraps only the card part, and everything outside withStyle
                        // keeps the titleColor set on the Text.
                        append("编号${vm.card.cardNo}${vm.card.cardName}")
                    }
                },
                fontSize = 15.sp,
                color = AppColors.titleColor()
            )
        }
        // This 20 dp gap appears whether or not the friend block is present, so the warning keeps
        // a fixed distance from whatever comes before it.
        Spacer(modifier = Modifier.height(20.dp))
        // The irreversible-transfer warning is always shown, whether or not a friend has been
        // found.
        Text(
            modifier = Modifier.align(Alignment.CenterHorizontally),
            text = "温馨提示：一旦发起转赠，转赠后不可撤销",
            fontSize = 13.sp,
            color = Color(0xFFFF3A3A)
        )
        // The trailing 20 dp gap leaves space after the warning at the end of the list, above the
        // divider and the fixed button.
        Spacer(modifier = Modifier.height(20.dp))
    }
}
