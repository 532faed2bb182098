/*
 * Renders the asset package detail page as one vertical column built from the view model. The
 * sections are a header image, the name and price, the issue stock with an optional countdown, an
 * optional timed check-in reward panel that expands, asset information rows, and an activity
 * details heading. All content comes from vm.card and the countdown strings vm.tagName, days,
 * hours, minutes and seconds. The only value this code writes is vm.isExpanded, which the check-in
 * row's text and arrow flip. The store-benefit row and the medal row start other screens through
 * their static start methods when tapped.
 */
package com.lanlazo.shenye.module.main.asset_package

import android.view.View
import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import app.theme.AppColors
import app.transform.BlurTransformation
import app.format.BoxUtils
import app.format.PriceFormatter
import app.countdown.AssetPackageViewModel

/**
 * Holds no local state, so every recomposition rereads the view model. Sections whose data is
 * empty, zero or missing are left out, not drawn blank.
 */
@Composable
fun AssetPackageCompose(vm:AssetPackageViewModel ) {
    // bean and vm.card point to the same object during one pass, so the code below uses both names
    // for the same data.
    val bean = vm.card
    Column(modifier = Modifier.fillMaxSize().background(Color.White)) {
        // Header of fixed 225dp height with two stacked layers. Children of a Box draw in order,
        // so the later AsyncImage sits on top of the blurred view.
        Box(modifier = Modifier.fillMaxWidth().height(225.dp),
            contentAlignment = Alignment.Center
        ) {
            // The blurred backdrop goes through a plain ImageView because the blur is a Glide
            // bitmap transformation, not a Compose modifier. Glide runs inside update, which is
            // called after factory creates the view. With no image URL the backdrop is skipped.
            if(bean.activityImg.isNotEmpty()){
                AndroidView(factory = { ImageView(it)},
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(225.dp),
                    update = { imageView ->
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(imageView.context)
                            .load(bean.activityImg)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(20,3))) // 应用模糊
                            .into(imageView)
                    })
            }
            // Draws the same image with ContentScale.Fit over the center-cropped blurred copy.
            // Where the image's aspect ratio leaves empty bands, the blurred version of itself
            // shows through. It is composed even when activityImg is empty.
            AsyncImage(
                model = bean.activityImg,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(225.dp),
                contentScale = ContentScale.Fit
            )
        }

        // Product name, bold, with the full width minus 16dp on each side. Long names wrap because
        // no maxLines is set.
        Text(text = bean.name,
            modifier = Modifier
                .padding(start = 16.dp, end = 16.dp, top = 20.dp)
                .fillMaxWidth(),
            color = AppColors.textPrimary(),
            fontSize = 17.sp,
            fontWeight = FontWeight.Bold
        )
        // Price row. The currency sign and the amount are separate Text nodes so they can have
        // different sizes, 17sp and 22sp.
        Row(
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp, top = 10.dp)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically
        ){
            // The 2dp top padding nudges the smaller sign down, so that under CenterVertically it
            // lines up closer to the baseline of the larger amount.
            Text(text ="¥ ",
                modifier = Modifier.padding(top = 2.dp),
                color = AppColors.accent(),
                fontSize = 17.sp,
                fontWeight = FontWeight.Bold)
            // How the number is shown, such as decimals or grouping, is decided entirely by
            // PriceFormatter.toMoney.
            Text(text = PriceFormatter.toMoney(bean.price),
                color = AppColors.accent(),
                fontSize = 22.sp,
                fontWeight = FontWeight.Bold)
        }

        // SpaceBetween pushes the issue pill to the start and the countdown to the end. When there
        // is no countdown, only the pill remains at the start.
        Row(modifier = Modifier
            .padding(start = 15.dp, end = 15.dp, top = 10.dp)
            .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // Two Texts form one two-tone pill. The first rounds only its start corners and the
            // second only its end corners. For stock 500 it reads "发行 | 500份".
            Row(verticalAlignment = Alignment.Top, horizontalArrangement = Arrangement.Start){
                Text(
                    text="发行",
                    modifier = Modifier
                        .clip(RoundedCornerShape(topStart =4.dp, bottomStart = 4.dp))
                        .background(Color(0xFFFBE6BA))
                        .padding(start = 6.dp,end = 7.dp,top = 1.5.dp,bottom = 1.5.dp),
                    color = Color(0xFF926300),
                    fontSize = 11.sp,
                )
                // The stock is interpolated as is, with no formatting, so the count shows exactly
                // as it is stored.
                Text(
                    text="${bean.stock}份",
                    modifier = Modifier
                        .clip(RoundedCornerShape(topEnd =4.dp,bottomEnd = 4.dp))
                        .background(Color(0xFFFFF9EB))
                        .padding(start = 7.dp,end = 8.dp,top = 1.5.dp,bottom = 1.5.dp),
                    color = Color(0xFFBC8000),
                    fontSize = 11.sp,
                )
            }

            // The whole countdown group, label and timer digits, appears only when tagName is
            // non-empty.
            if(vm.tagName.isNotEmpty()){
                Row(
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start
                ){
                    Text(text = vm.tagName,
                        modifier = Modifier.padding(start = 0.dp,end = 10.dp,top = 0.dp),
                        color = AppColors.countdown(),
                        fontSize = 14.sp)

                    // The day box and its 天 suffix are hidden only when days equals the exact
                    // string "00". A value like "0" or "000" would still show. For days "02",
                    // hours "05", minutes "12", seconds "30" this reads 02天05:12:30. With days
                    // "00" it reads 05:12:30.
                    if(vm.days != "00"){
                        Text(text = vm.days,
                            modifier = Modifier
                                .background(AppColors.countdown(), RoundedCornerShape(2.dp))
                                .padding(1.dp,1.dp,2.dp, 2.dp),
                            color = Color.White,
                            fontSize = 12.sp)

                        Text(text = "天",
                            modifier = Modifier.padding(2.dp),
                            color = AppColors.countdown(),
                            fontSize = 12.sp)
                    }

                    // Hours, minutes and seconds always render inside the countdown group as white
                    // digits on countdown-colored boxes. They are joined by the two colon Texts.
                    Text(text = vm.hours,
                        modifier = Modifier
                            .background(AppColors.countdown(), RoundedCornerShape(2.dp))
                            .padding(1.dp,1.dp,2.dp, 2.dp),
                        color = Color.White,
                        fontSize = 12.sp)

                    Text(text = ":",
                        modifier = Modifier.padding(2.dp),
                        color = AppColors.countdown(),
                        fontSize = 12.sp)

                    Text(text = vm.minutes,
                        modifier = Modifier
                            .background(AppColors.countdown(), RoundedCornerShape(2.dp))
                            .padding(1.dp,1.dp,2.dp,2.dp),
                        color = Color.White,
                        fontSize = 12.sp)

                    Text(text = ":",
                        modifier = Modifier.padding(2.dp),
                        color = AppColors.countdown(),
                        fontSize = 12.sp)

                    Text(text = vm.seconds,
                        modifier = Modifier
                            .background(AppColors.countdown(), RoundedCornerShape(2.dp))
                            .padding(1.dp,1.dp,2.dp,2.dp),
                        color = Color.White,
                        fontSize = 12.sp)

                }

            }
        }
        // The timed check-in section needs a non-empty card id and at least one entry in
        // limitTimeActivityDetailList. Otherwise the divider, header and panel are all skipped.
        if (vm.card.id.isNotEmpty()&& vm.card.limitTimeActivityDetailList.size>0){
            // Padding comes before height and background, so the 15dp gap stays transparent and
            // only a 0.5dp hairline below it is painted.
            Spacer(modifier = Modifier.padding(top = 15.dp).fillMaxWidth().height(0.5.dp).background(AppColors.divider()))
            Row(modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 11.dp, vertical = 20.dp),
                verticalAlignment = Alignment.CenterVertically){
                // Badge with a horizontal orange-to-red gradient, painted behind the text in a 2dp
                // rounded shape.
                Text(
                    text = "限时打卡",
                    modifier = Modifier
                        .background(Brush.linearGradient(colors = listOf(Color(0xFFFF974B),Color(0xFFFF4B4B))), RoundedCornerShape(2.dp))
                        .padding(start = 4.dp, end = 4.dp,top = 2.dp,bottom =3.dp),
                    color = Color.White,
                    fontSize = 12.sp,
                )
                // width(0.dp) with weight(1f) gives this text all the space left between the badge
                // and the arrow, so the arrow stays pinned to the end. Tapping the text flips the
                // same flag as tapping the arrow, so both act as one toggle.
                Text(text = "购买后限时到店打卡可额外获得积分奖励",
                    modifier = Modifier
                        .padding(start = 12.dp)
                        .width(0.dp)
                        .weight(1f)
                        .clickable { vm.isExpanded = !vm.isExpanded },
                    color = AppColors.textSecondary(),
                    fontSize = 14.sp )
                // The down arrow shows while collapsed and the up arrow while expanded. The
                // clickable lambda is the same flip as on the description text.
                Icon(painter = painterResource(id = if (!vm.isExpanded)
                    R.drawable.ic_me_down else R.drawable.ic_me_up),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 2.dp)
                        .clickable { vm.isExpanded = !vm.isExpanded },
                    tint = Color(0xFF3D3D3D))

            }
            // The expanded content has two parts: a 60dp track with one marker per check-in
            // window, then a list of reward lines.
            if(vm.isExpanded){
                // Modifier order matters here. The first padding insets the panel 80dp from the
                // start and 50dp from the end. The rounded background fills that inset area, the
                // height fixes it at 60dp, and the final padding insets the children.
                ConstraintLayout(modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 80.dp, end = 50.dp)
                    .background(Color(0xFFFFF9F7), RoundedCornerShape(6.dp))
                    .height(60.dp)
                    .padding(start = 6.dp, end = 5.dp)) {
                    // Both the track and the marker row are centered vertically on the parent, so
                    // the markers overlay the track rather than stacking under it.
                    val (timesLimittimego,timesLimittimego1) = createRefs()

                    // 进度条背景
                    Spacer(modifier = Modifier
                        .fillMaxWidth()
                        .height(6.dp)
                        .background(Color(0xFFFFDED3), RoundedCornerShape(3.dp))
                        .constrainAs(timesLimittimego) {
                            centerVerticallyTo(parent)
                        })

                    // SpaceAround gives each check-in window an equal share of the width. With
                    // three entries, the three markers get equal space on both sides.
                    Row(modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 6.dp, end = 5.dp)
                        .constrainAs(timesLimittimego1) {
                            centerVerticallyTo(parent)
                        },
                        horizontalArrangement = Arrangement.SpaceAround,
                        verticalAlignment = Alignment.Top) {
                        // One column per entry, in list order. The list order therefore sets the
                        // left-to-right order of the markers.
                        vm.card.limitTimeActivityDetailList.forEach {
                            Column(modifier = Modifier
                            ,horizontalAlignment = Alignment.CenterHorizontally) {
                                // The label is the entry's punchTime plus "h", so punchTime 24
                                // shows 24h above the marker image.
                                Text(text = "${it.punchTime}h", modifier = Modifier.padding(bottom = 3.dp), color = AppColors.textPrimary(), fontSize = 12.sp)
                                Image(painter = painterResource(id = R.mipmap.ic_yuan_zichanbao), contentDescription = null)

                            }

                        }

                    }
                }

                // The 82dp start padding lines this list up with the panel's 80dp inset plus about
                // the panel's inner padding.
                Column(modifier = Modifier.padding(start = 82.dp, top = 10.dp)) {
                    // The accent header line means earlier use gives a larger reward. It is shown
                    // once, above the per-entry lines.
                    Text(text = "越早使用奖励越丰厚", modifier = Modifier.padding(bottom = 5.dp), color = AppColors.accent(), fontSize = 13.sp)

                    // One line per entry: the hours, the formatted incentive amount and the
                    // currency name for its integralType. For punchTime 24 it reads 24h内使用获赠, then
                    // the amount and the currency name.
                    vm.card.limitTimeActivityDetailList.forEach {
                        Text(text = "${it.punchTime}h内使用获赠${PriceFormatter.format(it.incentiveAmount)}${BoxUtils.instance.getCurrencyName(it.integralType)}", modifier = Modifier.padding(bottom = 5.dp), color = AppColors.accent(), fontSize = 13.sp)
                    }
                }
            }


        }


        // A 20dp vertical gap, then a full-width 10dp band in the section background color that
        // separates the blocks.
        Spacer(modifier = Modifier.width(1.dp).height(20.dp))
        Spacer(modifier = Modifier.fillMaxWidth().height(10.dp).background(AppColors.sectionBackground()))
        Text(
            text = "资产信息",
            modifier = Modifier.padding(15.dp),
            color = AppColors.textPrimary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The store-benefit row appears only when cardName is non-empty. Tapping anywhere in it
        // starts CardTGNFRDetailsActivity with the card id and shop id.
        if(vm.card.cardName.isNotEmpty()){
            val cardName = bean.cardName

            ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).clickable { CardTGNFRDetailsActivity.start(vm.card.id,vm.card.shopId) }) {
                // All seven refs are used. The layout is an icon with a title on its right, a
                // full-width subtitle below the title, and 详情 plus an arrow at the end.
                val (assetInformation1,assetInformation2,cardIvCenterIm,cardIvCenterText,asset_information_image111,cardIvCenter222,asset_information_image) = createRefs()
                // An invisible View stretched from the parent top to the bottom of the closing
                // spacer. fillToConstraints makes it as tall as the row, and its end edge is the
                // anchor that the subtitle and the arrow align to.
                AndroidView(factory = { View(it) },
                    modifier = Modifier.fillMaxWidth().constrainAs(assetInformation1) {
                        top.linkTo(parent.top)
                        bottom.linkTo(assetInformation2.bottom)
                        height = Dimension.fillToConstraints
                    })
                Image(painter = painterResource(id = R.mipmap.ic_asset_ddqy),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(cardIvCenterIm) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    })
                Text(text = "到店权益",
                    modifier = Modifier.constrainAs(cardIvCenterText) {
                        top.linkTo(cardIvCenterIm.top)
                        start.linkTo(cardIvCenterIm.end)
                    },
                    color = AppColors.textPrimary(),
                    fontSize = 15.sp)
                // width 0 with fillToConstraints makes the subtitle span from the icon's end to
                // the row's end. A long card name then wraps instead of running past the row.
                Text(text = "${cardName}",
                    modifier = Modifier.width(0.dp).constrainAs(asset_information_image111) {
                        top.linkTo(cardIvCenterText.bottom)
                        start.linkTo(cardIvCenterIm.end)
                        end.linkTo(assetInformation1.end)
                        width = Dimension.fillToConstraints
                    },
                    color = AppColors.textPrimary(),
                    fontSize = 12.sp)


                // The chevron is pinned to the row end at the icon's top. The 详情 label is then
                // chained to the chevron's start.
                Icon(painter = painterResource(id = R.drawable.ic_right_5_9),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(asset_information_image) {
                        top.linkTo(cardIvCenterIm.top)
                        end.linkTo(assetInformation1.end)
                    },
                    tint = AppColors.textHint())

                Text(text = "详情",
                    modifier = Modifier.constrainAs(cardIvCenter222) {
                        top.linkTo(cardIvCenterIm.top)
                        end.linkTo(asset_information_image.start)
                    },
                    color = AppColors.textHint(),
                    fontSize = 12.sp)

                // This 1dp spacer under the subtitle is what the backdrop's bottom links to. The
                // row's height therefore follows the subtitle's wrapped height, plus 1dp.
                Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).constrainAs(assetInformation2) {
                    top.linkTo(asset_information_image111.bottom)
                })
            }
        }

        if(vm.card.medalEquityCardName.isNotEmpty()){
            // The same layout as the store-benefit row, shown only when a medal name exists.
            // Tapping opens CardNFRDetailsActivity with medalEquityCardId and a fixed second
            // argument of 1.
            ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp).clickable { CardNFRDetailsActivity.start(vm.card.medalEquityCardId,1) }) {
                val (assetInformation1,assetInformation2,cardIvCenterIm,cardIvCenterText,asset_information_image111,cardIvCenter222,asset_information_image) = createRefs()
                AndroidView(factory = { View(it) },
                    modifier = Modifier.fillMaxWidth().constrainAs(assetInformation1) {
                        top.linkTo(parent.top)
                        bottom.linkTo(assetInformation2.bottom)
                        height = Dimension.fillToConstraints
                    })
                Image(painter = painterResource(id = R.mipmap.ic_asset_szxz),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(cardIvCenterIm) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    })
                Text(text = "数字勋章",
                    modifier = Modifier.constrainAs(cardIvCenterText) {
                        top.linkTo(cardIvCenterIm.top)
                        start.linkTo(cardIvCenterIm.end)
                    },
                    color = AppColors.textPrimary(),
                    fontSize = 15.sp)
                // Subtitle meaning the named medal is given once after purchase. The *1 is literal
                // text, not a computed count.
                Text(text = "购买后赠送${vm.card.medalEquityCardName}*1",
                    modifier = Modifier.width(0.dp).constrainAs(asset_information_image111) {
                        top.linkTo(cardIvCenterText.bottom)
                        start.linkTo(cardIvCenterIm.end)
                        end.linkTo(assetInformation1.end)
                        width = Dimension.fillToConstraints
                    },
                    color = AppColors.textPrimary(),
                    fontSize = 12.sp)

                Icon(painter = painterResource(id = R.drawable.ic_right_5_9),
                    contentDescription = null,
                    modifier = Modifier.constrainAs(asset_information_image) {
                        top.linkTo(cardIvCenterIm.top)
                        end.linkTo(assetInformation1.end)
                    },
                    tint = AppColors.textHint())

                Text(text = "详情",
                    modifier = Modifier.constrainAs(cardIvCenter222) {
                        top.linkTo(cardIvCenterIm.top)
                        end.linkTo(asset_information_image.start)
                    },
                    color = AppColors.textHint(),
                    fontSize = 12.sp)

                Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).constrainAs(assetInformation2) {
                    top.linkTo(asset_information_image111.bottom)
                })
            }
        }

        // The points row appears only when incentiveAmount is positive. Unlike the two rows above,
        // it has no click handler.
        if(vm.card.incentiveAmount > 0){
            ConstraintLayout(modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp)) {
                val (assetInformation1,assetInformation2,asset1,assetInformation3,asset2,asset_information_image,assetInformation4) = createRefs()
                AndroidView(factory = { View(it) },
                    modifier = Modifier.fillMaxWidth().constrainAs(assetInformation1) {
                        top.linkTo(parent.top)
                        bottom.linkTo(assetInformation2.bottom)
                        height = Dimension.fillToConstraints
                    })
                // The icon depends on integralType. Exactly "1" picks ic_asset_coco. Any other
                // value, including an empty string, picks ic_asset_yf.
                Image(painter = painterResource(if(vm.card.integralType=="1") R.mipmap.ic_asset_coco else R.mipmap.ic_asset_yf), contentDescription = null,
                    modifier = Modifier.constrainAs(asset1) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    })
                // The currency name lookup is done by BoxUtils.instance from integralType. The
                // subtitle below uses the same lookup, so both show the same name.
                Text(text = "${BoxUtils.instance.getCurrencyName(vm.card.integralType)}",
                    modifier = Modifier.constrainAs(assetInformation3) {
                        top.linkTo(asset1.top)
                        start.linkTo(asset1.end)
                    },
                    color = AppColors.textPrimary(),
                    fontSize = 15.sp)
                // The subtitle says the formatted incentiveAmount of that currency is given after
                // purchase. For example, a positive amount with type "1" shows the formatted
                // amount followed by that type's currency name.
                Text(text = "购买后赠送${PriceFormatter.format(vm.card.incentiveAmount)}${BoxUtils.instance.getCurrencyName(vm.card.integralType)}",
                    modifier = Modifier.width(0.dp).constrainAs(asset2) {
                        top.linkTo(assetInformation3.bottom)
                        start.linkTo(asset1.end)
                        end.linkTo(assetInformation1.end)
                        width = Dimension.fillToConstraints
                    },
                    color = AppColors.textPrimary(),
                    fontSize = 12.sp)

                // The issuer label sits on the title line and spans from the currency name's end
                // to the row's end. With maxLines 1, ellipsis and end alignment, a long issuer
                // name is cut short and stays right-aligned instead of wrapping.
                Text(text = "积分发行方：${vm.card.issuerName}",
                    modifier = Modifier.width(0.dp).constrainAs(asset_information_image) {
                        top.linkTo(asset1.top)
                        start.linkTo(assetInformation3.end)
                        end.linkTo(assetInformation1.end)
                        width = Dimension.fillToConstraints
                    },
                    color = AppColors.textHint(),
                    fontSize = 12.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    textAlign = TextAlign.End)



                // The closing 1dp spacer under the subtitle sets the row's height through the
                // backdrop's bottom link, as in the rows above.
                Spacer(modifier = Modifier.fillMaxWidth().height(1.dp).constrainAs(assetInformation2) {
                    top.linkTo(asset2.bottom)
                })
            }

        }

        // The 15dp top padding is applied before the background, so it stays a transparent gap
        // above the 10dp colored band.
        Spacer(modifier = Modifier
            .padding(top = 15.dp, start = 0.dp, end = 0.dp, bottom = 0.dp)
            .fillMaxWidth()
            .height(10.dp)
            .background(AppColors.sectionBackground())
        )

        // Heading for the activity details, with 20dp above and below. It is the last element of
        // the column.
        Text(
            text = "活动详情",
            modifier = Modifier.padding(top = 20.dp, start = 15.dp, bottom = 20.dp),
            color = AppColors.textPrimary(),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )

    }
}
