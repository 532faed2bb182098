/*
 * Builds the wallet screen's sections in Jetpack Compose. Every value is read from a
 * WalletViewModel during composition, and every user action leaves through a callback lambda.
 * WalletValue is the composing root. It layers the header image, the visibility toggle and two
 * balance columns. Over these sits a rounded panel with a medal pager, a detail card bound to the
 * pager's current page, then WalletAssets and, when cards exist, WalletNFR. The only state changed
 * here is the visibility flag, written back through setValueVisible, and the pager position.
 * WalletTop and WalletReadName are standalone rows driven only by callbacks, and ProgressBar is
 * the Canvas helper behind the medal contribution bar.
 */
package com.lanlazo.shenye.module.main.wallet

import android.content.Context
import android.widget.ImageView
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import coil.compose.AsyncImage
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.WalletMedalInfoBean
import app.format.BoxUtils
import app.format.PriceFormatter
import jp.wasabeef.glide.transformations.BlurTransformation
import kotlinx.coroutines.launch
import app.theme.AppColors
import app.wallet.WalletViewModel

/**
 * Lays out five asset entries in a grid of three over two, each opening its own callback. Each
 * badge string is built from a count getter on vm, and a count of zero or below becomes "", which
 * WalletAssetsTab treats as no badge. The caller's modifier is applied before the horizontal
 * inset, so any padding it carries, such as the bottom padding WalletValue passes, sits outside
 * the white panel.
 */
@Composable
fun WalletAssets(
    vm: WalletViewModel,
    modifier: Modifier = Modifier,
    onJackpot: () -> Unit,
    onDigital: () -> Unit,
    onBoxCoupon: () -> Unit,
    onActivationEquity: () -> Unit,
    onCandieEquity: () -> Unit
) {
    // Padding before the background insets the white rounded panel 15dp from the screen edges; the
    // padding after it spaces the content inside.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp)
            .background(Color.White, RoundedCornerShape(8.dp))
            .padding(top = 20.dp, bottom = 20.dp)
    ) {
        // In this row the box-equity count is shown as a bare number, while the two equity counts
        // get the "份" suffix, so a count of 3 reads "3" in the first tab and "3份" in the others.
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Width 0 with weight 1 gives each tab an equal share of the row regardless of its
            // content.
            WalletAssetsTab(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .clickable {
                        onDigital.invoke()
                    },
                image = R.drawable.ic_wallet_assets_szbx,
                badgeText = if (vm.digitalCount() > 0) vm.digitalCount().toString() else "",
                title = "宝箱权益"
            )
            // The count getter is called twice here, once for the test and once for the text, so
            // the badge shows whatever it returns on the second call. For example, 2 gives "2份"
            // and 0 hides the badge.
            WalletAssetsTab(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .clickable {
                        onActivationEquity.invoke()
                    },
                image = R.drawable.ic_wallet_assets_jh,
                badgeText = if (vm.activationEquityCount() > 0) vm.activationEquityCount().toString() + "份" else "",
                title = "平台权益"
            )
            // Follows the same rule as the tab before it: a positive candy-equity count gets the
            // "份" suffix and anything else gives "", which hides the badge.
            WalletAssetsTab(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .clickable {
                        onCandieEquity.invoke()
                    },
                image = R.drawable.ic_wallet_assets_tg,
                badgeText = if (vm.candieEquityCount() > 0) vm.candieEquityCount().toString() + "份" else "",
                title = "糖果权益"
            )
        }
        // The 20dp top padding separates this row from the first one. Vertical centring keeps the
        // tab images level even if their drawables differ in height.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 20.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The jackpot badge shows the raw count with no suffix and no cap, so a count of 250
            // shows as "250".
            WalletAssetsTab(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .clickable {
                        onJackpot.invoke()
                    },
                image = R.drawable.ic_wallet_assets_xyjc,
                badgeText = if (vm.jackpotCount() > 0) vm.jackpotCount().toString() else "",
                title = "幸运奖池"
            )
            // The coupon badge is capped: 150 shows "99+", 42 shows "42" and 0 hides the badge.
            // This keeps the text short inside the fixed 12dp badge height.
            WalletAssetsTab(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .clickable {
                        onBoxCoupon.invoke()
                    },
                image = R.drawable.ic_wallet_assets_mh,
                badgeText = if (vm.boxCouponCount() > 0) (if (vm.boxCouponCount() > 99) "99+" else vm.boxCouponCount().toString()) else "",
                title = "我的盲盒"
            )
            // An empty weighted spacer fills the third slot so the two tabs in this row line up
            // with the three tabs above.
            Spacer(modifier = Modifier.width(0.dp).weight(1f))
        }
    }
}

/**
 * Draws one asset entry: the image at its intrinsic size, the title under it, and an optional
 * badge beside it. The image argument is a drawable resource id passed to painterResource. The
 * caller's modifier carries the weight and click, so the whole constraint box is the tap target,
 * not just the image.
 */
@Composable
fun WalletAssetsTab(modifier: Modifier, image: Int, badgeText: String, title: String) {
    // ConstraintLayout is used so the badge can be pinned relative to the image while the title
    // stays centred under it.
    ConstraintLayout(modifier = modifier) {
        // All three references are created on every composition, even when the badge is hidden and
        // badgeRef is never constrained.
        val (imageRef, titleRef, badgeRef) = createRefs()
        // Linking both the start and end of the image to the parent centres it horizontally in the
        // tab's weighted width.
        Image(
            painter = painterResource(image),
            contentDescription = null,
            modifier = Modifier.constrainAs(imageRef) {
                top.linkTo(parent.top)
                start.linkTo(parent.start)
                end.linkTo(parent.end)
            }
        )
        // The badge is composed only for non-empty text, so callers pass "" to hide it rather than
        // a separate flag.
        if (badgeText.isNotEmpty()) {
            Text(
                text = badgeText,
                color = Color.White,
                fontSize = 9.sp,
                modifier = Modifier
                    .background(AppColors.accent(), RoundedCornerShape(6.dp))
                    .height(12.dp)
                    .padding(start = 3.dp, end = 3.dp)
                    .constrainAs(badgeRef) {
                        // badge sits on the image's top-right corner
                        top.linkTo(imageRef.top)
                        // Linking the badge start to the image end places it just past the image's
                        // right edge, overlapping the top-right corner area.
                        start.linkTo(imageRef.end)
                    }
            )
        }
        // The title hangs from the image's bottom edge and is centred between the parent's sides.
        // The badge is not linked to the title, so showing or hiding it never moves the title.
        Text(text = title, color = AppColors.textPrimary(), fontSize = 13.sp, modifier = Modifier.constrainAs(titleRef) {
            top.linkTo(imageRef.bottom)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        })
    }
}

/**
 * Shows the card header with a tappable count pill that opens onNFR. Under it is a preview of the
 * first card, which opens onNFRDetails. context is used only by the Glide call in the AndroidView
 * update block. The factory block loads through the view's own context instead.
 */
@Composable
fun WalletNFR(
    vm: WalletViewModel,
    modifier: Modifier = Modifier,
    onNFRDetails: () -> Unit,
    onNFR: () -> Unit,
    context: Context
) {
    // The 15dp horizontal inset matches the inset of the WalletAssets panel, so both sections
    // share the same edges inside WalletValue.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 15.dp, end = 15.dp)
    ) {
        // SpaceBetween pushes the title to the start and the count pill to the end, whatever the
        // length of either.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "我的权益卡",
                color = AppColors.textTitle(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
            // CircleShape on a Card that is wider than tall gives it fully rounded ends. The 2dp
            // elevation makes the pill stand out from the panel background.
            Card(
                modifier = Modifier.clickable {
                    onNFR.invoke()
                },
                shape = CircleShape,
                elevation = 2.dp
            ) {
                Row(
                    modifier = Modifier.padding(
                        start = 8.dp,
                        top = 1.dp,
                        end = 8.dp,
                        bottom = 1.dp
                    ), verticalAlignment = Alignment.CenterVertically
                ) {
                    // The number comes from cardCount(), not from cardList().size, so the header
                    // can show a total that the list does not hold.
                    Text(text = vm.cardCount().toString(), color = AppColors.textTitle(), fontSize = 16.sp, modifier = Modifier.padding(end = 5.dp))
                    Icon(painter = painterResource(R.drawable.ic_me_card_right), contentDescription = null, tint = AppColors.iconTint())
                }
            }
        }
        // Only the first card of the list is previewed; cardCount() in the header may be larger
        // than what is shown here.
        if (vm.cardList().isNotEmpty()) {
            // The isNotEmpty check just above guarantees that index 0 exists when this line runs.
            val cardBean = vm.cardList()[0]
            // The clickable comes after the inner 15dp padding, so only the content area inside
            // that padding responds to taps, not the white margin around it.
            Column(modifier = Modifier
                .padding(top = 15.dp)
                .background(Color.White, RoundedCornerShape(16.dp))
                .padding(15.dp)
                .clickable {
                    onNFRDetails.invoke()
                }) {
                Text(text = cardBean.cardName, color = AppColors.textPrimary(), fontSize = 15.sp)
                Spacer(modifier = Modifier.height(7.dp))
                Row(verticalAlignment = Alignment.CenterVertically) {
                    // Coil loads the merchant icon asynchronously at a fixed 20dp, so the row
                    // height does not change when the image arrives.
                    AsyncImage(
                        model = cardBean.merchantIcon,
                        contentDescription = null,
                        modifier = Modifier
                            .padding(end = 6.dp)
                            .size(20.dp)
                    )
                    Text(text = cardBean.merchantName, color = AppColors.textPrimary(), fontSize = 12.sp)
                }
                Spacer(modifier = Modifier.height(14.dp))
                // This Box stacks two layers of the same cover URL at the same 157dp height: a
                // blurred, cropped copy behind a sharp, height-fitted copy.
                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(157.dp)) {
                    // blurred copy of the cover fills the card behind the cover image
                    AndroidView(
                        factory = {
                            ImageView(it).apply {
                                // CENTER_CROP makes the blurred layer cover the whole rounded area
                                // with no empty bands, whatever the cover's aspect ratio.
                                scaleType = ImageView.ScaleType.CENTER_CROP

                                // The blurred cover is loaded once in factory and again in update,
                                // so the view refreshes when recomposition supplies a different
                                // cardBean.
                                Glide
                                    .with(it)
                                    .load(cardBean.cover)
                                    .apply(
                                        RequestOptions.bitmapTransform(
                                            BlurTransformation(20, 3)
                                        )
                                    )
                                    .into(this)
                            }
                        }, modifier = Modifier
                            .fillMaxWidth()
                            .height(157.dp)
                            .clip(RoundedCornerShape(12.dp)),
                        update = { image ->
                            Glide
                                .with(context)
                                .load(cardBean.cover)
                                .apply(
                                    RequestOptions.bitmapTransform(
                                        BlurTransformation(20, 3)
                                    )
                                )
                                .into(image)
                        }
                    )
                    // The sharp cover keeps the full 157dp height and centres over the blurred
                    // copy, which fills whatever width the sharp image leaves on the sides.
                    AsyncImage(
                        model = cardBean.cover,
                        contentDescription = null,
                        contentScale = ContentScale.FillHeight,
                        modifier = Modifier
                            .height(157.dp)
                            .clip(
                                RoundedCornerShape(12.dp)
                            )
                            .align(Alignment.Center)
                    )
                }
            }
        }
    }

}

/**
 * Shows a fixed real-name notice. The row itself is not clickable; only the action label and the
 * arrow call onReadName.
 */
@Composable
fun WalletReadName(onReadName: () -> Unit) {
    // The outer white background and padding frame the pink notice box, which is painted by the
    // second background call after the padding.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 15.dp, top = 15.dp, end = 15.dp)
            .background(Color(0xFFFFF6F6), RoundedCornerShape(6.dp))
            .padding(start = 12.dp, top = 9.dp, end = 12.dp, bottom = 9.dp),
        verticalAlignment = Alignment.Top
    ) {

        // The row aligns its children to the top, so this 1dp top padding nudges the warning icon
        // down to the first line of the message.
        Image(painter =  painterResource(R.drawable.ic_wallet_jg) , contentDescription = null, modifier = Modifier.padding(top = 1.dp))

        Spacer(modifier = Modifier.width(8.dp))

        // Zero width with weight 1 gives the message all the width left after the icon, spacers
        // and action label. The text wraps there, and a longer message makes the row taller
        // instead of pushing the label off screen.
        Text(
            text = "账户未实名认证，当前数字资产未存入钱包，3个月后将失去获取资格",
            color = Color(0xFFCF2B2B),
            fontSize = 13.sp,
            modifier = Modifier.width(0.dp).weight(1f)
        )

        Spacer(modifier = Modifier.width(8.dp))

        // Both the text and the arrow icon carry the same click so either one starts real-name
        // verification.
        Text(
            text = "立即实名",
            color = Color(0xFFCF2B2B),
            fontSize = 13.sp,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .clickable {
                    onReadName.invoke()
                }
        )

        // The 2dp start padding is applied before clickable, so that gap is not part of the
        // arrow's tap area.
        Icon(painter = painterResource(R.drawable.ic_login_right_right), contentDescription = null,
            tint = Color(0xFFCF2B2B), modifier = Modifier
                .padding(start = 2.dp)
                .align(Alignment.CenterVertically)
                .clickable {
                    onReadName.invoke()
                })
    }
}

/**
 * Shows the "my assets" title row with an entry point to the medal wall at the far end. It has top
 * padding only, so the section below starts directly under it.
 */
@Composable
fun WalletTop(onMedalWall: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 20.dp, top = 18.dp, end = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(text = "我的资产", color = AppColors.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        // The weighted spacer takes up all the free width and pushes the medal-wall controls to
        // the end of the row. This spacer itself is not clickable.
        Spacer(modifier = Modifier.width(0.dp).weight(1f))
        // This ImageView is created empty and never given content here; taps on it, the spacer and
        // the arrow all open the medal wall.
        AndroidView(
            factory = { context -> ImageView(context) },
            modifier = Modifier
                .padding(bottom = 4.dp)
                .clickable {
                    onMedalWall.invoke()
                }
        )
        // This 5dp gap between the image and the arrow is also clickable, so a tap landing between
        // them still opens the medal wall.
        Spacer(modifier = Modifier
            .width(5.dp)
            .clickable {
            onMedalWall.invoke()
        })
        Icon(painter = painterResource(R.drawable.ic_right_5_9),
            contentDescription = null, tint = Color(0xFF510EF0), modifier = Modifier.clickable {
            onMedalWall.invoke()
            })

    }
}

/**
 * Builds the main wallet block. It draws the header image, the visibility toggle and the two
 * balances. It then lays a panel at a 116dp offset that holds the medal pager, the medal detail
 * card, WalletAssets and, when cards exist, WalletNFR. Most callbacks are passed straight through
 * to those sections. onCoCo, onBonus and onActivation are used only in this function.
 */
@OptIn(ExperimentalPagerApi::class)
@Composable
fun WalletValue(
    vm: WalletViewModel,
    onNFRDetails: () -> Unit,
    onNFR: () -> Unit,
    onRule: () -> Unit,
    onJackpot: () -> Unit,
    onDigital: () -> Unit,
    onBoxCoupon: () -> Unit,
    onActivationEquity: () -> Unit,
    onCoCo: (Int)->Unit,
    onBonus: (String)->Unit,
    onActivation:(WalletMedalInfoBean)->Unit,
    onCandieEquity: () -> Unit,context: Context
) {
    // Box children are drawn on top of each other in order, so the header image, eye icon, balance
    // row and panel overlap and are placed only through their own padding and alignment.
    Box(modifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(top = 20.dp)) {
        // FillWidth scales the header image to the width left after the 30dp side insets, and its
        // height follows the drawable's aspect ratio.
        Image(
            painter = painterResource(R.mipmap.ic_bg_wallet_top),
            contentDescription = null,
            contentScale = ContentScale.FillWidth,
            modifier = Modifier
                .padding(start = 30.dp, end = 30.dp)
                .fillMaxWidth()
        )
        // The eye icon's drawable is chosen from the same flag it toggles, so one tap flips both
        // the icon and the two balance texts in the next recomposition.
        Image(
            painter = painterResource(if(vm.isValueVisible()){R.drawable.ic_see_18_p}else{R.drawable.ic_see_18_n}),
            contentDescription = null,
            modifier = Modifier
                .padding(top = 28.dp, end = 42.dp)
                .align(Alignment.TopEnd)
                .clickable {
                    // Toggling visibility is the only action here; both balance columns and this
                    // icon read the same flag.
                    vm.setValueVisible(!vm.isValueVisible())
                }
        )
        // The 40dp top padding places the balance row over the header image, not below it.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 40.dp,start = 30.dp,end = 30.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Zero width with weight 1 gives each balance column half of the row, and each column
            // centres its label and value.
            Column(modifier = Modifier.width(0.dp).weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier.clickable {
                    // The balance tap only navigates while values are visible, so hidden balances
                    // cannot be opened; 0 selects CoCo and 1 selects the points balance in onCoCo.
                    if(vm.isValueVisible()){
                        onCoCo.invoke(0)
                    }
                }, verticalAlignment = Alignment.CenterVertically ) {
                    Image(painter =  painterResource(R.drawable.ic_shenye_coin_15) , contentDescription = null, modifier = Modifier
                        .padding(end = 5.dp)
                        .size(13.dp))
                    Text(text = "CoCo", color = Color.White, fontSize = 15.sp)
                }
                Spacer(modifier = Modifier.height(7.dp))
                // Hidden balances are masked with a fixed "****" so the text does not reveal the
                // amount's length.
                Text(text = if(vm.isValueVisible()){vm.cocoBalance()}else{"****"}, color = Color.White, fontSize = 25.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier.clickable {
                    if(vm.isValueVisible()){
                        onCoCo.invoke(0)
                    }
                })
            }

            // Mirrors the CoCo column but passes 1 to onCoCo and reads pointsBalance(), so the two
            // columns differ only in index, icon, label and getter.
            Column(modifier = Modifier.width(0.dp).weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
                Row(modifier = Modifier.clickable {
                                      if(vm.isValueVisible()){
                                          onCoCo.invoke(1)
                                      }
                }, verticalAlignment = Alignment.CenterVertically ) {
                    Image(painter =  painterResource(R.drawable.ic_tongfen) , contentDescription = null, modifier = Modifier
                        .padding(end = 5.dp)
                        .size(13.dp))
                    Text(text = "椰分", color = Color.White, fontSize = 15.sp)
                }
                Spacer(modifier = Modifier.height(7.dp))
                // The points value uses the same masking and the same visibility gate as the CoCo
                // value, so both balances are always shown or hidden together.
                Text(text = if(vm.isValueVisible()){vm.pointsBalance()}else{"****"}, color = Color.White, fontSize = 25.sp, fontWeight = FontWeight.Bold,
                modifier = Modifier.clickable {
                    if(vm.isValueVisible()){
                        onCoCo.invoke(1)
                    }
                })
            }
        }
        // The 116dp top padding lets this rounded panel overlap the lower part of the header image
        // and balances above it.
        Column(modifier = Modifier
            .padding(top = 116.dp)
            .fillMaxWidth()
            .background(AppColors.medalPanelBackground(), RoundedCornerShape(topStart = 38.dp, topEnd = 38.dp))) {
            Spacer(modifier = Modifier.height(28.dp))
            // rememberPagerState is only created inside this branch, so the pager's position is
            // dropped whenever the medal list becomes empty and starts again at page 0.
            if(vm.hasMedals()){
                val pagerState = rememberPagerState(0)
                // This Box overlays the two arrow images on the pager. Only the right arrow is
                // aligned to TopEnd; the left one keeps the default top-start position.
                Box(modifier = Modifier.fillMaxWidth()) {
                    // The page count is the size of the medal list, and each page reads its own
                    // medal by index from the list again.
                    HorizontalPager(count = vm.medalList().size, state = pagerState) { index ->
                        Column(modifier = Modifier.fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
                            Box(modifier = Modifier.fillMaxWidth()) {
                                Text(text = vm.medalList()[index].medalName, color = AppColors.textPrimary(), fontSize = 16.sp, modifier = Modifier.align(Alignment.TopCenter))
                                // The count label joins the prefix with medalNum, so a count of 3
                                // reads "数量*3". Its 20dp end padding is applied before the
                                // background, so the pill sits 20dp in from the edge.
                                Text(text = "数量*"+vm.medalList()[index].medalNum, color = Color.White, fontSize = 12.sp,
                                    modifier = Modifier
                                        .padding(end = 20.dp)
                                        .background(Color(0x80000000), CircleShape)
                                        .padding(start = 10.dp, top = 2.dp, end = 10.dp, bottom = 1.dp)
                                        .align(Alignment.TopEnd))
                            }
                            Spacer(modifier = Modifier.height(45.dp))
                            // The medal image is loaded with Coil at a fixed 188 by 174dp, so
                            // every page keeps the same height whether or not its image has
                            // loaded.
                            AsyncImage(model = vm.medalList()[index].activateImg, contentDescription = null, modifier = Modifier
                                .size(188.dp, 174.dp))
                            Spacer(modifier = Modifier.height(20.dp))
                            Text(text = vm.medalList()[index].medalLevelName, color = AppColors.textPrimary(), fontSize = 16.sp)
                        }
                    }
                    // Coroutines launched in this scope are tied to this composition and are
                    // cancelled if the pager leaves it, for example when the medal list becomes
                    // empty.
                    val scope = rememberCoroutineScope()
                    // The left arrow shows its "_n" drawable on the first page and its "_p"
                    // drawable on every other page. Both arrows use the same 146dp top padding, so
                    // they sit at the same height.
                    Image(painter = painterResource(if(pagerState.currentPage == 0){R.mipmap.ic_wallet_left_n}else{R.mipmap.ic_wallet_left_p}),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 146.dp, start = 32.dp)
                        .clickable {
                            // Clicks on the first page return early so the pager is never asked to
                            // scroll to page -1.
                            if (pagerState.currentPage == 0) {
                                return@clickable
                            }
                            // animateScrollToPage suspends, so it has to run in a coroutine; from
                            // page 2 this animates to page 1.
                            scope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage - 1)
                            }
                        })
                    // The last index is size - 1; with a single medal both arrows show their
                    // disabled images, since page 0 is then both first and last.
                    Image(painter = painterResource(if(pagerState.currentPage == vm.medalList().size-1){R.mipmap.ic_wallet_right_n}
                    else{R.mipmap.ic_wallet_right_p}),
                    contentDescription = null,
                    modifier = Modifier
                        .padding(top = 146.dp, end = 32.dp)
                        .align(Alignment.TopEnd)
                        .clickable {
                            // Clicks past the last page return early instead of asking the pager
                            // to scroll beyond its count.
                            if (pagerState.currentPage == vm.medalList().size - 1) {
                                return@clickable
                            }
                            // From page 0 of three medals this animates to page 1. The early
                            // return above already stops any request past the last page.
                            scope.launch {
                                pagerState.animateScrollToPage(pagerState.currentPage + 1)
                            }
                        })
                }
                // The detail card sits below the pager inside the hasMedals branch, so it is never
                // composed when there are no medals.
                Column(modifier = Modifier
                    .padding(start = 15.dp, end = 15.dp, top = 20.dp, bottom = 15.dp)
                    .background(Color.White, RoundedCornerShape(6.dp))
                    .padding(15.dp)) {
                    // This reads the current page index of the pager above, so the detail panel
                    // follows whichever medal is shown; it relies on medalList() being non-empty,
                    // which hasMedals() is expected to guarantee.
                    val bean = vm.medalList()[pagerState.currentPage]

                    Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        // The DDCID text is weighted and limited to one ellipsized line, so a long
                        // ID is cut short while the bonus text and info icon keep their full
                        // width.
                        Text(text = "DDCID:"+bean.ddc, fontSize = 15.sp, color = AppColors.textPrimary(), maxLines = 1, overflow = TextOverflow.Ellipsis, modifier = Modifier.width(0.dp).weight(1f))
                        Spacer(modifier = Modifier.width(2.dp))
                        // The "(MAX)" suffix appears only when getStimulateMax() is exactly 1.
                        Text(text = "勋章加成+"+PriceFormatter.format(bean.medalStimulate)+"%"+if(bean.stimulateMax == 1){"(MAX)"} else {""}, fontSize = 15.sp, color = AppColors.accent())
                        Spacer(modifier = Modifier.width(5.dp))
                        // The info icon passes only the current medal's medalId to onBonus, not
                        // the whole bean.
                        Image(painter = painterResource(R.drawable.ic_gantanhao), contentDescription = null, modifier = Modifier.clickable {
                            onBonus.invoke(bean.medalId)
                        })
                    }

                    Spacer(modifier = Modifier.height(12.dp))

                    // percentOf is expected to yield a 0-100 percentage, which is the scale
                    // ProgressBar divides by 100.
                    ProgressBar(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 5.dp, end = 5.dp, bottom = 5.dp)
                            .height(12.dp),
                        value = BoxUtils.percentOf(
                            bean.contribution.toFloat(),
                            bean.nextContribution.toFloat()
                        ),
                        backGroundColor = AppColors.progressBackground(),
                        colors = listOf(
                            Color(0xFF3970FF),
                            Color(0xFFFF3CE7),
                            Color(0xFFFFCA62)
                        )
                    )

                    // A full medal shows only the max-level text, whatever its contribution
                    // numbers are.
                    if(bean.full){
                        // The medal name is joined directly with the fixed max-level suffix, with
                        // no separator.
                        Text(text = bean.medalName+"勋章已晋升满级", color = Color(0xFF8A8EA1), fontSize = 12.sp)
                    }else{
                        // Contribution at or above the next threshold while not full means an
                        // upgrade is available; below it, the remaining amount is shown, for
                        // example next 500 and current 320 gives 180 still needed and "(320/500)".
                        if(bean.contribution < bean.nextContribution){
                            Text(text = "还需获取"+(bean.nextContribution - bean.contribution)+"贡献值晋升"+bean.nextLevelName+"(${bean.contribution}/${bean.nextContribution})", color = Color(0xFF8A8EA1), fontSize = 12.sp)
                        }else{
                            // The builder writes a plain prefix naming the next level, then an
                            // accent-coloured action span. The click is set on the whole Text
                            // below, so tapping anywhere in the line triggers the upgrade, not
                            // only the coloured part.
                            val annotatedString = AnnotatedString.Builder()

                            annotatedString.append("可晋升下一等级"+bean.nextLevelName+" ")
                            annotatedString.withStyle(SpanStyle(color = AppColors.accent())) {
                                append("立即升级 >")
                            }
                            // onActivation receives the whole bean of the page currently shown, so
                            // the upgrade acts on the medal the user is looking at.
                            Text(text = annotatedString.toAnnotatedString(), color = Color(0xFF8A8EA1), fontSize = 12.sp, modifier = Modifier.clickable {
                                onActivation.invoke(bean)
                            })
                        }
                    }
                }
            }

            // The assets grid lies outside the hasMedals branch, so it always shows inside the
            // panel, directly under the 28dp spacer when there are no medals.
            WalletAssets(
                vm = vm,
                modifier = Modifier.padding(bottom = 20.dp),
                onJackpot = onJackpot,
                onDigital = onDigital,
                onBoxCoupon = onBoxCoupon,
                onActivationEquity = onActivationEquity,
                onCandieEquity = onCandieEquity
            )
            // The card section is skipped entirely when there are no cards, so WalletNFR never
            // renders an empty header.
            if (vm.cardCount() > 0) {
                WalletNFR(
                    vm = vm,
                    modifier = Modifier.padding(bottom = 20.dp),
                    onNFRDetails = onNFRDetails,
                    onNFR = onNFR,
                    context = context
                )
            }
        }

    }
}

/**
 * Draws a horizontal bar whose filled part is value percent of the canvas width, for example 50
 * fills half of it. The track and the fill both use a stroke as thick as the canvas and round
 * caps. The gradient colours are spread over the filled part only.
 */
@Composable
fun ProgressBar(
    modifier: Modifier = Modifier,
    value: Float,
    backGroundColor: Color,
    colors: List<Color>
) {
    // The drawing size comes entirely from the modifier the caller passes, which in WalletValue is
    // the full width minus 10dp, at 12dp high.
    Canvas(modifier = modifier) {

        // Width and height are read from the DrawScope's size, so the bar scales with whatever
        // bounds the layout gives it.
        val progressBarWidth = size.width
        val progressBarHeight = size.height

        // The track is drawn along y = 0 with a stroke as thick as the canvas, so half of it lies
        // above the canvas top; the foreground path uses the same line, which keeps the two
        // aligned.
        drawLine(
            backGroundColor,
            start = Offset(0f, 0f),
            end = Offset(progressBarWidth, 0f),
            strokeWidth = progressBarHeight,
            cap = StrokeCap.Round
        )
        // A value of zero or below draws no foreground, so an empty contribution shows only the
        // track instead of a round-capped dot at the start.
        if(value > 0f){
            // value is a percentage (0-100) of the bar's width
            val progressWidth = value/100 * progressBarWidth

            // A new Path is built on every draw, so it always matches the current value and width.
            val path = Path()
            // A fresh Path starts at the origin, so this single segment runs along the same y = 0
            // line as the background track.
            path.lineTo(progressWidth, 0f)

            // The gradient runs from 0 to progressWidth, not across the whole bar, so every colour
            // in the list appears at any progress: with a 300px width and value 40, progressWidth
            // is 120 and all three colours spread over those 120px. The round cap also extends the
            // fill by half the height beyond each end.
            drawPath(
                path = path,
                brush = Brush.linearGradient(
                    colors,
                    start = Offset(0f, progressBarHeight / 2),
                    end = Offset(progressWidth, progressBarHeight / 2)
                ),
                style = Stroke(
                    width = progressBarHeight,
                    cap = StrokeCap.Round
                )
            )

        }
    }
}
