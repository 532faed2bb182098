/*
 * Builds the upper part of a details page in Jetpack Compose, reading every value from
 * vm.homeDigital and keeping no state of its own. ParadiseDetailsTop2 stacks a banner, the name,
 * the price and stock badge, and an asset strip, then a series of optional sections, each shown
 * only when its field in homeDigital passes a check. TopItemTop draws the small icon, title and
 * note header that opens each section, and TopItem draws one tappable row inside the commodity and
 * NFR lists. Clicks are never handled here: they go out through the onRule, onJackpotLucky,
 * onToShopDetails and onToNFRDetails callbacks, so the caller decides where to navigate.
 */
package com.lanlazo.shenye.module.main.paradise

import android.widget.ImageView
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.CornersImageView
import com.lanlazo.shenye.utils.http.bean.CommodityListBean
import com.lanlazo.shenye.utils.http.bean.NFRListBean
import app.format.PriceFormatter
import app.transform.BlurTransformation
import app.prefs.UserPrefs
import app.theme.AppColors
import app.card.list.HomeDigitalViewModel

@Composable
fun ParadiseDetailsTop2(vm: HomeDigitalViewModel, onRule: () -> Unit, onJackpotLucky: () -> Unit, onToShopDetails: (String, String) -> Unit, onToNFRDetails: (String, String) -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
    ) {
        // A Box draws its children in order, so the blurred Glide view sits underneath and the
        // AsyncImage is painted on top of it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
        ) {
            // The blurred layer is added only when activityImg is not empty. Glide loads the same
            // URL with a blur transformation and CENTER_CROP, so the blurred copy fills the whole
            // 225dp band.
            if (vm.homeDigital.activityImg.isNotEmpty()) {
                // AndroidView hosts the View-based CornersImageView inside Compose. The factory
                // creates it once, and update runs again on recomposition, which makes Glide
                // reload whenever activityImg changes.
                AndroidView(
                    factory = { CornersImageView(it) },
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(225.dp),
                    update = { imageView ->
                        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                        Glide.with(imageView.context)
                            .load(vm.homeDigital.activityImg)
                            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
                            .into(imageView)
                    }
                )
            }
            // Fit scales the whole image into the band without cropping. Any space left at the
            // sides or the top and bottom therefore shows the blurred, cropped copy from
            // underneath. This layer is added even when activityImg is empty.
            AsyncImage(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(225.dp),
                model = vm.homeDigital.activityImg,
                contentDescription = null,
                contentScale = ContentScale.Fit
            )

        }
        Text(
            modifier = Modifier
                .padding(start = 16.dp, top = 20.dp, end = 16.dp)
                .fillMaxWidth(), text = vm.homeDigital.name, color = AppColors.textPrimary(), fontSize = 17.sp, fontWeight = FontWeight.Bold
        )
        Row(
            modifier = Modifier
                .padding(start = 15.dp, top = 10.dp, end = 15.dp)
                .fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The currency sign is a smaller, separate Text. The 2dp top padding lowers it to sit
            // nearer the baseline of the larger 22sp amount.
            Text(
                modifier = Modifier.padding(top = 2.dp), text = "¥ ", color = AppColors.accent(), fontSize = 17.sp, fontWeight = FontWeight.Bold
            )
            // PriceFormatter.toMoney turns sellPrice into the displayed amount string.
            Text(
                text = PriceFormatter.toMoney(vm.homeDigital.sellPrice), color = AppColors.accent(), fontSize = 22.sp, fontWeight = FontWeight.Bold
            )
            // The zero-width spacer with weight 1f takes up all the leftover width, which pushes
            // the stock badge to the right edge of the row.
            Spacer(modifier = Modifier.width(0.dp).weight(1f))
            // The two-part stock badge appears only when stock is above zero. Zero or a negative
            // stock leaves the right side of the row empty.
            if (vm.homeDigital.stock > 0) {
                Row {
                    // The left half rounds only its start corners and the right half only its end
                    // corners. Side by side they read as one pill with two background colours.
                    Text(
                        modifier = Modifier
                            .clip(RoundedCornerShape(topStart = 4.dp, bottomStart = 4.dp))
                            .background(Color(0xFFFBE6BA))
                            .padding(start = 6.dp, top = 1.5.dp, end = 7.dp, bottom = 1.5.dp),
                        text = "发行",
                        fontSize = 11.sp,
                        color = Color(0xFF926300)
                    )
                    Text(
                        modifier = Modifier
                            .clip(RoundedCornerShape(topEnd = 4.dp, bottomEnd = 4.dp))
                            .background(Color(0xFFFFF9EB))
                            .padding(start = 7.dp, top = 1.5.dp, end = 8.dp, bottom = 1.5.dp),
                        text = vm.homeDigital.stock.toString() + "份",
                        fontSize = 11.sp,
                        color = Color(0xFFBC8000)
                    )
                }

            }

        }
        // The points-deduction note appears only when integralDiscountType is "2". integralType
        // "1" names the unit "CoCo", and any other value gives "椰分". For example,
        // integralUseAmount 100 with integralType "1" and integralDiscountMoney 10 yields "(" +
        // getValue(100) + "CoCo可抵扣" + getValue(10) + "元)".
        if (vm.homeDigital.integralDiscountType == "2") {
            Text(
                modifier = Modifier.padding(start = 15.dp, top = 6.dp),
                text = "(" + PriceFormatter.getValue(vm.homeDigital.integralUseAmount) + (if (vm.homeDigital.integralType == "1") "CoCo" else "椰分") + "可抵扣" + PriceFormatter.getValue(vm.homeDigital.integralDiscountMoney) + "元)",
                color = AppColors.textSecondary(),
                fontSize = 13.sp
            )
        }
        // Padding comes before the height and background, so only the 0.5dp line is coloured and
        // the vertical padding stays transparent space around it.
        Spacer(
            modifier = Modifier
                .padding(top = 20.dp, bottom = 16.dp)
                .fillMaxWidth()
                .height(0.5.dp)
                .background(Color(0xFFDEDEDE))
        )
        //可获资产
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(70.dp)
                .padding(start = 10.dp, end = 10.dp, bottom = 15.dp)
                .background(color = Color(0xFFFFF7EC), shape = RoundedCornerShape(6.dp))
                .padding(start = 16.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The parent Row applies padding, then the rounded background, then padding again. The
            // outer padding insets the tinted card from the screen edges and its bottom, and the
            // inner 16dp start padding indents this icon inside the card.
            Image(painter = painterResource(R.drawable.ic_ke_huo_zc), contentDescription = "可获资产")
            Spacer(modifier = Modifier
                .padding(start = 17.dp, end = 10.dp)
                .width(0.5.dp)
                .height(45.dp)
                .background(Color(0xFFDCCDBB)))

            // This LazyRow holds a single item. It calls ParadiseDetailsTop2Item(vm) and invokes
            // the result with the item's LazyItemScope as this, so the row's contents come from
            // that call and can scroll sideways.
            LazyRow {
                item {

                    ParadiseDetailsTop2Item(vm)(this)
                }
            }
        }
        // This 10dp band painted in the page background colour separates the asset strip from the
        // asset-information heading.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(10.dp)
                .background(AppColors.pageBackground())
        )
        Text(
            modifier = Modifier.padding(15.dp), text = "资产信息", color = AppColors.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.Bold,
        )
        Spacer(modifier = Modifier.height(5.dp))
        //数字勋章
        if (vm.homeDigital.medalAwardType == "1") {
            // The medal section appears only when medalAwardType is exactly "1". It shows
            // medalAwardAmount over a badge image, followed by text that includes the industry
            // name.
            TopItemTop(
                Img = R.drawable.ic_paradise_khzc_xz, title = "数字勋章", content = "(使用权益后将获得勋章贡献点）"
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 20.dp, end = 0.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // TopStart is only the Box's default. Each Text then uses align to pin itself to
                // the top centre or bottom centre of the 59dp badge image, so the amount sits near
                // the top and the "贡献点" label near the bottom.
                Box(
                    contentAlignment = Alignment.TopStart, modifier = Modifier.padding(end = 10.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_paradise_v2_szxz), contentDescription = null, modifier = Modifier.size(59.dp)
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 12.dp)
                            .align(Alignment.TopCenter), text = PriceFormatter.getValue(vm.homeDigital.medalAwardAmount), color = Color(0xFF9D6800), fontSize = 16.sp, fontWeight = FontWeight.Bold
                    )
                    Text(
                        modifier = Modifier
                            .padding(bottom = 2.5.dp)
                            .align(Alignment.BottomCenter), text = "贡献点", color = Color.White, fontSize = 12.sp,
                    )
                }
                Text(
                    text = "可用于兑换&提升${vm.homeDigital.industry}行业勋章等级", fontSize = 14.sp, color = AppColors.textPrimary()
                )
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 20.dp)
                    .height(0.5.dp)
                    .background(AppColors.divider())
            )
        }
        //商品列表
        val cList1: List<CommodityListBean>? = vm.homeDigital.commodityList1
        // isNullOrEmpty smart-casts cList1 to non-null inside the block. A null or empty list
        // hides the header, the rows and the trailing divider together.
        if (!cList1.isNullOrEmpty()) {
            // The 4dp bottom padding on list headers makes up for the 16dp top padding that every
            // TopItem row already has.
            TopItemTop(
                Img = R.drawable.ic_paradise_khzc_czdd, title = "超值到店", content = "(购买宝箱后激活权益：获得到店权益码）", bottom = 4.dp
            )
            // Each commodity is one TopItem. The value label is "价值¥" followed by the formatted
            // originalPrice. The details click passes commodityId and verificationType to
            // onToShopDetails.
            cList1.forEach { cl ->
                TopItem(img = cl.img, name = cl.commodityName, value = "价值¥" + PriceFormatter.getValue(cl.originalPrice), onClick = {
                    onToShopDetails(cl.commodityId, cl.verificationType)
                })
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 20.dp)
                    .height(0.5.dp)
                    .background(AppColors.divider())
            )
        }
        val cList2: List<CommodityListBean>? = vm.homeDigital.commodityList2
        // The second commodity list works the same way as the first, with its own header and icon.
        // Both lists navigate through the same onToShopDetails callback.
        if (!cList2.isNullOrEmpty()) {
            TopItemTop(
                Img = R.drawable.ic_paradise_khzc_yyyc, title = "椰椰邮差", content = "(购买宝箱后激活权益：产品快递上门）", bottom = 4.dp
            )
            cList2.forEach { cl ->
                TopItem(img = cl.img, name = cl.commodityName, value = "价值¥" + PriceFormatter.getValue(cl.originalPrice), onClick = {
                    onToShopDetails(cl.commodityId, cl.verificationType)
                })
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 20.dp)
                    .height(0.5.dp)
                    .background(AppColors.divider())
            )
        }

        //权益NFR
        val nfr1: List<NFRListBean>? = vm.homeDigital.nfrlist1
        // NFR rows pass an empty value, so the accent label is blank, but its weighted space still
        // pushes the details link to the right. A click passes functionType first and equityCardId
        // second to onToNFRDetails.
        if (!nfr1.isNullOrEmpty()) {
            TopItemTop(
                Img = R.mipmap.ic_paradise_khzc_nfr, title = "权益NFR", content = "(使用权益后将获得以下权益NFR）", bottom = 4.dp
            )
            nfr1.forEach { cl ->
                TopItem(img = cl.img, name = cl.cardName, value = "", onClick = {
                    onToNFRDetails(cl.functionType, cl.equityCardId)
                })
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 20.dp)
                    .height(0.5.dp)
                    .background(AppColors.divider())
            )
        }

        //勋章NFR
        val nfr2: List<NFRListBean>? = vm.homeDigital.nfrlist2
        // This is the same layout as the previous NFR list, fed from nfrlist2 and with a different
        // header icon and text.
        if (!nfr2.isNullOrEmpty()) {
            TopItemTop(
                Img = R.mipmap.ic_order_new_xznfr, title = "勋章NFR", content = "(使用权益后将获得以下勋章NFR）", bottom = 4.dp
            )
            nfr2.forEach { cl ->
                TopItem(img = cl.img, name = cl.cardName, value = "", onClick = {
                    onToNFRDetails(cl.functionType, cl.equityCardId)
                })
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 20.dp)
                    .height(0.5.dp)
                    .background(AppColors.divider())
            )

        }
        //awardType 1 CoCo 其他 椰分
        if (vm.homeDigital.awardType != "3" && vm.homeDigital.awardAmount > 0) {
            // The award section shows only when awardType is not "3" and awardAmount is above
            // zero. awardType "1" picks the CoCo name and icon, and every other value picks "椰分"
            // and its icon. The same assetName appears in the header title and under the amount on
            // the badge.
            val assetName = if (vm.homeDigital.awardType == "1") "CoCo" else "椰分"
            TopItemTop(
                Img = if (vm.homeDigital.awardType == "1") R.drawable.ic_paradise_khzc_coco else R.drawable.ic_paradise_khzc_tf, title = assetName, content = "(使用权益后将获得星禾数字资产）"
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 20.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Three texts are stacked on the 59dp badge image: a label near the top, the
                // formatted awardAmount 17dp down, and assetName pinned to the bottom.
                Box(
                    contentAlignment = Alignment.TopStart, modifier = Modifier.padding(end = 10.dp)
                ) {
                    Image(
                        painter = painterResource(id = R.mipmap.ic_paradise_v2_szjc), contentDescription = null, modifier = Modifier.size(59.dp)
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 3.5.dp)
                            .align(Alignment.TopCenter),
                        text = "最高可获",
                        color = Color(0xFFFE3847),
                        fontSize = 10.sp,
                    )
                    Text(
                        modifier = Modifier
                            .padding(top = 17.dp)
                            .align(Alignment.TopCenter),
                        text = PriceFormatter.getValue(vm.homeDigital.awardAmount),
                        color = Color(0xFFCD3535),
                        fontSize = 16.sp,
                        fontWeight = FontWeight.Bold
                    )
                    Text(
                        modifier = Modifier
                            .padding(bottom = 1.dp)
                            .align(Alignment.BottomCenter),
                        text = assetName,
                        color = Color.White,
                        fontSize = 12.sp,
                    )

                }
                Column {

                    Text(
                        text = "获取勋章&提升勋章等级可提升资产获取数量", fontSize = 14.sp, color = AppColors.textPrimary()
                    )
                    Spacer(modifier = Modifier.height(8.dp))
                    // Only customers, as reported by UserPrefs.isCustomer(), see a bonus line. A
                    // positive customerStimulate shows the medal bonus, and otherwise the industry
                    // bonus is shown. For example, customerStimulate 0.0 with industryStimulate 5
                    // shows "行业加成：+" + getValue(5) + "%". Non-customers get a single space, so the
                    // Text still takes up a line.
                    Text(
                        text = if (UserPrefs.isCustomer()) {
                            if (vm.homeDigital.customerStimulate > 0.0) "勋章加成：+" + PriceFormatter.getValue(vm.homeDigital.customerStimulate) + "%"
                            else "行业加成：+" + PriceFormatter.getValue(vm.homeDigital.industryStimulate) + "%"
                        } else " ",
                        fontSize = 12.sp,
                        color = AppColors.accent()
                    )

                }
            }
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 20.dp, bottom = 20.dp)
                    .height(0.5.dp)
                    .background(AppColors.divider())
            )


        }

//jackpotType 2 幸运奖池
        if (vm.homeDigital.jackpotType == 2) {
            // jackpotWord and jackpotUtil match for asset types "1" and "2". They differ only in
            // the fallback: jackpotWord becomes "现金" for the headline and jackpotUtil becomes "元"
            // as the unit after the current amount. For example, with type "3" the unit text reads
            // " 元".
            val jackpotWord =
                if (vm.homeDigital.jackpotAssetType == "1") "椰分" else if (vm.homeDigital.jackpotAssetType == "2") "CoCo" else "现金"
            val jackpotUtil = if (vm.homeDigital.jackpotAssetType == "1") "椰分" else if (vm.homeDigital.jackpotAssetType == "2") "CoCo" else "元"
            TopItemTop(
                Img = R.drawable.ic_paradise_khzc_xyjc, title = "幸运奖池", content = "(购买宝箱可参与奖池瓜分）"
            )
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 17.dp, top = 20.dp, end = 15.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                Image(
                    painter = painterResource(id = R.mipmap.ic_paradise_v2_xyjc), contentDescription = null, modifier = Modifier
                        .padding(end = 10.dp)
                        .size(59.dp)
                )
                Column(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // The headline always puts "元" before jackpotWord, whatever the asset type.
                    Text(
                        text = "最高瓜分价值" + PriceFormatter.getValue(vm.homeDigital.jackpotAmount) + "元" + jackpotWord, fontSize = 14.sp, color = AppColors.textPrimary()
                    )
                    Spacer(modifier = Modifier.height(7.dp))

                    // Only the label "当前奖池：" uses the base 12sp secondary colour. The amount span
                    // changes both size to 15sp and colour. The unit span changes only the colour,
                    // so it stays at the base 12sp.
                    Text(
                        buildAnnotatedString {
                            append("当前奖池：")
                            withStyle(style = SpanStyle(fontSize = 15.sp, color = AppColors.accent())) {
                                append(PriceFormatter.getValue(vm.homeDigital.currentJackpotAmount))
                            }

                            withStyle(style = SpanStyle(color = AppColors.accent())) {
                                append(" $jackpotUtil")
                            }
                        }, color = AppColors.textSecondary(), fontSize = 12.sp
                    )
                    Spacer(modifier = Modifier.height(7.dp))

                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The status text is clickable whatever jackpotStatus is, but the handler
                        // calls onJackpotLucky only when the status is "2". Any other status shows
                        // "待开奖" and ignores taps.
                        Text(
                            text = if (vm.homeDigital.jackpotStatus == "2") "已开奖" else "待开奖", modifier = Modifier.clickable {
                                // 只有已开奖时，点击才触发跳转
                                if (vm.homeDigital.jackpotStatus == "2") {
                                    onJackpotLucky()
                                }
                            }, color = AppColors.textTertiary(), fontSize = 13.sp
                        )
                        // The arrow appears only for status "2", so it is the only case where a
                        // visible cue matches a tap that does something.
                        if (vm.homeDigital.jackpotStatus == "2") {
                            Icon(
                                painter = painterResource(id = R.drawable.ic_me_card_right), contentDescription = null, modifier = Modifier
                                    .padding(start = 4.dp)
                                    .clickable {
                                        onJackpotLucky()
                                    }, // 同步点击
                                tint = AppColors.textTertiary() // 同步颜色
                            )
                        }
                        // The weighted spacer pushes the rules link and its arrow to the right end
                        // of the row. Only the "玩法规则" text is clickable, not the arrow next to it.
                        Spacer(modifier = Modifier.width(0.dp).weight(1f))
                        Text(
                            text = "玩法规则", modifier = Modifier
                                .padding(end = 4.dp)
                                .clickable {
                                    onRule()
                                }, color = AppColors.textTertiary(), fontSize = 13.sp
                        )
                        Icon(
                            painter = painterResource(id = R.drawable.ic_right_5_9),
                            contentDescription = null,
                            tint = AppColors.textTertiary(),
                        )
                    }
                }
            }
            // The jackpot section ends with plain spacing instead of a divider line.
            Spacer(modifier = Modifier.height(20.dp))

        }

    }
}

@Composable
fun TopItem(img: String, name: String, value: String, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 17.dp, top = 16.dp, end = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // The image is clipped after it is sized, so the 8dp rounding applies to the 59dp box and
        // not to the end padding.
        AsyncImage(
            model = img, contentDescription = null, modifier = Modifier
                .padding(end = 10.dp)
                .size(59.dp)
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            Text(
                text = name, fontSize = 14.sp, color = AppColors.textPrimary()
            )
            Spacer(modifier = Modifier.height(7.dp))

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // width(0.dp) together with weight(1f) makes this Text take whatever width is left
                // after the link and the icon are measured. A long value is limited to that width
                // instead of pushing them out of the row.
                Text(
                    text = value, modifier = Modifier.width(0.dp).weight(1f), color = AppColors.accent(), fontSize = 15.sp
                )
                Text(
                    text = "详情",
                    color = AppColors.textSecondary(),
                    fontSize = 13.sp,
                    modifier = Modifier
                        .padding(4.dp)
                        .clickable {
                            onClick()
                        },
                )
                Icon(
                    painter = painterResource(id = R.drawable.ic_right_5_9),
                    contentDescription = null,
                    modifier = Modifier.clickable {
                        onClick()
                    },
                    tint = AppColors.textTertiary(),
                )
            }
        }
    }
}


@Composable
fun TopItemTop(Img: Int, title: String, content: String, bottom: Dp = 0.dp) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 18.dp, end = 0.dp, bottom = bottom),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(id = Img), contentDescription = null, modifier = Modifier
                .padding(end = 6.dp)
                .size(16.dp)
        )
        Text(
            text = title, modifier = Modifier.padding(end = 6.dp), color = AppColors.textPrimary(), fontSize = 14.sp
        )
        Text(
            text = content, color = AppColors.textSecondary(), fontSize = 12.sp
        )
    };
}
