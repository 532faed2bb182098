/*
 * Shows the details of one box prize and lets the user go back to the box with a choice.
 * BoxPrizeDetailsActivity reads the id and boxActivityId extras, asks its BoxViewModel to load the
 * prize, and hosts two Compose trees that both read that one presenter: BoxPrizeDetailsPage for
 * the body and a bottom bar. The body draws from vm.prize only once the prize id is non-empty. The
 * bottom bar depends on activityType: type "2" shows up to three price buttons from priceList, and
 * any other type shows a single open-box button. Both bars post a "return_box" EventBus event and
 * finish when the user is logged in, and open a login popup when not.
 */
package com.lanlazo.shenye.module.main.box

import android.view.Gravity
import android.webkit.WebView
import androidx.compose.foundation.Canvas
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
import androidx.compose.foundation.text.InlineTextContent
import androidx.compose.foundation.text.appendInlineContent
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.lifecycle.viewmodel.compose.viewModel
import app.box.BoxViewModel
import app.format.BoxUtils
import app.format.PriceFormatter
import app.popup.InfoPopup
import app.prefs.UserPrefs
import app.theme.AppColors
import coil.compose.AsyncImage
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityBoxPrizeDetailsBinding
import com.lanlazo.shenye.ui.page.loadHtmlContent
import com.lanlazo.shenye.utils.http.bean.EventBean
import org.greenrobot.eventbus.EventBus
import router.Router

/**
 * The screen only wires views and events; all displayed data comes from the presenter field, which
 * the activity creates itself rather than taking from a ViewModel provider.
 */
class BoxPrizeDetailsActivity : BaseActivity<ActivityBoxPrizeDetailsBinding>() {
    companion object {
        /**
         * Both values travel as navigation extras under the keys "id" and "boxActivityId".
         * initView reads them with !!, so a launch without either key throws when the view is set
         * up.
         */
        fun start(id:String,boxActivityId:String) {
            val map = hashMapOf<String, Any>("id" to id,"boxActivityId" to boxActivityId)
            Router.navigate(BoxPrizeDetailsActivity::class.java,map)
        }

        @JvmField
        val launcher = this
    }

    /**
     * Built on the first call to showLoginPopup and reused afterwards, so its text and listener
     * are set only once.
     */
    private var popup: InfoPopup? = null
    val presenter = BoxViewModel()
    private var boxId = ""

    /**
     * Repeated taps while logged out reuse the cached popup, and the isShowing check keeps it from
     * being shown a second time over itself.
     */
    private fun showLoginPopup() {
        val popupView = popup ?: InfoPopup(this, R.layout.pop_title_content).also {
            popup = it
            it.setContentText("请先登录后进行购买")
            it.setListener {
                // Tapping the popup's action leaves for the login flow; the listener is attached
                // only when the popup is first built.
                navigateToLogin(false)
            }
        }
        if (!popupView.isShowing) {
            popupView.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Both Compose trees are bound to presenter before loadPrize is called, so they show whatever
     * the presenter holds once the load has run.
     */
    override fun initView() {
        
        binding.composeView.setContent {
            BoxPrizeDetailsPage(presenter)
        }
        binding.composeBottom.setContent {
            // The bottom bar reads presenter.activityType while composing; type "2" shows the
            // price buttons, every other value, including an empty one, shows the open-box
            // button.
            if (presenter.activityType == "2"){
                // The lambda receives the id of the tapped price entry from
                // BoxPrizeDetailsBottomPage. A logged-out user sees the popup and stays on this
                // screen, so nothing is posted.
                BoxPrizeDetailsBottomPage(presenter) {
                    if (!UserPrefs.isLoggedIn()) {
                        showLoginPopup()
                    }else{
                        // For type "2" the event carries the value handed back by
                        // the price buttons; the other branch posts "return_box" with no payload.
                        EventBus.getDefault().post(EventBean("return_box", it))
                        finish()
                    }
                }
            }else{
                // 底部按钮（开盲盒，抽奖品）
                Text(
                    text = "开盲盒，抽奖品",
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .padding(horizontal = 15.dp, vertical = 10.dp)
                        .clickable(
                            onClick = {
                                if (UserPrefs.isLoggedIn()) {
                                    EventBus.getDefault().post(EventBean("return_box"))
                                    finish()
                                } else {
                                    showLoginPopup()
                                }
                            }
                        )
                        .background(
                            brush = Brush.horizontalGradient(
                                colors = listOf(
                                    Color(0xFF2720DE),
                                    Color(0xFF6F00FC)
                                )
                            ),
                            shape = RoundedCornerShape(4.dp)
                        )
                        .padding(vertical = 10.dp),
                    color = Color.White,
                    fontSize = 18.sp,
                    textAlign = TextAlign.Center
                )
            }
        }
        
        // 获取参数并初始化数据
        boxId = intent.getStringExtra("id")!!
        // Passed straight to loadPrize and not kept, unlike boxId, which is stored in a field.
        val boxActivityId = intent.getStringExtra("boxActivityId")!!
        presenter.loadPrize(boxId, boxActivityId)
    }
}

/**
 * Draws nothing at all while priceList is empty, so the bar takes no space. Otherwise it lays out
 * one button for each of the first three entries. Entries past index 2 are never shown, and their
 * ids can never reach toBox.
 */
@Composable
fun BoxPrizeDetailsBottomPage(vm: BoxViewModel = viewModel(), toBox: (String) -> Unit) {
    if (vm.priceList.isEmpty()) {
        return
    }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(start = 15.dp, end = 15.dp, top = 10.dp, bottom = 10.dp),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.Start
    ) {
        // width(0.dp) with weight(1f) splits the row evenly among the buttons present. With two
        // prices, for example, each takes half of the row width left after the 30dp horizontal
        // padding and the 10dp spacer.
        Column(
            modifier = Modifier
                .width(0.dp)
                .weight(1f)
                .background(
                    shape = RoundedCornerShape(4.dp),
                    brush = Brush.linearGradient(
                        colors = listOf(
                            Color(0xFF2720DE),
                            Color(0xFF6F00FC),
                        )
                    )
                )
                .clickable {
                    // The button hands back only the entry's id; the caller decides what to do
                    // with it.
                    toBox(vm.priceList[0].id)
                }
                .padding(10.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // The name is kept to one unwrapped line and ends in an ellipsis when it does not fit
            // the button width.
            Text(
                text = vm.priceList[0].name,
                fontSize = 15.sp,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
            )
            Text(
                buildAnnotatedString {
                    // The headline price depends on useCoupon. Any value other than "1" shows
                    // discountPrice first, followed by the regular price struck through in purple.
                    // When useCoupon is "1", only price is shown and nothing is struck through.
                    // For example, an entry with useCoupon "0" reads "¥<discountPrice> ¥<price>",
                    // with the second amount crossed out.
                    append("¥" + PriceFormatter.format(if (vm.priceList[0].useCoupon != "1") vm.priceList[0].discountPrice else vm.priceList[0].price) + " ")
                    if (vm.priceList[0].useCoupon != "1") {
                        withStyle(
                            SpanStyle(
                                color = Color(0xFF7E3EFF),
                                textDecoration = TextDecoration.LineThrough
                            )
                        ) {
                            append("¥" + PriceFormatter.format(vm.priceList[0].price))
                        }
                    }
                },
                color = Color.White,
                fontSize = 13.sp
            )
        }
        // The second button exists only when there are at least two entries, so index 1 is never
        // read from a shorter list. Its content follows the same rules as the first button.
        if (vm.priceList.size > 1) {
            Spacer(Modifier.width(10.dp))
            Column(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .background(
                        shape = RoundedCornerShape(4.dp),
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFF2720DE),
                                Color(0xFF6F00FC),
                            )
                        )
                    )
                    .clickable {
                        toBox(vm.priceList[1].id)
                    }
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = vm.priceList[1].name,
                    fontSize = 15.sp,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                Text(
                    buildAnnotatedString {
                        append("¥" + PriceFormatter.format(if (vm.priceList[1].useCoupon != "1") vm.priceList[1].discountPrice else vm.priceList[1].price) + " ")
                        if (vm.priceList[1].useCoupon != "1") {
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFF7E3EFF),
                                    textDecoration = TextDecoration.LineThrough
                                )
                            ) {
                                append("¥" + PriceFormatter.format(vm.priceList[1].price))
                            }
                        }
                    },
                    color = Color.White,
                    fontSize = 13.sp
                )
            }
        }
        // Same guard for index 2. A list of exactly three fills the row with three equal buttons
        // and two 10dp spacers.
        if (vm.priceList.size > 2) {
            Spacer(Modifier.width(10.dp))
            Column(
                modifier = Modifier
                    .width(0.dp)
                    .weight(1f)
                    .background(
                        shape = RoundedCornerShape(4.dp),
                        brush = Brush.linearGradient(
                            colors = listOf(
                                Color(0xFF2720DE),
                                Color(0xFF6F00FC),
                            )
                        )
                    )
                    .clickable {
                        toBox(vm.priceList[2].id)
                    }
                    .padding(10.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(
                    text = vm.priceList[2].name,
                    fontSize = 15.sp,
                    color = Color.White,
                    overflow = TextOverflow.Ellipsis,
                    softWrap = false,
                    maxLines = 1,
                )
                Text(
                    buildAnnotatedString {
                        append("¥" + PriceFormatter.format(if (vm.priceList[2].useCoupon != "1") vm.priceList[2].discountPrice else vm.priceList[2].price) + " ")
                        if (vm.priceList[2].useCoupon != "1") {
                            withStyle(
                                SpanStyle(
                                    color = Color(0xFF7E3EFF),
                                    textDecoration = TextDecoration.LineThrough
                                )
                            ) {
                                append("¥" + PriceFormatter.format(vm.priceList[2].price))
                            }
                        }
                    },
                    color = Color.White,
                    fontSize = 13.sp
                )
            }
        }
    }
}

/**
 * Everything below is derived from vm.prize, which is read once into bean, except the HTML
 * section, which reads vm.prize.detail again.
 */
@Composable
fun BoxPrizeDetailsPage(vm: BoxViewModel = viewModel()) {
    val bean = vm.prize
    // An empty prize id means nothing has been loaded, so the page draws nothing rather than empty
    // placeholders.
    if (bean.id.isNotEmpty()) {
        val annotatedText = buildAnnotatedString {
            // The placeholder's alternate text "[icon]" is what the InlineTextContent children
            // lambda receives. The check there draws the badge only for that text, and two spaces
            // separate the badge from the name.
            appendInlineContent("inlineContentId", "[icon]")
            append("  " + bean.name)
        }
        val inlineContent = mapOf(
            "inlineContentId" to InlineTextContent(
                placeholder = Placeholder(
                    width = 60.sp,
                    height = 28.sp,
                    PlaceholderVerticalAlign.TextCenter
                ), children = { content ->
                    if (content == "[icon]") {
                        // Type "1" picks ic_bazaar_tab_physical and "3" picks ic_bazaar_tab_qyqm.
                        // Every other value, including an empty type, falls back to
                        // ic_bazaar_tab_nfr.
                        val laberId = when (bean.type) {
                            "1" -> R.drawable.ic_bazaar_tab_physical
                            "3" -> R.drawable.ic_bazaar_tab_qyqm
                            else -> R.drawable.ic_bazaar_tab_nfr
                        }
                        Image(
                            painter = painterResource(id = laberId),
                            contentDescription = null
                        )
                    }
                })
        )
        Column(
            modifier = Modifier.fillMaxSize(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Box stacks its children, so the card below is drawn over the header image instead of
            // after it.
            Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.TopStart) {
                AsyncImage(
                    model = bean.img,
                    contentDescription = null,
                    contentScale = ContentScale.FillBounds,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(250.dp)
                )
                // The 220dp top padding against the 250dp image makes the card overlap the bottom
                // 30dp of the image.
                ConstraintLayout(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 220.dp, start = 15.dp, end = 15.dp)
                ) {
                    // line2 is an invisible anchor whose only job is to mark where the card
                    // background ends.
                    val (bg, title, value, dash, line2) = createRefs()
                    Image(
                        painter = painterResource(id = R.drawable.bg_bazaar_details_top),
                        contentDescription = null,
                        contentScale = ContentScale.FillBounds,
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(bg) {
                                top.linkTo(parent.top)
                                // Linking the background's bottom to line2 with fillToConstraints
                                // makes it stretch to cover the title, the value row and the 12dp
                                // below it. Its height therefore follows the title's line count,
                                // which can be one or two.
                                bottom.linkTo(line2.bottom)
                                height = Dimension.fillToConstraints
                            })

                    Text(
                        text = annotatedText,
                        color = AppColors.textPrimary(),
                        fontSize = 16.sp,
                        maxLines = 2,
                        overflow = TextOverflow.Ellipsis,
                        inlineContent = inlineContent,
                        modifier = Modifier.constrainAs(title) {
                            // The title fills the space between 13dp inside the left edge and 11dp
                            // inside the right edge of the background, and wraps to at most two
                            // lines.
                            start.linkTo(bg.start, 13.dp)
                            end.linkTo(bg.end, 11.dp)
                            top.linkTo(bg.top, 15.dp)
                            width = Dimension.fillToConstraints
                        }
                    )
                    Row(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalArrangement = Arrangement.Center,
                        modifier = Modifier
                            .fillMaxWidth()
                            .constrainAs(value) {
                                // Only the top of the value row is constrained; fillMaxWidth with
                                // Arrangement.Center centres the level badge and worth across the
                                // card.
                                top.linkTo(title.bottom, 30.dp)
                            }
                    ) {
                        // BoxUtils maps bean.level to the badge drawable shown before the worth.
                        Image(
                            painter = painterResource(
                                id = BoxUtils.instance.levelToDrawable(
                                    bean.level
                                )
                            ),
                            contentDescription = null
                        )
                        Spacer(Modifier.width(7.dp))
                        Text(
                            text = "价值¥" + PriceFormatter.format(bean.worth),
                            color = AppColors.textSecondary(),
                            fontSize = 19.sp,
                            fontWeight = FontWeight.Bold
                        )
                    }

                    // Dashes and gaps of 10 pixels each, starting at phase 0.
                    val pathEffect = PathEffect.dashPathEffect(floatArrayOf(10f, 10f), 0f)
                    Canvas(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(start = 16.dp, end = 16.dp, top = 12.dp)
                            .height(1.dp)
                            .constrainAs(dash) {
                                // With both its top and bottom tied to the background, the dashed
                                // line is centred vertically in the card. Its 12dp top padding
                                // then moves the drawn line below that centre, because drawLine
                                // uses y = 0 of the padded content area.
                                top.linkTo(bg.top)
                                bottom.linkTo(bg.bottom)
                            }
                    ) {
                        drawLine(
                            color = Color(0xFFDEDEDE),
                            start = Offset(0f, 0f),
                            end = Offset(size.width, 0f), // 水平线
                            pathEffect = pathEffect
                        )
                    }
                    // A 1dp spacer placed 12dp under the value row, which sets how far below the
                    // worth the card background reaches.
                    Spacer(
                        modifier = Modifier
                            .height(1.dp)
                            .constrainAs(line2) {
                                top.linkTo(value.bottom, 12.dp)
                            }
                    )
                }
            }
            // Type "2" always shows the fixed 24-hour wallet text; every other type shows
            // bean.validity as given. The first padding leaves a 15dp margin outside the white
            // rounded box, and the second pads the text inside it.
            Text(
                text = "说明：" + if (bean.type == "2") "24小时内发送至钱包账户" else bean.validity,
                color = AppColors.textPrimary(),
                fontSize = 15.sp,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(15.dp)
                    .background(shape = RoundedCornerShape(8.dp), color = Color.White)
                    .padding(15.dp)
            )
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Image(painterResource(R.drawable.ic_bazaar_details_img_title), contentDescription = null)
                Spacer(Modifier.width(15.dp))
                Text(
                    text = "产品介绍",
                    color = AppColors.textPrimary(),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.Bold
                )
                Spacer(Modifier.width(15.dp))
                Image(painterResource(R.drawable.ic_bazaar_details_img_title_right), contentDescription = null)
            }

            // The WebView is created only when there is HTML detail, so a prize with no detail
            // shows no empty white panel under the heading.
            if (vm.prize.detail.isNotEmpty()){
                // The factory makes the WebView once. update calls loadHtmlContent with the
                // current detail after creation and again whenever Compose runs the update block.
                AndroidView(
                    factory = { context ->
                        WebView(context)
                    },
                    update = { webView ->
                        loadHtmlContent(webView, vm.prize.detail)
                    },
                    modifier = Modifier
                        .padding(start = 15.dp, end = 15.dp, top = 20.dp)
                        .fillMaxWidth()
                        .clip(RoundedCornerShape(8.dp))
                        .background(Color.White)
                        .padding(10.dp)
                )
            }

        }
    }
}
