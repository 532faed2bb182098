/*
 * Builds a wallet screen as a Compose layout inside a view-binding fragment and handles its
 * actions with network calls and reusable popups. Each popup flow has two steps: a repository call
 * with a listener object, then a hop to the UI thread with ThreadUtils.runOnUiThread that binds
 * the result into a popup cached in a field. The medal upgrade flow also shares state through
 * medalCardId: prepareMedalUpgrade fills it and upgradeMedal sends it. Whenever the fragment is
 * resumed or becomes visible again, a signed-in user's wallet data is reloaded through
 * WalletViewModel.
 */
package com.lanlazo.shenye.module.main.wallet

import statusbar.StatusBarUtils
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.UserRepository
import app.equity.EquityAdapter2
import app.equity.EquityCodeAdapter
import app.format.PriceFormatter
import app.format.ToastUtils
import app.popup.ConfirmPopup2
import app.popup.EquityCodePopup
import app.popup.EquityPopup
import app.popup.IndustryPopup
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import app.theme.AppColors
import app.wallet.WalletViewModel
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.DensityUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.box.BoxMyListActivity
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.module.main.coconut.CoconutListActivity
import com.lanlazo.shenye.module.main.coin.CoinActivity2
import com.lanlazo.shenye.module.main.coin.RuleActivity
import com.lanlazo.shenye.module.main.jackpot.JackpotListActivity
import com.lanlazo.shenye.module.main.medal.MedalUpOrTurnListActivity
import com.lanlazo.shenye.module.main.medal.MedalWallActivity
import com.lanlazo.shenye.module.main.nfr.EquityNFRListActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.EquityBean
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.IssueTypeBean
import com.lanlazo.shenye.utils.http.bean.MedalCardNoBean
import com.lanlazo.shenye.utils.http.bean.MedalWallIndustryBean
import com.lanlazo.shenye.utils.http.bean.MeShowBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WalletMedalInfoBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import org.greenrobot.eventbus.EventBus
import kotlin.math.abs

/**
 * The four popup fields are created on first use and reused afterwards, so each show method
 * rebinds every text and list before it displays the popup.
 */
class WalletFragment: BaseFragment<ActivityComposeBinding>() {
    var platformEquityPopup: EquityCodePopup? = null
    var nfrEquityPopup: EquityPopup? = null
    var medalUpPopup: ConfirmPopup2? = null
    var bonusHintPopup: IndustryPopup? = null
    val viewModel = WalletViewModel()
    /**
     * Empty until fetchMedalCardNo succeeds for the popup now on screen; upgradeMedal sends this
     * id, and the submit button does nothing while it is empty.
     */
    var medalCardId = ""
    /**
     * Sets the Compose content, then asks for the login flow if no user is signed in, and copies
     * the stored CoCo visibility flag into the view model.
     */
    override fun initView() {
        mBinding.composeView.setContent {
            Column(
                modifier = Modifier
                    .fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The status bar height comes in pixels and is converted to dp, so the white
                // spacer sits exactly under the status bar above the scrolling content.
                val statusBarHeight = StatusBarUtils.getStatusBarHeight(requireContext())
                Spacer(Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .height(DensityUtils.px2dp(statusBarHeight).dp)
                )
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors.pageBackground()),
                ) {
                    item {
                        WalletTop{
                            // The medal wall, the NFR list and the jackpot list check the login
                            // state here; the other actions in this list open without that check.
                            if (UserPrefs.isLoggedIn()) launchActivity(MedalWallActivity::class.java)
                        }
                    }
                    item {
                        // The "page" extra tells MainCompose which page to show.
                        WalletReadName {
                            val bundleIdentity = Bundle()
                            bundleIdentity.putString(
                                "page",
                                "page_read_name"
                            )
                            navigate(MainCompose::class.java, bundleIdentity)
                        }
                    }
                    item {
                        val context = requireContext()
                        WalletValue(
                            vm = viewModel,
                            onNFRDetails = {
                                if (viewModel.cardList.size>1){
                                    val list=ArrayList<IssueTypeBean>()
                                    for (card in viewModel.cardList)
                                        list.add(IssueTypeBean(card.customerCardId,if (card.type=="2") "" else "1"))
                                    EquityCardDetailsActivity.startWithList(list,0)
                                }else{
                                    EquityCardDetailsActivity.start(viewModel.cardList[0].customerCardId,if (viewModel.cardList[0].type=="2") "" else "1")
                                }
                            },
                            onNFR = {
                                if (UserPrefs.isLoggedIn()) launchActivity(EquityNFRListActivity::class.java)
                            },
                            onRule = {
                                loadIntegralRule()
                            },
                            onJackpot = {
                                if (UserPrefs.isLoggedIn()) launchActivity(JackpotListActivity::class.java)
                            },
                            onDigital = {
                                launchActivity(CoconutListActivity::class.java)
                            },
                            onBoxCoupon = {
                                BoxMyListActivity.start(requireActivity(),"","")
                            },
                            onActivationEquity = {
                                loadPlatformEquityList()
                            },
                            onCoCo = {
                                CoinActivity2.start(it)
                            },
                            onBonus = {
                                loadMedalWallIndustry(it)
                            },
                            onActivation = {
                                showMedalUpPopup(it)
                            },
                            onCandieEquity = {
                                loadNfrEquityList()
                            },
                            context = context
                        )
                    }
                }
            }
        }
        // Nothing is loaded here for a signed-out user; the posted event is the only response, and
        // onResume skips loading as well.
        if (!UserPrefs.isLoggedIn()) EventBus.getDefault().post(EventBean("to_wallet_login"))
        // The stored value defaults to true when nothing was saved; the cast expects a Boolean
        // under this key.
        val cocoValue: Boolean = LocationPrefs.getInstance()!!.get("isSeeCoCo", true) as Boolean
        viewModel.saveCocoVisible(cocoValue)
    }

    /**
     * Reacts only to a non-null "user_info" event and recomputes the balance-hidden flag from the
     * current real-name state.
     */
    override fun onEvent(event: EventBean?) {
        if (event!=null&&"user_info"==event.event) {
            viewModel.setBalanceHiddenValue(UserPrefs.isReadName())
        }
    }

    /**
     * hidden is false when the fragment is shown again, for example on a tab switch.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            // Calling onResume directly runs the same reload that a lifecycle resume does, since a
            // hidden fragment gets no resume of its own when it is shown again.
            onResume()
            if (!UserPrefs.isLoggedIn()) EventBus.getDefault().post(EventBean("to_wallet_login"))
        }
    }

    override fun onResume() {
        super.onResume()
        // The five view model loads run only for a signed-in user, so a signed-out user keeps
        // whatever values the view model already holds.
        if (UserPrefs.isLoggedIn()) {
            viewModel.loadIntegral()
            viewModel.setBalanceHiddenValue(UserPrefs.isReadName())
            viewModel.refreshMedalInfo()
            viewModel.loadWalletNumbers()
            viewModel.loadCards()
        }
    }

    /**
     * Shows the loading indicator and dismisses it on both success and failure; only a non-null
     * result opens the popup.
     */
    private fun loadNfrEquityList(){
        helper.showLoading()
        EquityCardRepository().fetchCurrentEquity(object :OnHttpResponseListener<List<EquityBean>>{
            override fun onSuccess(bean: ResponseDataBean<List<EquityBean>>?) {
                ThreadUtils.runOnUiThread { helper.dismissLoading()
                    val result = bean?.result
                    if (result!=null)showNfrEquityPopup(result)
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<EquityBean>>?) {
                ThreadUtils.runOnUiThread { helper.dismissLoading() }
            }
        })
    }

    /**
     * A nested class without inner, so it holds no reference to the fragment, and its callbacks
     * can only use static calls such as RuleActivity.start.
     */
    class IntegralRuleListener: OnHttpResponseListener<MeShowBean> {
        override fun onSuccess(bean: ResponseDataBean<MeShowBean?>?) {
            ThreadUtils.runOnUiThread { showIntegralRule(bean) }
        }

        /**
         * A failed fetch is ignored, so nothing happens on screen.
         */
        override fun onFailure(bean: ResponseDataBean<MeShowBean?>?) {

        }

        private fun showIntegralRule(bean: ResponseDataBean<MeShowBean?>?) {
            val result = bean?.result
            if (result != null) RuleActivity.start("积分规则", result.integralRule)
        }
    }

    /**
     * No loading indicator is shown for this request.
     */
    private fun loadIntegralRule(){
        EquityCardRepository().fetchOperationConfiguration(IntegralRuleListener())
    }

    /**
     * An empty list hides the recycler and shows the description view instead; a non-empty list
     * gets a new adapter on every call.
     */
    private fun showNfrEquityPopup(list: List<EquityBean>) {
        if (nfrEquityPopup == null) nfrEquityPopup = EquityPopup(requireContext(), R.layout.pop_equity_history2)
        nfrEquityPopup?.apply {
            titleView?.text = "糖果NFR权益"
            subtitleView?.text = "糖果NFR权益"

            if (list.isEmpty()) {
                recyclerView?.visibility = View.GONE
                descriptionView?.visibility = View.VISIBLE
            } else {
                recyclerView?.visibility = View.VISIBLE
                descriptionView?.visibility = View.GONE

                val adapter = EquityAdapter2(requireContext(), list, R.layout.item_equity_history)
                recyclerView?.adapter = adapter
                // Tapping an item fetches its code details, which appear in the same cached popup.
                adapter.setListener { bean, _, _ -> loadEquityDetail(bean) }
            }
        }

        // The check stops a second showAt call when the popup is already open, for example after a
        // repeated tap.
        if (nfrEquityPopup?.isShowing == false) {
            val anchorView=requireActivity().window.decorView
            nfrEquityPopup?.showAt(anchorView, Gravity.CENTER)
        }
    }

    /**
     * Looks up the merchant code for item.code; only a non-null result is passed with the item to
     * showEquity on the NFR popup.
     */
    fun loadEquityDetail(item: EquityBean){
        helper.showLoading()
        UserRepository().fetchMerchantEquityCode(object : OnHttpResponseListener<String> {
            override fun onSuccess(bean: ResponseDataBean<String?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                    val result = bean?.result
                    if (result != null) {
                        // The safe call skips this step if the NFR popup was never created.
                        nfrEquityPopup?.showEquity(item,result)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<String?>?) {
                ThreadUtils.runOnUiThread { helper.dismissLoading() }
            }
        },item.code)
    }

    /**
     * Follows the same pattern as showNfrEquityPopup with the platform popup's own views; the
     * adapter here uses setClickListener.
     */
    private fun showPlatformEquityPopup(list: List<EquityBean>) {
        if (platformEquityPopup == null) platformEquityPopup = EquityCodePopup(requireContext(), R.layout.pop_equity_history2)
        platformEquityPopup?.apply {
            tvTitle?.text = "平台权益码"
            tvTitle2?.text = "平台权益"

            if (list.isEmpty()) {
                recyclerView?.visibility = View.GONE
                tvContent?.visibility = View.VISIBLE
            } else {
                recyclerView?.visibility = View.VISIBLE
                tvContent?.visibility = View.GONE

                val adapter = EquityCodeAdapter(requireContext(), list, R.layout.item_equity_history)
                recyclerView?.adapter = adapter
                // The only caller passes shareShow 1, so a tap always loads the diagram data into
                // this popup.
                adapter.setClickListener { bean, _, _ ->
                    loadEquityInventory(bean!!.code,1)
                }
            }
        }

        if (platformEquityPopup?.isShowing == false) {
            val anchorView=requireActivity().window.decorView
            platformEquityPopup?.showAt(anchorView, Gravity.CENTER)
        }
    }

    /**
     * The data is applied only when shareShow equals 1 and the result is non-null; any other
     * shareShow value still fetches but only dismisses the loading indicator.
     */
    fun loadEquityInventory(itemCode:String,shareShow:Int){
        helper.showLoading()
        UserRepository().fetchEquityInventoryCode(object : OnHttpResponseListener<EquityInventoryCodeBean> {

            override fun onSuccess(bean: ResponseDataBean<EquityInventoryCodeBean?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                    val result = bean?.result
                    if (result != null && shareShow==1){
                        platformEquityPopup?.setDiagramData(result)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<EquityInventoryCodeBean?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                }
            }
        },itemCode)
    }

    /**
     * The loading indicator is dismissed on both paths; a null result shows no popup.
     */
    private fun loadPlatformEquityList(){
        helper.showLoading()
        EquityCardRepository().fetchHistoryCardNoListByCustomer(object : OnHttpResponseListener<List<EquityBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<EquityBean>?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                    val result = bean?.result
                    if (result!=null)showPlatformEquityPopup(result)
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<EquityBean>?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                }
            }
        })
    }

    /**
     * The popup opens at once with blank texts, and prepareMedalUpgrade fills them in later; until
     * that reply arrives, both the texts and medalCardId stay empty.
     */
    private fun showMedalUpPopup(bean: WalletMedalInfoBean) {
        if (medalUpPopup==null) medalUpPopup= ConfirmPopup2(requireContext(), R.layout.pop_title_content_5)
        medalUpPopup?.apply {
            setTitleText("")
            setContentText("")
            setCancelText("")
            setSubmitText("")
            // Resetting the id before each request keeps an id from an earlier medal from being
            // used if this fetch fails.
            medalCardId = ""
            prepareMedalUpgrade(bean)
            // The listener is replaced on every show, so the cached popup's callbacks always use
            // the current state.
            setListener(object :ConfirmPopup2.ConfirmListener{
                override fun onCancel() {
                    MedalUpOrTurnListActivity.start()
                }

                override fun onSubmit() {
                    // An empty id means the card number fetch has not succeeded yet, so the tap
                    // sends no request.
                    if (medalCardId.isNotEmpty()) upgradeMedal()
                }
            })
        }

        if (medalUpPopup?.isShowing == false) {
            val anchorView = requireActivity().window.decorView
            medalUpPopup?.showAtAnchor(anchorView, Gravity.CENTER)
        }
    }

    /**
     * Requests the card number for info.medalId without a loading indicator; on failure the popup
     * keeps its blank texts and the empty id.
     */
    private fun prepareMedalUpgrade(info: WalletMedalInfoBean){
        UserRepository().fetchMedalCardNo(object : OnHttpResponseListener<MedalCardNoBean> {
            override fun onSuccess(bean: ResponseDataBean<MedalCardNoBean?>?) {
                ThreadUtils.runOnUiThread {
                    val result = bean?.result
                    if (result != null){
                        // Stored before the texts are set, so a submit tap after this point sends
                        // this card's id.
                        medalCardId=result.id
                        medalUpPopup?.setTitleText("勋章晋级")
                        // The confirmation text combines the fetched card number with the medal
                        // name, the next level name and the contribution cost from info.
                        medalUpPopup?.setContentText("是否确认将编号${result.cardNo}" +
                                "的${info.medalName}晋升为${info.nextLevelName}\n" +
                                "晋升将消耗${info.nextContribution}点贡献点")
                        medalUpPopup?.setCancelText("晋升其他")
                        medalUpPopup?.setSubmitText("确认晋升")
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<MedalCardNoBean?>?) {
                ThreadUtils.runOnUiThread {  }
            }
        },info.medalId)
    }

    /**
     * Fetches the industry description without a loading indicator; a failure or a null result
     * shows nothing.
     */
    private fun loadMedalWallIndustry(industryId:String){
        UserRepository().fetchMedalDescription(object : OnHttpResponseListener<MedalWallIndustryBean> {

            override fun onSuccess(bean: ResponseDataBean<MedalWallIndustryBean?>?) {
                ThreadUtils.runOnUiThread {
                    val result = bean?.result
                    if (result!=null)showBonusHintPopup(result)
                }
            }

            override fun onFailure(bean: ResponseDataBean<MedalWallIndustryBean?>?) {
                ThreadUtils.runOnUiThread {  }
            }
        },industryId)
    }
    /**
     * Sends the current medalCardId; the toast and the medal refresh need both a non-null bean and
     * isSuccessful, so a failed upgrade only dismisses the loading indicator.
     */
    private fun upgradeMedal() {
        helper.showLoading()
        UserRepository().fetchMedalUp(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                    if (bean!=null&&bean.isSuccessful){
                        ToastUtils.show("晋升成功")
                        viewModel.refreshMedalInfo()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                }
            }
        },medalCardId)
    }

    /**
     * Fills the cached bonus popup from one industry bean: the fixed hint rows, then the bonus
     * logic, then one row per medal with its levels, then one row per rule item.
     */
    private fun showBonusHintPopup(bean: MedalWallIndustryBean) {
        if (bonusHintPopup == null)
            bonusHintPopup = IndustryPopup(requireContext(), R.layout.pop_bonus_hint2)
        bonusHintPopup?.apply {
            getTitleText().text="${bean.industryName}行业"
            getHint1Text().text = SpanUtils()
                .append("用　　途：")
                .setBold()
                .append("生产力加成（仅对${bean.industryName}行业生效）")
                .create()

            getHint2Text().text = SpanUtils()
                .append("获取途径：")
                .setBold()
                .append("消费打卡、任务、转赠")
                .create()

            getHint5Text().text = SpanUtils()
                .append("升级途径：")
                .setBold()
                .append("消费打卡、任务")
                .create()

            // This branch is taken when stimulateMax is 1 or there are no medals: it shows the
            // capped text with medalStimulate as the limit and drops the base productivity line.
            if (bean.stimulateMax==1||bean.medalList.isNullOrEmpty()){
                getHint3Text().text = SpanUtils()
                    .append("加成逻辑：")
                    .setBold()
                    .create()
                getHint4Text().text = "当前行业勋章加成后生产力到达上限；" +
                        "行业上限加成为${ PriceFormatter.format (bean.medalStimulate)}%，" +
                        "(消费100元可产出${PriceFormatter.format (bean.medalStimulate)}CoCo/椰分)"
            }else{
                getHint3Text().text = SpanUtils()
                    .append("加成逻辑：")
                    .setBold()
                    .append("${bean.industryName}消费基础产出CoCo/椰分生产力为${PriceFormatter.format(bean.basicsProductivity)}%")
                    .create()
                // The medal share is medalStimulate minus basicsProductivity, taken as an absolute
                // value, except when the two are equal, when medalStimulate is shown. For example,
                // 15 and 10 give 5, 8 and 10 give 2, and 10 and 10 give 10; the total is always
                // medalStimulate.
                getHint4Text().text = "当前行业勋章加成${ PriceFormatter.format(abs(if (bean.medalStimulate==bean.basicsProductivity) bean.medalStimulate else bean.medalStimulate-bean.basicsProductivity))}%；总加成为${ PriceFormatter.format (bean.medalStimulate)}%，(消费100元可产出${PriceFormatter.format (bean.medalStimulate)}CoCo/椰分)"
            }

            // "(max)" is added to the total only when stimulateMax is 1.
            getIndustryTotalText().text="${bean.industryName}"+"总加成："+"${PriceFormatter.format(bean.medalStimulate)}"+"%"+"${if (bean.stimulateMax==1)"(max)" else "" } "
            getIndustryText().text="行业基础加成："+PriceFormatter.format(bean.basicsProductivity)+"%"

            // The old rows are cleared first, because the popup is reused and otherwise the rows
            // from earlier calls would pile up.
            getIndustryLayout().removeAllViews()
            if (bean.medalList.isNotEmpty()){
                for (medal in bean.medalList){
                    val view: View =
                        LayoutInflater.from(requireContext()).inflate(R.layout.item_bonus_hint2, null, false)
                    (view.findViewById<View>(R.id.title) as TextView).text = medal.medalName+"加成："
                    val ll_industry=view.findViewById<View>(R.id.viewIndustry) as LinearLayout

                    // Each level row is added to the medal row's viewIndustry container and shows
                    // the level name, its stimulate percent and its count.
                    if (medal.medalLevelList.isNotEmpty()){
                        for (level in medal.medalLevelList){
                            val view2: View =
                                LayoutInflater.from(requireContext()).inflate(R.layout.item_bonus_hint22, null, false)
                            (view2.findViewById<View>(R.id.title) as TextView).text = "${level.medalLevelName}（${PriceFormatter.format(level.stimulate)}%*${level.medalLevelNum}）"
                            ll_industry.addView(view2)
                        }
                    }

                    getIndustryLayout().addView(view)
                }
            }

            // The rule section heading stays hidden unless there is at least one rule item.
            getIndustryLayout2().removeAllViews()
            getHint6Text().visibility=View.GONE
            if (bean.ruleItemList.isNotEmpty()){
                getHint6Text().visibility=View.VISIBLE
                for (rule in bean.ruleItemList){
                    val view: View =
                        LayoutInflater.from(requireContext()).inflate(R.layout.item_bonus_hint222, null, false)
                    val title=view.findViewById<View>(R.id.title) as TextView
                    val content=view.findViewById<View>(R.id.content) as TextView
                    // A contribution of zero or less shows the no-contribution label instead of a
                    // point count; capping is shown as a percent.
                    if (rule.contribution>0) title.text = "${rule.contribution}点" else title.text = "无贡献"
                    content.text= PriceFormatter.format(rule.capping)+"%"

                    getIndustryLayout2().addView(view)
                }
            }
        }

        // Shown only when not already open; an open popup still gets the new content bound above.
        if (bonusHintPopup?.isShowing == false) {
            val anchorView = requireActivity().window.decorView
            bonusHintPopup?.showAtAnchor(anchorView, Gravity.CENTER)
        }
    }
}
