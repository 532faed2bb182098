/*
 * Shows the medal wall screen. On every resume it refreshes user info and fetches the wall,
 * writing avatar, count and nickname into MedalWallViewModel for the Compose header and giving the
 * industry list to a RecyclerView adapter. Tapping an industry fetches its description into a
 * reusable bonus popup, and tapping a medal opens its certificate. A "medal_up_or_activity" event
 * opens a shared confirm popup that either activates a medal directly or, for level-up, first
 * looks up a card number whose id is kept in pendingMedalId for the later upgrade call. Network
 * callbacks switch to the UI thread before touching views or state.
 */
package com.lanlazo.shenye.module.main.medal

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Modifier
import app.api.equitycard.UserRepository
import app.format.DensityUtils
import app.format.PriceFormatter
import app.format.ToastUtils
import app.popup.ConfirmPopup2
import app.popup.IndustryPopup
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityMedalWallBinding
import com.lanlazo.shenye.module.main.card.BlockChainCertificateActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.MedalBean
import com.lanlazo.shenye.utils.http.bean.MedalCardNoBean
import com.lanlazo.shenye.utils.http.bean.MedalWallBean
import com.lanlazo.shenye.utils.http.bean.MedalWallIndustryBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import medal.MedalWallIndustryAdapter
import medal.MedalWallViewModel
import app.listener.ItemClickListener
import thread.ThreadUtils
import kotlin.math.abs

/**
 * 勋章墙页面。
 *
 * 展示用户的勋章墙信息，支持勋章激活与升级操作。
 */
class MedalWallActivity : BaseActivity<ActivityMedalWallBinding>() {

    /**
     * Holds the header data that MedalWallTop reads; loadMedalWall writes its avatar, medalNum and
     * nickName fields, and it lives as long as this activity instance.
     */
    private val viewModel = MedalWallViewModel()

    /** 待处理勋章ID */
    private var pendingMedalId = ""

    /** 行业加成提示弹窗 */
    private var bonusHintPopup: IndustryPopup? = null

    /** 勋章操作确认弹窗 */
    private var actionPopup: ConfirmPopup2? = null

    /**
     * Runs on each return to the screen and is also called directly after a successful activation
     * or upgrade, so both user info and the whole wall list are reloaded in those cases.
     */
    override fun onResume() {
        super.onResume()
        viewModel.refreshUserInfo()
        loadMedalWall()
    }

    /**
     * The title starts empty because onScrollChanged only shows it once the page has scrolled far
     * enough; the header is Compose content bound to viewModel, and the bottom button opens
     * MainCompose with page set to page_read_name.
     */
    override fun initView() {
        binding.actionBar.setTitleText("", true)
        binding.scrollView.setOnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            onScrollChanged(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        binding.composeView.setContent {
            Column(modifier = Modifier.fillMaxWidth()) {
                MedalWallTop(vm = viewModel)
            }
        }
        binding.composeBottom.setContent {
            MedalWallBottom(
                modifier = Modifier,
                onBtn = {
                    val mBundle = Bundle()
                    mBundle.putString("page", "page_read_name")
                    navigateTo(MainCompose::class.java, mBundle)
                },
            )
        }
    }

    private fun onScrollChanged(
        v: View?,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // The threshold is in pixels, so it depends on screen density; at a density of 3 it is 300
        // px.
        val threshold = DensityUtils.dp2px(100f)
        when {
            // At or above the top the bar is fully transparent and untitled.
            scrollY <= 0 -> {
                binding.actionBar.setBgColorAlpha(0)
                binding.actionBar.setTitleText("", true)
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
            }

            // Alpha grows linearly with scroll. With a 300 px threshold, scrollY 150 gives ratio
            // 0.5 and alpha 127 with no title, and scrollY 270 gives ratio 0.9 and alpha 229 with
            // the title shown; the title appears once scrollY passes 240 px.
            scrollY in 1..<threshold -> {
                val ratio = scrollY.toFloat() / threshold
                binding.actionBar.setBgColorAlpha((255 * ratio).toInt())
                if (ratio > 0.8) {
                    binding.actionBar.setTitleText("勋章墙", true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                } else {
                    binding.actionBar.setTitleText("", true)
                    binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                }
            }

            else -> {
                // Past the threshold the bar stays opaque with the title shown.
                binding.actionBar.setBgColorAlpha(255)
                binding.actionBar.setTitleText("勋章墙", true)
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
            }
        }
    }

    /**
     * 加载勋章墙。
     *
     * 更新头部的用户信息，并设置行业勋章列表。
     */
    private fun loadMedalWall() {
        // A new UserRepository is created per request, and a failure leaves the current list
        // untouched.
        UserRepository().fetchMedalList(object : OnHttpResponseListener<MedalWallBean> {
            override fun onFailure(bean: ResponseDataBean<MedalWallBean>?) {
                ThreadUtils.runOnUiThread { }
            }

            override fun onSuccess(bean: ResponseDataBean<MedalWallBean>?) {
                ThreadUtils.runOnUiThread {
                    // A null body or result returns early, so the previous adapter and header
                    // values stay in place.
                    val result = bean?.result ?: return@runOnUiThread
                    viewModel.avatar = result.avatar
                    viewModel.medalNum = result.medalNum
                    viewModel.nickName = result.nickName
                    // A fresh adapter is built on every load, so both click listeners are
                    // reattached each time.
                    val adapter =
                        MedalWallIndustryAdapter(this@MedalWallActivity, result.industryList, R.layout.item_medal_wall_industry)
                    // Industry clicks of type 0 use the first medal's id to fetch the industry
                    // description; an industry with no medals does nothing.
                    adapter.itemClickListener = ItemClickListener { industry, _, type ->
                        if (type == 0 && industry.medalList.isNotEmpty()) {
                            loadIndustryDetail(industry.medalList[0].medalId)
                        }
                    }
                    // Only medal clicks of type 1 act, passing the received url and "3" to the
                    // certificate screen.
                    adapter.medalClickListener = ItemClickListener { url, position, type ->
                        if (type == 1) {
                            BlockChainCertificateActivity.launch(url, "3")
                        }
                    }
                    binding.recyclerView.adapter = adapter
                }
            }
        })
    }

    /**
     * 加载行业描述。
     *
     * 获取指定勋章的行业信息，并展示加成详情弹窗。
     * @param medalId 勋章ID
     */
    private fun loadIndustryDetail(medalId: String) {
        UserRepository().fetchMedalDescription(object : OnHttpResponseListener<MedalWallIndustryBean> {
            override fun onFailure(bean: ResponseDataBean<MedalWallIndustryBean>?) {
                ThreadUtils.runOnUiThread { }
            }

            override fun onSuccess(bean: ResponseDataBean<MedalWallIndustryBean>?) {
                ThreadUtils.runOnUiThread {
                    // A null result shows nothing; otherwise the bonus popup is filled and shown.
                    bean?.result?.run { this@MedalWallActivity.showIndustryPopup(this) }
                }
            }
        }, medalId)
    }

    /**
     * 激活勋章。
     *
     * 通过接口激活指定的勋章。
     * @param medalId 勋章ID
     */
    private fun activateMedal(medalId: String) {
        // helper is shown before the request and dismissed on both success and failure.
        helper.show()
        UserRepository().activateMedal(object : OnHttpResponseListener<Any> {
            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    if (bean != null && bean.isSuccessful()) {
                        ToastUtils.show("激活成功")
                        // Reloads user info and the wall so the activated medal's new state
                        // appears.
                        onResume()
                    }
                }
            }
        }, medalId)
    }

    /**
     * Set to an empty string when a card-number lookup starts and to the looked-up id when it
     * succeeds; levelUpMedal reads it.
     */
    fun setPendingMedalId(medalId: String) {
        pendingMedalId = medalId
    }

    /**
     * 执行勋章升级。
     *
     * 通过接口将勋章升级到下一层级。
     */
    private fun levelUpMedal() {
        // The id sent here is pendingMedalId, which is set only after the card-number lookup in
        // showLevelUpConfirm succeeds; it is cleared when a lookup starts, and nothing is sent
        // while it is empty.
        if (pendingMedalId.isEmpty()) return
        helper.show()
        UserRepository().fetchMedalUp(object : OnHttpResponseListener<Any> {
            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    if (bean != null && bean.isSuccessful()) {
                        ToastUtils.show("晋升成功")
                        // Reloads the screen as after activation.
                        onResume()
                    }
                }
            }
        }, pendingMedalId)
    }

    /**
     * 展示勋章激活/升级确认弹窗。
     *
     * 根据type区分激活或升级操作。
     * @param type 操作类型（0=升级，其他=激活）
     * @param bean 勋章数据
     */
    private fun showActivatePopup(type: Int, bean: MedalBean) {
        // The popup is created once and reused, so its texts and listener are overwritten on every
        // call.
        if (actionPopup == null) {
            actionPopup = ConfirmPopup2(this, R.layout.pop_title_content_5)
        }
        actionPopup?.run {
            // For level-up the texts are blanked and then filled by the asynchronous lookup in
            // showLevelUpConfirm, so the popup can show empty until that returns.
            if (type == 0) {
                setTitleText("")
                setContentText("")
                setCancelText("")
                setSubmitText("")
                showLevelUpConfirm(bean)
            } else {
                setTitleText("勋章激活")
                // nextContribution is the cost shown to the user for activation.
                setContentText("是否确认激活勋章${bean.medalName}\n激活将消耗${bean.nextContribution}点贡献点")
                setCancelText("激活其他")
                setSubmitText("确认激活")
            }
            // A new callback replaces the previous one and binds the current type and bean.
            setListener(MedalActionCallback(type, this@MedalWallActivity, bean))
        }

        // If the popup is already showing, only its content and listener change.
        if (!actionPopup!!.isShowing) {
            // 弹窗
            actionPopup!!.showAtAnchor(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * 展示勋章晋升确认弹窗。
     *
     * 获取勋章编号并填充晋升确认信息。
     * @param medalBean 勋章数据
     */
    private fun showLevelUpConfirm(medalBean: MedalBean) {
        // Clearing first means a submit pressed before this lookup returns sends nothing.
        setPendingMedalId("")
        UserRepository().fetchMedalCardNo(object : OnHttpResponseListener<MedalCardNoBean> {
            override fun onFailure(bean: ResponseDataBean<MedalCardNoBean>?) {
                ThreadUtils.runOnUiThread { }
            }

            override fun onSuccess(bean: ResponseDataBean<MedalCardNoBean>?) {
                ThreadUtils.runOnUiThread {
                    // The id stored is result.id from the card-number lookup, not
                    // medalBean.medalId, and it is stored even when the popup does not exist.
                    bean?.result?.let { result ->
                        setPendingMedalId(result.id)
                        actionPopup ?: return@runOnUiThread
                        with(actionPopup!!) {
                            setTitleText("勋章晋级")
                            setContentText("是否确认将编号${result.cardNo}的${medalBean.medalName}晋升为${medalBean.nextLevelName}\n晋升将消耗${medalBean.nextContribution}点贡献点")
                            setCancelText("晋升其他")
                            setSubmitText("确认晋升")
                        }
                    }
                }
            }
        }, medalBean.medalId)
    }


    /**
     * Routes the confirm popup's buttons: cancel opens MedalUpOrTurnListActivity for either type,
     * while submit upgrades for type 0 and activates otherwise.
     */
    private class MedalActionCallback(
        private val type: Int,
        private val activity: MedalWallActivity,
        private val bean: MedalBean
    ) : ConfirmPopup2.ConfirmListener {

        override fun onCancel() {
            MedalUpOrTurnListActivity.launch()
        }

        override fun onSubmit() {
            if (type == 0) {
                // The upgrade uses pendingMedalId rather than bean.medalId.
                activity.levelUpMedal()
            } else {
                activity.activateMedal(bean.medalId)
            }
        }
    }

    override fun onEvent(event: EventBean?) {
        if (event == null) return
        val eventName = event.event
        // The event's type selects level-up (0) or activation, and its obj is cast without a
        // check, so senders of this event name must put a MedalBean there.
        if (eventName == "medal_up_or_activity") {
            val bean = event.obj as MedalBean
            showActivatePopup(event.type, bean)
        }
    }

    /**
     * 展示行业勋章加成详情弹窗。
     *
     * 设置勋章名称、加成、规则等信息并显示弹窗。
     * @param bean 行业勋章数据
     */
    private fun showIndustryPopup(bean: MedalWallIndustryBean) {
        // Created once and reused across industries, which is why every list below is cleared
        // before being refilled.
        if (bonusHintPopup == null) {
            bonusHintPopup = IndustryPopup(this, R.layout.pop_bonus_hint2)
        }
        bonusHintPopup?.run {
            titleText.setText("${bean.industryName}行业")
            hint1Text.setText(
                SpanUtils()
                    .append("用　　途：").setBold().append("生产力加成（仅对${bean.industryName}行业生效）").create()
            )
            hint2Text.setText(
                SpanUtils()
                    .append("获取途径：").setBold().append("消费打卡、任务、转赠").create()
            )
            hint5Text.setText(
                SpanUtils()
                    .append("升级途径：").setBold().append("消费打卡、任务").create()
            )
            // Detailed bonus text is used only when stimulateMax is not 1 and the industry has
            // medals; otherwise the cap message is shown.
            if (bean.stimulateMax != 1 && bean.medalList?.isNotEmpty() == true) {
                hint3Text.setText(
                    SpanUtils()
                        .append("加成逻辑：").setBold()
                        .append("${bean.industryName}消费基础产出CoCo/椰分生产力为${PriceFormatter.format(bean.basicsProductivity)}%")
                        .create()
                )
                // The medal's own share is the difference from the base unless the two are equal.
                // With medalStimulate 1.5 and basicsProductivity 1.0 it shows 0.5 for the medal
                // and 1.5 in total; with both at 1.0 it shows 1.0.
                hint4Text.setText(
                    "当前行业勋章加成${PriceFormatter.format(abs(if(bean.medalStimulate == bean.basicsProductivity) bean.medalStimulate else bean.medalStimulate-bean.basicsProductivity))}%；总加成为${PriceFormatter.format(bean.medalStimulate)}%，(消费100元可产出${PriceFormatter.format(bean.medalStimulate)}CoCo/椰分)"
                )
            } else {
                hint3Text.setText(
                    SpanUtils()
                        .append("加成逻辑：").setBold()
                        .create()
                )
                hint4Text.setText(
                    "当前行业勋章加成后生产力到达上限；行业上限加成为${PriceFormatter.format(bean.medalStimulate)}%，(消费100元可产出${PriceFormatter.format(bean.medalStimulate)}CoCo/椰分)"
                )
            }

            // "(max)" is appended only when stimulateMax is 1.
            hint6Text.setText(
                "${bean.industryName}总加成：${PriceFormatter.format(bean.medalStimulate)}%${if (bean.stimulateMax == 1) "(max)" else ""} "
            )
            industryText.setText("行业基础加成：${PriceFormatter.format(bean.basicsProductivity)}%")

            // Rows are cleared before rebuilding so a reused popup does not pile up rows from
            // earlier industries.
            industryLayout.removeAllViews()
            if (bean.medalList?.isNotEmpty() == true) {
                // Adds one row per medal, each holding one sub-row per level that shows the level
                // name, its stimulate percentage and medalLevelNum.
                bean.medalList?.forEach { it ->
                    val view = LayoutInflater.from(this@MedalWallActivity).inflate(R.layout.item_bonus_hint2, null, false)
                    val tvTitle = view.findViewById<TextView>(R.id.title)
                    tvTitle.setText(it.medalName + "加成：")
                    val viewIndustry = view.findViewById<LinearLayout>(R.id.viewIndustry)
                    if (it.medalLevelList?.isNotEmpty() == true) {
                        it.medalLevelList?.forEach { v ->
                            val view2 = LayoutInflater.from(this@MedalWallActivity).inflate(R.layout.item_bonus_hint22, null, false)
                            val tvtitle0 = view2.findViewById<TextView>(R.id.title)
                            tvtitle0.setText(v.medalLevelName+"（${PriceFormatter.format(v.stimulate)}%*${v.medalLevelNum}）")
                            viewIndustry.addView(view2)
                        }
                    }
                    industryLayout.addView(view)
                }
            }


            industryLayout2.removeAllViews()
            // The rule table stays hidden unless ruleItemList has entries.
            industryLayout2.visibility = View.GONE
            if (bean.ruleItemList?.isNotEmpty() == true) {
                industryLayout2.visibility = View.VISIBLE
                bean.ruleItemList?.forEach { v ->
                    val view2 = LayoutInflater.from(this@MedalWallActivity).inflate(R.layout.item_bonus_hint222, null, false)
                    val tvtitle0 = view2.findViewById<TextView>(R.id.title)
                    val tvtitle2 = view2.findViewById<TextView>(R.id.content)
                    // A contribution of zero or less shows 无贡献 instead of a point count.
                    if (v.contribution  > 0) {
                        tvtitle0.setText( "${v.contribution}点")
                    } else {
                        tvtitle0.setText( "无贡献")
                    }
                    tvtitle2.setText( "${PriceFormatter.format(v.capping)}%")
                    industryLayout2.addView(view2)
                }
            }



        }
        val popup = bonusHintPopup

        // Shown only when not already visible; otherwise the updated content appears in place.
        if (popup != null && !popup.isShowing) {
            popup.showAtAnchor(window.decorView, Gravity.CENTER)
        }
    }

}
