/*
 * Builds a shop membership screen with Jetpack Compose inside an activity that uses a view binding
 * holding a compose view. The activity sets the composable content first and then asks its view
 * model to load the member data for the "id" extra. The composable reads that data through the
 * activity's view model. It shows a joined badge when isMember is "2" and otherwise shows a join
 * card. In the join card, the view model's isLoading flag is toggled by the tick box and controls
 * both whether the join button works and which colours it uses. Pressing the button reads the same
 * "id" extra again and passes it to joinMerchant.
 */
package com.lanlazo.shenye.module.main.paradise

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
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
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import com.lanlazo.shenye.R
import app.theme.AppColors
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.agreement.AgreementActivity
import router.Router
import me.share.utils.ActionBar
import app.card.list.ShopMemberViewModel

class ShopMemberActivity : BaseActivity<ActivityComposeBinding>() {
    
    /**
     * The view model is built with its constructor as a plain property, so each activity instance
     * has its own, and the composable reaches it only through the activity reference passed to
     * ShopMemberContent.
     */
    val viewModel = ShopMemberViewModel()
    
    /**
     * The content is set before loading starts, so the first frame renders whatever shopMember
     * holds at first. If the "id" extra is absent, no load is requested and that initial data
     * stays on screen.
     */
    override fun initView() {
        binding.composeView.setContent { ShopMemberContent(this) }
        intent.getStringExtra("id")?.let { viewModel.loadShopMember(it) }
    }
    
    companion object {
        /**
         * The key "id" put here must match the key that initView and the join button read with
         * getStringExtra("id"). Renaming one without the others means no load and a join button
         * that does nothing.
         */
        fun start(id: String) {
            Router.navigate(ShopMemberActivity::class.java, hashMapOf<String, Any>().apply {
                put("id", id)
            })
        }
    }
}

@Composable
private fun ShopMemberContent(activity: ShopMemberActivity) {
    val viewModel = activity.viewModel
    // Fields used below are logo, shopName, isMember, and phone.
    val data = viewModel.shopMember
    
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0xFFF6F6F6)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 顶部导航
        AndroidView(factory = { ctx -> ActionBar(ctx).apply { applyStatusBarPadding(); setTitleText("店铺会员", true) } })
        
        // 店铺信息
        Row(
            modifier = Modifier.fillMaxWidth().padding(15.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Loads the shop logo from data.logo into a 40dp square, cropped to fill and clipped
            // to 4dp rounded corners.
            coil.compose.AsyncImage(
                model = data.logo,
                contentDescription = null,
                modifier = Modifier
                    .size(40.dp)
                    .clip(androidx.compose.foundation.shape.RoundedCornerShape(4.dp)),
                contentScale = androidx.compose.ui.layout.ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(15.dp))
            Text(
                text = data.shopName,
                color = AppColors.textPrimary(),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold
            )
        }
        
        // 会员卡片区域
        Box(modifier = Modifier.fillMaxWidth().padding(start = 15.dp, end = 15.dp, bottom = 15.dp)) {
            // 背景图
            androidx.compose.foundation.Image(
                painter = androidx.compose.ui.res.painterResource(R.drawable.bg_shop_member),
                contentDescription = null,
                modifier = Modifier.fillMaxWidth().height(130.dp),
                contentScale = androidx.compose.ui.layout.ContentScale.FillBounds
            )
            
            // 已加入标识
            if (data.isMember == "2") {
                // Box stacks its children from the top-left, so this row is drawn over the 130dp
                // background image, 22dp from its top and 20dp from its left edge.
                Row(
                    modifier = Modifier.fillMaxWidth().padding(start = 20.dp, top = 22.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Inside this block isMember is always "2", so each conditional here takes its
                    // first branch. The name always gets the member suffix, primary colour and the
                    // "p" icon.
                    Text(
                        text = data.shopName + if (data.isMember == "2") "会员" else "",
                        color = if (data.isMember == "2") AppColors.textPrimary() else Color(0xFFA2AEC3),
                        fontSize = 16.sp
                    )
                    Spacer(modifier = Modifier.width(7.dp))
                    androidx.compose.foundation.Image(
                        painter = androidx.compose.ui.res.painterResource(if (data.isMember == "2") R.drawable.ic_shop_menber_vip_p else R.drawable.ic_shop_menber_vip_n),
                        contentDescription = null
                    )
                }
            }
            
            // 未加入会员 - 授权入会区域
            if (data.isMember != "2") {
                // Shown for any isMember value other than "2". The 95dp top padding places this
                // white card over the lower part of the 130dp background: it starts 95dp down, so
                // the two overlap by 35dp, and the card then continues below the image, making the
                // Box taller.
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 95.dp)
                        .background(Color.White, androidx.compose.foundation.shape.RoundedCornerShape(12.dp))
                ) {
                    Row(
                        modifier = Modifier.padding(15.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        Text("*", color = AppColors.accent(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Text("手机号码", color = AppColors.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                        Spacer(modifier = Modifier.width(13.dp))
                        // The phone number comes straight from data.phone as read-only text and
                        // cannot be edited on this screen.
                        Text(data.phone, color = AppColors.textPrimary(), fontSize = 16.sp, fontWeight = FontWeight.Bold)
                    }
                    
                    // A Spacer used as a divider: a 0.5dp grey line inset 10dp from each side of
                    // the card.
                    Spacer(modifier = Modifier.fillMaxWidth().padding(horizontal = 10.dp).height(0.5.dp).background(Color(0xFFDEDEDE)))
                    
                    // 勾选框和协议
                    Row(
                        modifier = Modifier.padding(start = 15.dp, top = 20.dp, end = 22.dp, bottom = 25.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        // The isLoading flag serves as the agreement tick box here. Starting from
                        // false, one tap sets it to true, which switches this icon to the checked
                        // image, enables the button below, and swaps its gradient to the darker
                        // pair. A second tap reverses all three.
                        androidx.compose.foundation.Image(
                            painter = androidx.compose.ui.res.painterResource(if (viewModel.isLoading) R.drawable.ic_box_check_p else R.drawable.ic_check_yuan_n),
                            contentDescription = null,
                            modifier = Modifier.padding(top = 1.dp).clickable { viewModel.isLoading = !viewModel.isLoading }
                        )
                        // Keeps a 10dp gap between the tick icon and the agreement text.
                        Spacer(modifier = Modifier.width(10.dp))
                        
                        // Each annotation is pushed just before its bracketed title is appended,
                        // so tag "one" starts at the first title and tag "two" starts at the
                        // second. The leading text "确认授权即同意" carries no annotation.
                        val annotated = buildAnnotatedString {
                            append("确认授权即同意")
                            withStyle(SpanStyle()) {
                                pushStringAnnotation("one", "《会员授权协议》")
                                append("《会员授权协议》")
                            }
                            append("及本店")
                            withStyle(SpanStyle()) {
                                pushStringAnnotation("two", "《入会须知》")
                                append("《入会须知》")
                            }
                        }
                        // onClick looks up both tags at the tapped character offset, and each
                        // match opens AgreementActivity with that title and its code, "5" or "6".
                        // A tap on the leading unannotated text finds no tag and does nothing.
                        ClickableText(
                            text = annotated,
                            style = TextStyle(color = AppColors.textPrimary(), fontSize = 14.sp),
                            onClick = { offset ->
                                annotated.getStringAnnotations(tag = "one", start = offset, end = offset)
                                    .firstOrNull()?.let { AgreementActivity.start("会员授权协议", "5") }
                                annotated.getStringAnnotations(tag = "two", start = offset, end = offset)
                                    .firstOrNull()?.let { AgreementActivity.start("入会须知", "6") }
                            }
                        )
                    }
                    
                    // 确认授权按钮
                    androidx.compose.material.TextButton(
                        onClick = {
                            activity.intent.getStringExtra("id")?.let { id -> viewModel.joinMerchant(id) }
                        },
                        modifier = Modifier.align(Alignment.CenterHorizontally).padding(bottom = 15.dp),
                        enabled = viewModel.isLoading,
                        shape = androidx.compose.foundation.shape.CircleShape,
                        contentPadding = PaddingValues(0.dp)
                    ) {
                        // The button uses zero content padding, so the visible pill is this Text's
                        // own gradient background plus its 35dp by 10dp padding. The button's
                        // onClick re-reads the "id" extra and skips joinMerchant when that extra
                        // is missing.
                        Text(
                            text = "确认授权并加入店铺会员",
                            color = Color.White,
                            fontSize = 16.sp,
                            modifier = Modifier
                                .background(
                                    brush = Brush.horizontalGradient(
                                        colors = if (viewModel.isLoading) listOf(Color(0xFF2720DE), Color(0xFF6F00FC)) else listOf(Color(0xFF82C0FB), Color(0xFFA099FB))
                                    ),
                                    shape = androidx.compose.foundation.shape.CircleShape
                                )
                                .padding(horizontal = 35.dp, vertical = 10.dp)
                        )
                    }
                }
            }
        }
        
        // 入会享好礼
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 15.dp, end = 15.dp, bottom = 15.dp)
                .background(Color.White, androidx.compose.foundation.shape.RoundedCornerShape(12.dp)),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The gift section is fixed text and images with no view model data, so it appears the
            // same whether or not the user has joined.
            Spacer(modifier = Modifier.height(18.dp))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.foundation.Image(painter = androidx.compose.ui.res.painterResource(R.drawable.ic_member_join_left), contentDescription = null)
                Text("入会享好礼", color = Color(0xFFB89752), fontSize = 16.sp, fontWeight = FontWeight.Bold, modifier = Modifier.padding(horizontal = 8.dp))
                androidx.compose.foundation.Image(painter = androidx.compose.ui.res.painterResource(R.drawable.ic_member_join_right), contentDescription = null)
            }
            
            Spacer(modifier = Modifier.height(13.dp))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                // The warning icon is forced to 12dp and tinted red whatever the drawable's own
                // colours are.
                androidx.compose.material.Icon(
                    painter = androidx.compose.ui.res.painterResource(R.drawable.ic_gantanhao),
                    contentDescription = null,
                    modifier = Modifier.size(12.dp),
                    tint = Color(0xFFD44D45)
                )
                // Starts 6dp after the 12dp icon, and its colour comes from AppColors.secondary().
                Text("礼品有限，先到先得，以实际领取为准", color = AppColors.secondary(), fontSize = 12.sp, modifier = Modifier.padding(start = 6.dp))
            }
            
            Spacer(modifier = Modifier.height(20.dp))
            Row(horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically) {
                androidx.compose.foundation.Image(painter = androidx.compose.ui.res.painterResource(R.drawable.ic_member_join), contentDescription = null)
                // Sits 10dp to the right of the join image. Like the rest of this section it is
                // static text.
                Text("到店支付享好礼", color = AppColors.textPrimary(), fontSize = 14.sp, modifier = Modifier.padding(start = 10.dp))
            }
            
            // The 25dp bottom spacer closes the white card, giving it 18dp of space above the
            // heading and 25dp below the last row.
            Spacer(modifier = Modifier.height(25.dp))
        }
    }
}
