/*
 * Shows the details of one equity card and keeps them current while the screen is open. Each
 * onResume fetches the card by the intent's "id" through one of two endpoints chosen by the
 * intent's "type". The result goes into a shared CardDetailViewModel, which the Compose sections
 * read, while Glide draws the cover images. A Handler ticks once per second to drive the on-sale
 * countdown, and EventBus events either reload the card or restart that countdown. Scrolling fades
 * the action bar in, and animator sets swing and flip the card face.
 */
package com.lanlazo.shenye.module.main.card

import statusbar.StatusBarUtils
import android.animation.Animator
import android.animation.AnimatorInflater
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.animation.LinearInterpolator
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.api.equitycard.EquityCardRepository
import app.equity.WhiteListAdapter
import app.format.DensityUtils
import app.format.ToastUtils
import app.popup.InfoPopup
import app.popup.RecyclerPopup
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import app.viewmodel.CardDetailViewModel
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityCardNfrDetailsBinding
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WhiteBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.transform.BlurTransformation
import thread.ThreadUtils
import org.greenrobot.eventbus.EventBus
import router.Router
import log.Logger
import date.DateUtils
import java.text.SimpleDateFormat

class CardNFRDetailsActivity :
    BaseActivity<ActivityCardNfrDetailsBinding>() {

    /**
     * Holds the card, follow flag, quantity and countdown; both Compose trees and the timer read
     * from this single instance.
     */
    val viewModel = CardDetailViewModel()
    /**
     * Read from the intent in initView, copied into the view model's quantity, and used in
     * loadCard to pick the endpoint.
     */
    var type = 0 // 0、1 对应不同的详情接口


    // 弹窗
    private var whitePopup: RecyclerPopup? = null
    private var titlePopup: InfoPopup? = null

    // 开售倒计时：未到开售时间时每秒刷新，到点后重新加载
    val timerHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10001) {
                Logger.debug("计时")
                var needMessage = false
                var startMillis = 0L
                var nowMillis = 0L
                // Only a card with sellStatus "1" and a start time is counted down; the time is
                // parsed as "yyyy-MM-dd HH:mm:ss".
                if (viewModel.getCard().sellStatus == "1" && viewModel.getCard().startTime.isNotEmpty()) {
                    nowMillis = System.currentTimeMillis()
                    val format = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    startMillis = DateUtils.parseMillis(viewModel.getCard().startTime, format)
                    needMessage = startMillis >= nowMillis
                }
                // With a start one minute ahead, startMillis >= nowMillis, so the countdown
                // refreshes and the next tick comes 1000 ms later.
                if (needMessage) {
                    viewModel.refreshCountdown()
                    sendEmptyMessageDelayed(10001, 1000)
                } else if (startMillis < nowMillis) {
                    var id: String = this@CardNFRDetailsActivity.getIntent().getStringExtra("id")!!
                    // Once the start time has passed, the reload goes through the view model's
                    // loadCard, not this activity's loadCard.
                    viewModel.loadCard(id!!)
                }
            }
        }
    }

    /**
     * 加载卡片详情
     */
    fun loadCard(id: String) {
        // One listener serves both endpoints. Both callbacks hop to the UI thread before touching
        // views or the view model.
        val listener = object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(data: ResponseDataBean<CardBean>) {
                ThreadUtils.runOnUiThread {
                    data?.result?.let { b ->
                        if (viewModel.getCard().sellStatus != b.sellStatus) {
                            EventBus.getDefault().post(EventBean("home_adapter_notify", viewModel.getCard().sellStatus,id = viewModel.getCard().id))
                        }

                        viewModel.setCard(b)
                        viewModel.setConcerned(b.isConcern)

                        // 背景
                        Glide.with(this@CardNFRDetailsActivity).load(b.cover).apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3))).into(binding.iconBack2)
                        Glide.with(this@CardNFRDetailsActivity).load(b.cover).apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3))).into(binding.iconFont2)
                        Glide.with(this@CardNFRDetailsActivity).load(b.cover).into(binding.iconFont3)

                        // Because the flag is cleared here, the swing animation starts only after
                        // the first successful load, not on later reloads.
                        if (needsReload) {
                            needsReload = false
                            startShakeAnimation()
                        }
                    } ?: run {
                        ToastUtils.show("该卡已下架")
                        finish()
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<CardBean>) {
                ThreadUtils.runOnUiThread {
                    // A failure closes the screen only when the response object itself is
                    // non-null.
                    data?.let {
                        ToastUtils.show("该卡已下架")
                        finish()
                    }
                }
            }
        }
        // Any type other than 0 or 1 sends no request, so the screen keeps its current data.
        when(type) {
            0-> EquityCardRepository().fetchCardDetails(listener, id)
            1-> EquityCardRepository().fetchCardDetails2(listener, id)
        }
    }

    /**
     * 获取发行方白名单并弹出
     */
    fun loadWhiteList() {
        // The white list is requested for the issuer of the card already loaded, so it needs a
        // prior successful loadCard.
        EquityCardRepository().fetchWhiteList(object : OnHttpResponseListener<ArrayList<WhiteBean>> {
            override fun onSuccess(data: ResponseDataBean<ArrayList<WhiteBean>>) {
                ThreadUtils.runOnUiThread {
                    data?.result?.let { list ->
                        showWhiteListPopup(list)
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<ArrayList<WhiteBean>>) {
                // 失败时静默处理
            }
        }, viewModel.getCard().issueId)
    }

    // 行为状态
    private var isFlipped = false
    private var frontAnimator: AnimatorSet? = null
    private var backAnimator: AnimatorSet? = null
    private var shakeAnimators: List<AnimatorSet> = emptyList()

    // 是否需要启动摇摆动画
    var needsReload = true

    /**
     * The card reloads on every return to the foreground, for example after coming back from
     * payment.
     */
    override fun onResume() {
        super.onResume()
        var id: String = this.getIntent().getStringExtra("id")!!
        loadCard(id)
    }

    override fun onDestroy() {
        // Pending countdown ticks are dropped and the endless shake sets are stopped so neither
        // outlives the activity.
        timerHandler.removeCallbacksAndMessages(null)
        shakeAnimators.forEach { it.cancel() }
        super.onDestroy()
    }

    override fun initView() {
        type = intent.getIntExtra("type",0)
        viewModel.setQuantity(type)

        // Stores true under "rush" in LocationPrefs each time this screen is built.
        LocationPrefs.getInstance()?.put("rush", true)
        StatusBarUtils.setDarkFont(this, false)

        // The action bar fades over the first 100 dp of scroll. With maxScroll 300 px and scrollY
        // 250, alpha is about 0.83, so the background gets 212 of 255 and the bar switches to dark
        // text with the title "卡详情".
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            // scrollY：滚动距离
            val maxScroll = DensityUtils.dp2px(100f)
            when {
                scrollY <= 0 -> {
                    // 初始状态
                    binding.actionBar.setBgColorAlpha(0)
                    StatusBarUtils.setDarkFont(this, false)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setTitleText("", true)
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
                }

                scrollY in 1..<maxScroll -> {
                    // 滚动中
                    val alpha = scrollY.toFloat() / maxScroll
                    binding.actionBar.setBgColorAlpha((alpha * 255).toInt())
                    // Below 0.8 the bar stays light with an empty title, so the icons remain
                    // readable over the dark cover.
                    if (alpha > 0.8) {
                        StatusBarUtils.setDarkFont(this, true)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setTitleText("卡详情", true)
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                        binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
                    } else {
                        StatusBarUtils.setDarkFont(this, false)
                        binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setTitleText("", true)
                        binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
                        binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.white))
                    }
                }

                else -> {
                    // 完全显示
                    binding.actionBar.setBgColorAlpha(255)
                    StatusBarUtils.setDarkFont(this, true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))
                    binding.actionBar.setBtnIconColor(ResUtils.getColor(R.color.black))
                }
            }
        }

        // 翻面动画
        initAnimators()
        initCameraDistance()
        // Follow and buy actions both require login; otherwise the login prompt is shown instead.
        binding.composeView.setContent {
            Column(modifier = Modifier.fillMaxWidth(),verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
                CardTopNFR2(viewModel,{
                    if (!UserPrefs.isLogin()) {
                        showTitlePopup()
                    } else {
                        viewModel.toggleConcern()
                    }
                })
                Spacer(Modifier.height(20.dp))
                CardShop(viewModel)
                // Quantity 0 (type 0) shows the subscribe row, which opens the white list, and the
                // bottom purchase bar. Quantity 1 shows authentication info only when the card has
                // a non-empty voucher.
                if (viewModel.getQuantity() == 0) {
                    Subscribe(viewModel,{
                        loadWhiteList()
                    })
                }
                if (viewModel.getQuantity() == 1 && viewModel.getCard().voucher.length > 0) {
                    AuthenticationInformation(viewModel)
                }

                CardIntroduced(viewModel)
                BrandProtection(viewModel)
                PurchaseInformation(viewModel)
            }
        }
        binding.composeBottom.setContent {
            if (viewModel.getQuantity() == 0) {
                CardBottom(viewModel,{ target ->
                    if (UserPrefs.isLogin()) {
                        CardPayActivity.launch(target)
                    } else {
                        showTitlePopup()
                    }
                })
            }
        }
    }

    // 初始化翻转动画
    private fun initAnimators() {
        // anim_out drives the face turning away and anim_in the face turning in. The two sets are
        // reused for every flip by swapping their targets.
        frontAnimator = AnimatorInflater.loadAnimator(this, R.animator.anim_out) as AnimatorSet
        backAnimator  = AnimatorInflater.loadAnimator(this, R.animator.anim_in) as AnimatorSet
        frontAnimator!!.setInterpolator(LinearInterpolator())
        backAnimator!!.setInterpolator(LinearInterpolator())
        // The end of the incoming animation triggers the next flip. After the first flipCard call,
        // the faces keep alternating until the activity ends.
        backAnimator!!.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                flipCard()
            }
        })
    }

    // 设置镜头距离，避免缩放失真
    private fun initCameraDistance() {
        val scale = resources.displayMetrics.density
        // A large camera distance, scaled by screen density, keeps the rotated views from looking
        // stretched during the 3D turn.
        binding.viewIconFront.cameraDistance = 10000 * scale
        binding.viewIconBack.cameraDistance = 10000 * scale
    }

    // 执行翻转
    fun flipCard() {
        // isFlipped records which face is showing: false sends the front out and the back in, and
        // true reverses the targets.
        if (!isFlipped) {
            frontAnimator!!.setTarget(binding.viewIconFront)
            backAnimator!!.setTarget(binding.viewIconBack)
            frontAnimator!!.start()
            backAnimator!!.start()
            isFlipped = true
        } else {
            frontAnimator!!.setTarget(binding.viewIconBack)
            backAnimator!!.setTarget(binding.viewIconFront)
            frontAnimator!!.start()
            backAnimator!!.start()
            isFlipped = false
        }
    }

    // ======= 弹窗控制 =======

    /** 未登录时显示提示弹窗 */
    private fun showTitlePopup() {
        // The popup is built once and reused, and showAt is skipped while it is already visible to
        // avoid stacking.
        if (titlePopup == null) {
            titlePopup = InfoPopup(this@CardNFRDetailsActivity, R.layout.pop_title_content).apply {
                // Confirming leads to login, as on the other detail screens.
                setListener { this@CardNFRDetailsActivity.navigateToLogin(false) }
            }
        }
        if (!titlePopup!!.isShowing) titlePopup!!.showAt(window.decorView, Gravity.CENTER)
    }

    /**
     * 显示白名单列表
     * @param list 白名单数据
     */
    private fun showWhiteListPopup(list: List<WhiteBean>) {
        if (whitePopup == null) whitePopup = RecyclerPopup(this@CardNFRDetailsActivity, R.layout.pop_white)
        // The popup is reused, but a new adapter is set on each call, so it always shows the
        // latest list.
        whitePopup?.recyclerView?.adapter = WhiteListAdapter(
            this@CardNFRDetailsActivity,
            list,
            R.layout.item_white
        )

        if (!whitePopup!!.isShowing) whitePopup!!.showAt(window.decorView, Gravity.CENTER)
    }

    /**
     * Called only once per activity, from the first successful load. The sets are kept in
     * shakeAnimators so onDestroy can cancel them.
     */
    private fun startShakeAnimation() {
        var set0 = AnimatorSet()
        var set1 = AnimatorSet()
        // 摇晃动画
        val a = ObjectAnimator.ofFloat(binding.viewIconFront, "rotationY", 0f, 25f, 0f, -25f, 0f).apply {
            // Swings ±25° around the Y axis, with the five keyframes spread over the 8 s the set
            // applies, and repeats 1000 more times.
            repeatCount = 1000
            interpolator = LinearInterpolator()
        }
        set0.play(a)
        set0.setDuration(8 * 1000.toLong()).start()

        // Shrinks the shadow's width to 80% and back over 10 s, repeating 1000 times, so its cycle
        // drifts against the 8 s swing.
        val b = ObjectAnimator.ofFloat(binding.nfrShadow, "scaleX", 1f, 0.8f, 1f).apply {
            repeatCount = 1000
        }
        set1.play(b)
        set1.setDuration(10 * 1000.toLong()).start()
        shakeAnimators = listOf(set0, set1)

    }


    /**
     * "wechat_pay" with obj 0 reloads the card. "refresh_card_time" starts one countdown tick,
     * which reschedules itself while before the sale start.
     */
    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        bean?.let {
            if (it.event == "wechat_pay") {
                if (it.obj as Int == 0) {
                    var id: String = this.getIntent().getStringExtra("id")!!
                    loadCard(id)
                }
            }
            if (it.event == "refresh_card_time") {
                timerHandler.sendEmptyMessage(10001)
            }
        }
    }

    companion object {
        val launcher get() = this
        /**
         * start and launch both pass "id" and "type" through Router, and initView and onResume
         * read them back under those keys.
         */
        fun start(id: String, type: Int = 0) = launch(id, type)
        fun launch(
            id: String,
            type: Int = 0
        ) {
            val params = HashMap<String, Any>().apply {
                put("id", id)
                put("type", type)
            }
            Router.startActivity(CardNFRDetailsActivity::class.java, params)
        }
    }


}
