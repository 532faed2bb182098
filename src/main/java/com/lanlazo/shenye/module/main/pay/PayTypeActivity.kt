/*
 * Shows a payment screen built with Compose inside the activity's compose view: an ActionBar at
 * the top, a scrolling list holding Header and PayType, and a gradient pay button at the bottom. A
 * tap on the button goes through openPopup to showPopup. showPopup creates a CloseablePopup on the
 * first tap and reuses it after that. Confirming in the popup calls SessionManager.onConfirm.
 */
package com.lanlazo.shenye.module.main.pay

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.popup.CloseablePopup
import com.google.accompanist.insets.LocalWindowInsets
import com.google.accompanist.insets.rememberInsetsPaddingValues
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import me.share.utils.ActionBar
import app.session.SessionManager

class PayTypeActivity : BaseActivity<ActivityComposeBinding>() {

    /**
     * Null until the first pay tap, then kept so later taps reuse the same popup and its listener.
     */
    private var popup: CloseablePopup? = null

    fun showPopup() {
        if (popup == null) {
            popup = CloseablePopup(this, R.layout.pop_title_content_4).apply {
                setListener {
                    SessionManager.onConfirm()
                }
            }
        }
        // Skips showAt while the popup is already visible, so repeated taps do not open it twice.
        if (!popup!!.isShowing) {
            // Anchored to the window's decor view so the popup is centred on the whole screen.
            popup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    override fun initView() {
        // The LazyColumn gets height 0 with weight 1, so it takes all space left between the
        // action bar and the button; the list scrolls and the button stays at the bottom.
        binding.composeView.setContent {
            // Modifier order in the button matters: the outer 15dp padding and navigation insets
            // come before the background, so the gradient sits inside the margins and above the
            // navigation bar, and the last 10dp padding only adds space inside the gradient.
            Column(modifier = Modifier
                .fillMaxSize()
                .background(color = Color(0xFFF7F8FA)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
                content = {
                    AndroidView(factory = {
                        ActionBar(it).apply {
                            applyStatusBarPadding()
                            setTitleText("支付订单", true)
                        }
                    })
                    LazyColumn(modifier = Modifier
                        .fillMaxWidth()
                        .height(0.dp)
                        .weight(1F),
                        content = {
                            item { Header() }
                            item { PayType() }
                        })
                    Text(text = "立即支付",
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(15.dp)
                            .navigation()
                            .background(brush = Brush.linearGradient(
                                listOf(Color(0xFF2720DE), Color(0xFF6F00FC))),
                                shape = RoundedCornerShape(6.dp))
                            .clickable { openPopup(this@PayTypeActivity) }
                            .padding(top = 10.dp, bottom = 10.dp),
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        fontSize = 18.sp,
                    )
                })
        }
    }


}

// Pads by the navigation bar insets on the chosen sides
private inline fun Modifier.navigation(
    start: Boolean = true,
    end: Boolean = true,
    bottom: Boolean = true,
): Modifier = composed {
    // composed is needed because LocalWindowInsets and rememberInsetsPaddingValues can only be
    // read during composition; the top edge is never padded.
    padding(
        rememberInsetsPaddingValues(
            LocalWindowInsets.current.navigationBars,
            applyStart = start,
            applyEnd = end,
            applyBottom = bottom,
        )
    )
}

/**
 * Called from the button's click handler.
 */
private fun openPopup(activity: PayTypeActivity) {
    activity.showPopup()
}
