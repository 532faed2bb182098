/*
 * Builds the Compose pieces of an order detail screen: a header, an issuer line, coupon rows, an
 * asset card, a jackpot card, an activity-detail block and title/content rows with an optional
 * copy icon. Most pieces read `vm.orderDetail` during composition and pick texts, icons and colors
 * by comparing string codes. The parent passes in callbacks for taps. The activity block turns
 * untyped fields into beans by a Gson JSON round trip. The wrappers at the end forward to the
 * OrderDetails functions under other parameter names, and JackpotSection hands onUseClick to the
 * drawn-prize tap and onInstructionClick to the rules link.
 */
package com.lanlazo.shenye.ui.components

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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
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
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.format.BoxUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.order2.OrderDetailViewModel
import app.theme.AppColors
import coil.compose.AsyncImage
import com.google.gson.Gson
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.AppShenyeActivityPayVoBean
import com.lanlazo.shenye.utils.http.bean.AssetPackageDetailPayVoBean
import com.lanlazo.shenye.utils.http.bean.ShenyeCustomerCouponBean

/** 数字资产卡片 */
@Composable
fun OrderDetailsAsset(icon: Int, name: String, stimulate: String = "") {
    // The row has 15 dp padding on every side, and Top alignment keeps the 42 dp icon level with
    // the badge line rather than centered against both text lines.
    Row(
        modifier = Modifier.fillMaxWidth().padding(15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // icon is an Int handed to Coil as the model, so here it is a drawable resource id; the
        // clip rounds the corners of the 42 dp square.
        AsyncImage(model = icon, contentDescription = null,
            modifier = Modifier.padding(end = 10.dp).size(42.dp).clip(RoundedCornerShape(4.dp))
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The background comes before the horizontal padding, so the tinted 18 dp badge
            // includes the 3 dp inset around its icon and label.
            Row(
                modifier = Modifier.padding(bottom = 6.dp).height(18.dp)
                    .background(Color(0xFFEDF0FF), RoundedCornerShape(2.dp))
                    .padding(horizontal = 3.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painter = painterResource(R.drawable.ic_order_new_szzc),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 4.dp).size(13.dp),
                )
                Text(
                    text = "数字资产", color = AppColors.textPrimary(),
                    fontSize = 11.sp
                )
            }

            // SpaceBetween across the full width pushes stimulate to the right edge; with the
            // default empty stimulate, only the name is visible.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = name, color = Color.Black,
                    fontSize = 14.sp
                )
                Text(
                    text = stimulate, color = Color.Black,
                    fontSize = 14.sp
                )
            }
        }
    }
}

/**
 * 数字资产详情
 * @param vm OrderDetailViewModel
 */
@Composable
fun OrderDetailsAsset(vm: OrderDetailViewModel) {
    // The field is untyped, so it is checked against both null and String; if either check fails,
    // nothing in this function renders, including the limited-time list and the closing spacer.
    if (vm.orderDetail.appShenyeActivityPayVo != null && vm.orderDetail.appShenyeActivityPayVo !is String) {
        // Serializing the value to JSON and parsing it back into AppShenyeActivityPayVoBean turns
        // an untyped value, such as a map, into the typed bean by matching JSON keys to its
        // fields.
        val json = Gson().toJson(vm.orderDetail.appShenyeActivityPayVo)
        val appShenyeActivityPayVo: AppShenyeActivityPayVoBean =
            Gson().fromJson(json, AppShenyeActivityPayVoBean::class.java)
        // The same guard and round trip run one level down. The heading and package lines render
        // only when the nested package parses; the limited-time list below sits outside this block
        // and renders whenever the outer bean exists.
        if (appShenyeActivityPayVo.assetPackageDetailPayVo != null && appShenyeActivityPayVo.assetPackageDetailPayVo !is String) {
            val assetPackageJson =
                Gson().toJson(appShenyeActivityPayVo.assetPackageDetailPayVo)
            val assetPackage =
                Gson().fromJson(assetPackageJson, AssetPackageDetailPayVoBean::class.java)
            Text(
                text = "参与活动信息",
                modifier = Modifier.padding(start = 15.dp, top = 7.dp, bottom = 15.dp),
                color = AppColors.textPrimary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // Each of the next four blocks shows only when its string field is non-empty. For
            // example, a package with only issuerName set shows just the heading and the issuer
            // line.
            if (assetPackage.activityName.length>0){
                Text(
                    text = "资产激励",
                    modifier = Modifier.padding(start = 15.dp),
                    color = AppColors.textAccent(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                Text(
                    text = assetPackage.activityName,
                    modifier = Modifier.padding(start = 15.dp, top = 9.dp, end = 15.dp),
                    color = AppColors.textAccent(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
            }

            if (assetPackage.medalEquityCardName.length>0){
                Text(
                    text = "购买后获得" + assetPackage.medalEquityCardName + "*1",
                    modifier = Modifier.padding(start = 15.dp, top = 7.dp, end = 15.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 15.sp
                )
            }

            if (assetPackage.integralType.length>0){
                Text(
                    text = "购买后获得" + PriceFormatter.formatPrice(assetPackage.incentiveAmount.toDouble()) + BoxUtils.instance.getCurrencyName(
                        assetPackage.integralType
                    ),
                    modifier = Modifier.padding(start = 15.dp, top = 7.dp, end = 15.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 15.sp
                )
            }

            if (assetPackage.issuerName.length>0){
                Text(
                    text = "积分发行方：" + assetPackage.issuerName,
                    modifier = Modifier.padding(start = 15.dp, top = 7.dp, end = 15.dp),
                    color = AppColors.textSecondary(),
                    fontSize = 15.sp
                )
            }

            // A 0.5 dp divider separates the package lines from the limited-time entries and
            // appears only when that list has entries; the Spacer's padding insets it 15 dp on the
            // left and 45 dp on the right.
            if (appShenyeActivityPayVo.limitTimeActivityList.isNotEmpty()) {
                Spacer(
                    modifier = Modifier.padding(
                        start = 15.dp, top = 15.dp,
                        end = 45.dp, bottom = 8.dp
                    )
                        .fillMaxWidth()
                        .height(0.5.dp)
                        .background(Color(0xFFEAEAEA))
                )
            }
        }

        // Each entry becomes one row; index 0 is bold in the accent color and every later entry is
        // normal weight in the secondary color.
        appShenyeActivityPayVo.limitTimeActivityList.forEachIndexed { index, item ->
            // 条目格式为 "名称,状态"，无逗号时只有名称
            var status = ""
            var text = item
            // Example: "A,生效中" gives text "A" and status "生效中", and "A,B,C" gives text "A" and
            // status "B", dropping the rest. A plain "A" keeps the empty status, so no badge is
            // drawn.
            if (item.contains(",")) {
                val list = item.split(",")
                text = list[0]
                status = list[1]
            }

            Row(
                modifier = Modifier.padding(top = 7.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = text,
                    modifier = Modifier.padding(start = 15.dp, end = 6.dp),
                    color = if (index == 0) AppColors.textAccent() else AppColors.textSecondary(),
                    fontSize = 15.sp,
                    fontWeight = if (index == 0) FontWeight.Bold else FontWeight.Normal
                )
                // For badge colors, "生效中" gets the active border and blue text, "已完成" gets accent
                // text with a grey border, and any other status gets a grey border and grey text.
                if (status.length>0){
                    Text(
                        text = status,
                        modifier = Modifier.border(
                            .5.dp,
                            if (status == "生效中") AppColors.borderActive() else Color(0xFF7D7D7D),
                            RoundedCornerShape(2.dp)
                        ).padding(start = 5.dp, top = 1.dp, end = 5.dp),
                        color = if (status == "已完成") AppColors.textAccent() else if (status == "生效中") Color(
                            0xFF5C83FF
                        ) else Color(0xFF7D7D7D),
                        fontSize = 11.sp
                    )
                }
            }


        }

        // This closing 15 dp gap is inside the outer guard, so it is added only when the activity
        // bean parsed.
        Spacer(modifier = Modifier.fillMaxWidth().height(15.dp))
    }
}

/**
 * 卡券卡片
 * @param vm OrderDetailViewModel
 * @param bean ShenyeCustomerCouponBean
 * @param toDetails -> Unit
 */
@Composable
fun OrderDetailsBox(vm: OrderDetailViewModel, bean: ShenyeCustomerCouponBean, toDetails: () -> Unit) {
    // clickable comes before padding, so the whole padded row is the tap target, including the
    // status label on the right, and every tap calls toDetails.
    Row(
        modifier = Modifier.fillMaxWidth().clickable(
            enabled = true, onClick = {
                toDetails()
            }
        ).padding(15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The image at bean.img is loaded by Coil and center-cropped to fill the rounded 42 dp
        // square.
        AsyncImage(model = bean.img,
            modifier = Modifier.padding(end = 10.dp)
                .size(42.dp).clip(RoundedCornerShape(4.dp)),
            contentDescription = null,
            contentScale = ContentScale.Crop
        )

        // width(0.dp) with weight(1f) gives the column only the space left after the image and the
        // status label, so a long couponName cannot push the label off the row.
        Column(
            modifier = Modifier.width(0.dp).weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // verificationType "1" selects the warm background, the czdd icon and the "超值到店"
            // label; any other value selects the blue-grey background, the yyyc icon and "昼昼邮差".
            Row(
                modifier = Modifier.height(18.dp)
                    .background(
                        Color(if (bean.verificationType == "1") 0xFFFFF5E5 else 0xFFEDF0FF),
                        RoundedCornerShape(2.dp)
                    )
                    .padding(horizontal = 3.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start

            ) {
                Image(
                    painter = painterResource(if (bean.verificationType == "1") R.drawable.ic_order_new_czdd else R.drawable.ic_order_new_yyyc),
                    contentDescription = null,
                    modifier = Modifier.padding(end = 4.dp).size(13.dp)
                )

                Text(
                    text = if (bean.verificationType == "1") "超值到店" else "昼昼邮差",
                    color = AppColors.textPrimary(),
                    fontSize = 11.sp
                )
            }

            Spacer(modifier = Modifier.height(6.dp))

            Text(
                text = bean.couponName, color = AppColors.textPrimary(),
                fontSize = 14.sp
            )
        }

        // Labels depend on the order-level punchStatus; for any value other than "2" or "3" the
        // row shows no label, whatever the coupon status.
        if (vm.orderDetail.punchStatus == "2" || vm.orderDetail.punchStatus == "3") {
            // Status "1" gets a filled gradient pill; it has no click handler of its own, so a tap
            // on it goes to the row's toDetails.
            if (bean.status == "1") {
                Text(
                    text = "立即使用",
                    modifier = Modifier.clip(CircleShape)
                        .background(
                            Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xFF2720DE),
                                    Color(0xFF6F00FC)
                                )
                            )
                        )
                        .padding(horizontal = 8.dp, vertical = 4.dp),
                    color = Color.White,
                    fontSize = 11.sp
                )
            }

            // Statuses "2" and "5" share an outlined pill with a light grey border; "2" uses the
            // primary text color and "5" the secondary. Any other status draws nothing here.
            if (bean.status == "2" || bean.status == "5") {
                val status = if (bean.status == "2") "已使用" else "已失效"
                Text(
                    text = status,
                    modifier = Modifier.clip(CircleShape)
                        .border(0.5.dp, Color(0xFFD0D0D0), CircleShape)
                        .padding(horizontal = 14.dp, vertical = 4.dp),
                    color = if (bean.status == "2") AppColors.textPrimary() else AppColors.textSecondary(),
                    fontSize = 11.sp
                )
            }
        }
    }
}

/**
 * 内容列 左侧标题 右侧内容 可复制
 * @param title String 标题
 * @param content String 内容
 * @param color Color 字体颜色
 * @param fontWeight FontWeight 字体粗细
 * @param isCopy Boolean 是否复制
 * @param paddingTop Int 顶部内边距
 */
@Composable
fun OrderDetailsContent(
    title: String, content: String,
    color:Color = AppColors.textPrimary(), fontWeight: FontWeight = FontWeight.Normal,
    isCopy: Boolean = false, paddingTop: Int =8
) {
    // paddingTop is a plain Int converted to dp (default 8), which lets callers set the gap
    // between stacked rows; the row always starts 16 dp in.
    Row(
        modifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = paddingTop.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The title always uses the label color at its natural width; the color and fontWeight
        // parameters style only the content.
        Text(
            text = title,
            color = AppColors.textLabel(),fontSize = 15.sp
        )
        // The content takes the remaining width through weight, which keeps the copy icon at the
        // right edge and makes long content wrap instead of pushing the icon out.
        Text(
            text = content,
            modifier = Modifier.width(0.dp).weight(1f),
            color = color,fontSize = 15.sp, fontWeight = fontWeight
        )

        // Tapping the icon copies exactly the displayed content through BoxUtils and then shows a
        // toast. Padding is applied before clickable, so only the 18 dp icon itself reacts to
        // taps.
        if (isCopy) {
            Icon(
                painter = painterResource(R.drawable.ic_address_copy),
                contentDescription = null,
                modifier = Modifier.padding(start = 10.dp, end = 25.dp)
                    .size(18.dp).clickable {
                        BoxUtils.copyToClipboard(content)
                        ToastUtils.showToast("复制成功")
                    },
                tint = AppColors.textPrimary()
            )
        }
    }
}

/**
 * 幸运奖池卡片
 * @param vm OrderDetailViewModel
 * @param onKJ -> Unit 已开奖时点击
 * @param onRule -> Unit 玩法规则
 */
@Composable
fun OrderDetailsJackpot(vm: OrderDetailViewModel, onKJ: () -> Unit, onRule: () -> Unit) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(15.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // A fixed drawable resource id is passed to Coil, so this card shows the same image for
        // every order.
        AsyncImage(model = R.drawable.ic_order_new_xzzc_xyjc,
            contentDescription = null,
            modifier = Modifier.padding(end = 10.dp).size(42.dp).clip(RoundedCornerShape(4.dp)),
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(bottom = 6.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Row(
                    modifier = Modifier
                        .height(18.dp)
                        .background(Color(0xFFEDF0FF), RoundedCornerShape(2.dp))
                        .padding(horizontal = 3.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start

                ) {
                    Image(
                        painter = painterResource(R.drawable.ic_order_new_xyjc),
                        contentDescription = null,
                        modifier = Modifier.padding(end = 4.dp).size(13.dp)
                    )

                    Text(
                        text = "幸运奖池",
                        color = AppColors.textPrimary(),
                        fontSize = 11.sp
                    )
                }

                // The status pair is always clickable, but onKJ fires only when jackpotStatus is
                // "2". Any other value shows "未开奖" without the arrow, and tapping it does nothing.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.clickable {
                        if (vm.orderDetail.jackpotStatus == "2") {
                            onKJ()
                        }
                    }
                ) {
                    Text(
                        text = if (vm.orderDetail.jackpotStatus == "2") "已开奖" else "未开奖",
                        color = AppColors.textAccent(),
                        fontSize = 13.sp
                    )

                    if (vm.orderDetail.jackpotStatus == "2") {
                        Icon(
                            painter = painterResource(R.drawable.ic_me_card_right),
                            contentDescription = null,
                            modifier = Modifier.padding(start = 4.dp),
                            tint = AppColors.iconAccent()
                        )
                    }
                }
            }

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = "幸运奖池名额*1", color = Color.Black,
                    fontSize = 14.sp
                )
                // The rules link calls onRule whatever the jackpot status.
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                    modifier = Modifier.clickable {
                        onRule()
                    }
                ) {
                    Text(
                        text = "玩法规则",
                        color = AppColors.textAccent(),
                        fontSize = 13.sp
                    )

                    Icon(
                        painter = painterResource(R.drawable.ic_me_card_right),
                        contentDescription = null,
                        modifier = Modifier.padding(start = 4.dp),
                        tint = AppColors.iconAccent()
                    )
                }
            }
        }
    }
}


/**
 * The issuer header shows issuerLogo cropped to a rounded 22 dp square, followed by issuerName. It
 * has no fillMaxWidth, so the row is only as wide as its content.
 */
@Composable
fun OrderDetailsShop(vm: OrderDetailViewModel) {
    Row(
        modifier = Modifier.padding(start = 15.dp, top = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        AsyncImage(
            model = vm.orderDetail.issuerLogo,
            contentDescription = null,
            modifier = Modifier.padding(end = 8.dp).size(22.dp).clip(RoundedCornerShape(4.dp)),
            contentScale = ContentScale.Crop
        )

        Text(
            text = vm.orderDetail.issuerName,
            color = AppColors.textSecondary(),
            fontSize = 14.sp
        )
    }
}

/**
 * The order summary picks its image by orderType, then shows a title and one detail line whose
 * content also depends on orderType.
 */
@Composable
fun OrderDetailsTitle(vm: OrderDetailViewModel){
    Row(
        modifier = Modifier.fillMaxWidth().
        padding(start = 16.dp, top = 16.dp, end = 15.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // 订单类型 2、7 使用本地图片，其余使用订单图片
        val img: Any? = when (vm.orderDetail.orderType) {
            "2" -> {
                // Example: orderType "2" with boxType "3" or "5" uses the cjf mipmap, and any
                // other boxType uses kjf. img is typed Any? because these branches yield resource
                // ids while the else branch yields orderDetail.img.
                if (vm.orderDetail.boxType == "3" || vm.orderDetail.boxType == "5") {
                    R.mipmap.ic_order_new_box_cjf
                } else {
                    R.mipmap.ic_order_new_box_kjf
                }
            }
            "7" -> {
                // donationType "1" picks the coco mipmap and any other value picks yf; the same
                // donationType also chooses the currency name in the title below.
                if (vm.orderDetail.donationType == "1") {
                    R.mipmap.ic_order_new_jfzz_coco
                } else {
                    R.mipmap.ic_order_new_jfzz_yf
                }
            }
            else -> {
                vm.orderDetail.img
            }
        }

        // Coil takes either model kind, a mipmap id or the img value, and center-crops it into a
        // 71 dp rounded square.
        AsyncImage(
            model = img, contentDescription = null,
            modifier = Modifier.size(71.dp).clip(RoundedCornerShape(6.dp)),
            contentScale = ContentScale.Crop
        )
        Column(
            modifier = Modifier.fillMaxWidth().padding(start = 18.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // For orderType "7" the title is the formatted donationAmount followed by the currency
            // name for donationType; other types show name. Both are capped at two lines with an
            // ellipsis.
            Text(
                text = if (vm.orderDetail.orderType == "7") PriceFormatter.formatPrice(vm.orderDetail.donationAmount) + BoxUtils.instance.getCurrencyName(
                    vm.orderDetail.donationType
                ) else vm.orderDetail.name,
                color = AppColors.textPrimary(),
                fontSize = 15.sp,
                overflow = TextOverflow.Ellipsis, maxLines = 2
            )

            Row(
                modifier = Modifier.fillMaxWidth().padding(top = 9.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // orderType "8" and "2" take the price from unitPrice, while "5" and "1" take it
                // from orderMoney, and all four put the item count on the right. "6" shows only
                // cardNo and "7" only the issuer. Any other type shows only the count, which
                // SpaceBetween leaves at the left because it is the sole child.
                when (vm.orderDetail.orderType) {
                    "8", "2" -> {
                        Text(
                            text = "单价 ¥" + PriceFormatter.formatPrice(vm.orderDetail.unitPrice) ,
                            color = AppColors.textPrimary(),
                            fontSize = 15.sp
                        )

                        Text(
                            text = "共" + vm.orderDetail.num + "件",
                            color = AppColors.textSecondary(),
                            fontSize = 14.sp
                        )
                    }

                    "5","1"  -> {
                        Text(
                            text = "单价 ¥" + PriceFormatter.formatPrice(vm.orderDetail.orderMoney) ,
                            color = AppColors.textPrimary(),
                            fontSize = 15.sp
                        )

                        Text(
                            text = "共" + vm.orderDetail.num + "件",
                            color = AppColors.textSecondary(),
                            fontSize = 14.sp
                        )
                    }

                    "6" -> {
                        Text(
                            text = "卡编号：" + vm.orderDetail.cardNo,
                            color = AppColors.textPrimary(),
                            fontSize = 15.sp
                        )
                    }

                    "7" -> {
                        Text(
                            text = "积分发行方：" + vm.orderDetail.issuerName,
                            color = AppColors.textPrimary(),
                            fontSize = 12.sp
                        )
                    }

                    else -> {
                        Text(
                            text = "共" + vm.orderDetail.num + "件",
                            color = AppColors.textSecondary(),
                            fontSize = 14.sp
                        )
                    }
                }
            }
        }
    }
}

/** The order detail items' name for [OrderDetailsContent], under each parameter name they pass. */
@Composable
fun ContentRow(
    title: String = "", value: String = "",
    color: Color = AppColors.textPrimary(), fontWeight: FontWeight = FontWeight.Normal,
    toClip: Boolean = false, name: String = title, content: String = value,
    isShowCopy: Boolean = toClip, isBold: Boolean = false, maxLines: Int = Int.MAX_VALUE
) = OrderDetailsContent(name, content, color, if (isBold) FontWeight.Bold else fontWeight, isShowCopy)

/** The order detail items' name for [OrderDetailsBox]. */
@Composable
fun CouponBox(
    viewModel: OrderDetailViewModel, model: ShenyeCustomerCouponBean? = null, onItemClick: () -> Unit = {},
    bean: ShenyeCustomerCouponBean = model!!, actions: () -> Unit = onItemClick
) = OrderDetailsBox(viewModel, bean, actions)

/** The order detail items' name for the asset card [OrderDetailsAsset]. */
@Composable
fun AssetCard(painterResId: Int, title: String, desc: String = "") = OrderDetailsAsset(painterResId, title, desc)

/** The order detail items' name for [OrderDetailsJackpot]. */
@Composable
fun JackpotSection(viewModel: OrderDetailViewModel, onInstructionClick: () -> Unit, onUseClick: () -> Unit) =
    OrderDetailsJackpot(viewModel, onUseClick, onInstructionClick)

/** The order detail items' name for the asset details [OrderDetailsAsset]. */
@Composable
fun AssetDetail(vm: OrderDetailViewModel) = OrderDetailsAsset(vm)

/** The order detail items' name for [OrderDetailsTitle]. */
@Composable
fun OrderTitle(vm: OrderDetailViewModel) = OrderDetailsTitle(vm)

/** The order detail items' name for [OrderDetailsShop]. */
@Composable
fun ShopHeader(vm: OrderDetailViewModel) = OrderDetailsShop(vm)
