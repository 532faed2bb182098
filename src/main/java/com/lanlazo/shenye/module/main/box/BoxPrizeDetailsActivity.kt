package com.lanlazo.shenye.module.main.box

import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.box.BoxViewModel
import app.popup.InfoPopup
import app.prefs.UserPrefs
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityBoxPrizeDetailsBinding
import com.lanlazo.shenye.utils.http.bean.EventBean
import org.greenrobot.eventbus.EventBus
import router.Router

class BoxPrizeDetailsActivity : BaseActivity<ActivityBoxPrizeDetailsBinding>() {
    companion object {
        /**
         * Both values travel as Router extras and are read back with getStringExtra in initView,
         * so the keys "id" and "boxActivityId" must match there and must stay strings.
         */
        fun start(id:String,boxActivityId:String) {
            val map = hashMapOf<String, Any>("id" to id,"boxActivityId" to boxActivityId)
            Router.navigate(BoxPrizeDetailsActivity::class.java,map)
        }

        @JvmField
        val launcher = this
    }

    private var popup: InfoPopup? = null
    val presenter = BoxViewModel()
    private var boxId = ""

    private fun showLoginPopup() {
        // The popup is built once and cached in popup, so repeated taps reuse one instance and its
        // listener instead of stacking new popups.
        val popupView = popup ?: InfoPopup(this, R.layout.pop_title_content).also {
            popup = it
            it.setContentText("请先登录后进行购买")
            it.setListener {
                navigateToLogin(false)
            }
        }
        // Skips showAt when the cached popup is already visible, so a second tap does not show it
        // twice.
        if (!popupView.isShowing) {
            popupView.showAt(window.decorView, Gravity.CENTER)
        }
    }

    override fun initView() {
        
        binding.composeView.setContent {
            BoxPrizeDetailsPage(presenter)
        }
        binding.composeBottom.setContent {
            // The bottom bar reads presenter.activityType while composing; type "2" shows the
            // price buttons, every other value, including an empty one, shows the open-box
            // button.
            if (presenter.activityType == "2"){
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
        // Both extras are force-unwrapped, so opening this screen without start(), or without
        // either key, throws here before loadPrize runs.
        val boxActivityId = intent.getStringExtra("boxActivityId")!!
        presenter.loadPrize(boxId, boxActivityId)
    }
}
