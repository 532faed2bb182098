/*
 * Shows the details of one equity or candy card in a Compose screen and runs the actions the card
 * offers. The card to show is kept in cardId and issueType. These come from intent extras (a
 * single id and issue type, or an IssueTypeBean list plus a position) or from saved state, and
 * refreshCardInfo passes them to the view model. Popups are created on first use and then reused;
 * each one is filled from a repository callback that switches to the UI thread. An "equity_re"
 * event starts a handler loop that polls the pay verification result until a result arrives or the
 * screen pauses.
 */
package com.lanlazo.shenye.module.main.card

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.apply_stores.ApplyStoresActivity
import com.lanlazo.shenye.module.main.turn.TurnGiveActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.CardNoBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EquityBean
import com.lanlazo.shenye.utils.http.bean.EquityInventoryCodeBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.IssueTypeBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

import app.api.equitycard.EquityCardRepository
import app.api.equitycard.UserRepository
import app.equity.EquityCodeAdapter
import app.format.BoxUtils
import app.format.ToastUtils
import app.popup.EquityCodePopup
import app.popup.EquityPopup2
import app.popup.InfoPopup
import app.popup.ListPopup
import app.viewmodel.CardDetailViewModel

import app.card2.CardNoAdapter
import me.share.utils.ActionBar
import thread.ThreadUtils
import router.Router
import log.Logger

/**
 * Uses the view model as the source of what is drawn. The activity keeps only the card identity,
 * the optional list of cards to step through, and the popups it has created.
 */
class EquityCardDetailsActivity : BaseActivity<ActivityComposeBinding>() {

    /**
     * Each popup is null until its first use, then kept for the life of the activity. Setup done
     * inside the null checks below, such as listeners and fixed texts, therefore runs only once.
     */
    private var cardNoPopup: ListPopup? = null
    private var historyPopup: EquityCodePopup? = null
    private var descPopup: InfoPopup? = null
    private var activationPopup: InfoPopup? = null
    private var equityCodePopup: EquityPopup2? = null
    private var stockEmptyPopup: InfoPopup? = null
    private var candyCodePopup: EquityPopup2? = null

    /**
     * statusText selects the layout: an empty value means the candy card layout. statusCode is the
     * current index into issueTypes when stepping through a list.
     */
    val viewModel = CardDetailViewModel()
    /**
     * Filled only from the "ids" extra. When it is non-empty, the previous, next and back buttons
     * are shown.
     */
    private val issueTypes = ArrayList<IssueTypeBean>()
    private var cardId = ""
    /**
     * An empty issueType makes refreshCardInfo verify the card; any other value makes it issue
     * equity for the card.
     */
    private var issueType = ""

    // While message 10004 is pending, the pay result is queried again every 3 s
    private val punchHandler: Handler = object : Handler() {
        // Only message 10004 does anything. Any other message is passed to the base handler and
        // ignored.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10004) {
                Logger.debug("打卡")
                queryPayResult()
                // The next poll is queued right after the asynchronous query starts, so it does
                // not wait for that query's answer. A successful result removes whatever poll is
                // already queued.
                sendEmptyMessageDelayed(10004, 3000)
            }
        }
    }

    /**
     * launcher and navigator both return this companion. start and launch are aliases of
     * startByIssueType, and startWithList and showIssueTypes are aliases of startByPosition. The
     * parameter keys match the extras that initView reads.
     */
    companion object Navigator {
        val launcher get() = this
        val navigator get() = this
        fun start(id: String, issueType: String) = startByIssueType(id, issueType)
        fun launch(id: String, issueType: String) = startByIssueType(id, issueType)
        fun startWithList(ids: ArrayList<IssueTypeBean>, i: Int) = startByPosition(ids, i)
        fun showIssueTypes(ids: ArrayList<IssueTypeBean>, i: Int) = startByPosition(ids, i)
        /**
         * Opens a single card with no list, so the previous and next buttons stay hidden.
         */
        fun startByIssueType(id: String, issueType: String) {
            val params = HashMap<String, Any>()
            params["id"] = id
            params["issueType"] = issueType
            Router.startActivity(EquityCardDetailsActivity::class.java, params)
        }

        /**
         * Sends both an id and a list. initView applies the "id" extra after the list, so this id
         * replaces issueTypes[position].id, while the issue type still comes from the list entry.
         */
        fun startByIdList(id: String, ids: ArrayList<IssueTypeBean>, i: Int) {
            val params = HashMap<String, Any>()
            params["id"] = id
            params["ids"] = ids
            params["position"] = i
            Router.startActivity(EquityCardDetailsActivity::class.java, params)
        }

        /**
         * The card at index i of ids becomes the first card shown. From there the user can step
         * through the list with the previous and next buttons.
         */
        fun startByPosition(ids: ArrayList<IssueTypeBean>, i: Int) {
            val params = HashMap<String, Any>()
            params["ids"] = ids
            params["position"] = i
            Router.startActivity(EquityCardDetailsActivity::class.java, params)
        }
    }

    /**
     * Builds the Compose tree and then reads the launch extras into cardId, issueType and
     * issueTypes. Loading the data is left to onResume.
     */
    override fun initView() {
        binding.composeView.setContent {
            Column(modifier = Modifier.background(Color(0xFFF8FBFF))) {
                AndroidView<ActionBar>(factory = { context ->
                    ActionBar(context).apply {
                        applyStatusBarPadding()
                    }
                }, update = { bar ->
                    bar.apply {
                        // Picks the title from the view model: an empty statusText gives the candy
                        // card title, functionType "2" gives the medal NFR title, and any other
                        // value gives the digital equity card title.
                        if (viewModel.statusText == "") {
                            setTitleText("糖果卡详情", true)
                        } else {
                            if (viewModel.card.functionType == "2") {
                                setTitleText("勋章NFR详情", true)
                            } else {
                                setTitleText("数字权益卡详情", true)
                            }
                        }
                    }
                })

                Box(
                    modifier = Modifier.fillMaxSize(),
                    contentAlignment = Alignment.TopStart
                ) {
                    LazyColumn(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        item {
                            // The top section either opens the transfer screen for the card's id
                            // or loads the card number list for its equityCardId.
                            EquityCardTop(
                                viewModel = viewModel,
                                onTurnGive = {
                                    TurnGiveActivity.start(this@EquityCardDetailsActivity, viewModel.card.id)
                                },
                                onShowCardNumber = {
                                    loadCardNumbers(viewModel.card.equityCardId, viewModel.card.cardName, viewModel.card.equityIssueStatus)
                                }
                            )
                        }

                        item {
                            // An empty statusText draws the candy card section; any other value
                            // draws the equity card section.
                            if (viewModel.statusText == "") {
                                CandieEquityCard(
                                    viewModel = viewModel,
                                    onClickShowApplyStockPopup = {
                                        if (viewModel.card.equityUseStatus == "1") {
                                            // equityUseStatus "1" asks the user to activate, and
                                            // "2" does nothing. Any other value fetches and shows
                                            // the candy equity code.
                                            showActivationPopup()
                                        } else if (viewModel.card.equityUseStatus == "2") {
                                            // status "2": no action
                                        } else {
                                            loadEquityCandy()
                                        }
                                    },
                                    onJumpToApplyStore = {
                                        val args = Bundle()
                                        args.putString("action_id", viewModel.card.equityCardId)
                                        args.putInt("type", 1)
                                        navigateTo(ApplyStoresActivity::class.java, args)
                                    }
                                )
                            } else {
                                EquityCard(
                                    viewModel = viewModel,
                                    onShowEquityCode = {
                                        if (viewModel.isIssuing()) {
                                            // While the card is issuing, the code is fetched
                                            // directly. Otherwise loadUseStatus first checks
                                            // stock, then shows either the out-of-stock popup or
                                            // the activation popup.
                                            loadEquityCode()
                                        } else {
                                            loadUseStatus()
                                        }
                                    },
                                    onShowEquityDesc = {
                                        loadEquityDesc()
                                    },
                                    onShowHistoryCodes = {
                                        loadHistoryCodes()
                                    }
                                )
                            }
                        }

                        item {
                            EquityCardIntroduction(viewModel, context = this@EquityCardDetailsActivity)
                        }
                    }

                    // The navigation column exists only when a list of cards was passed in.
                    if (issueTypes.size > 0) {
                        Column(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(bottom = 120.dp),
                            horizontalAlignment = Alignment.End
                        ) {
                            // At index 0 only the inactive previous image is drawn, and it has no
                            // click handler.
                            if (viewModel.statusCode != 0) {
                                Image(
                                    painter = painterResource(R.mipmap.ic_equity_syz_p),
                                    contentDescription = null,
                                    modifier = Modifier.clickable {
                                        // Clicks within 1000 ms of the last one are dropped. The
                                        // index is checked again because it may have changed since
                                        // this image was composed.
                                        if (isFastDoubleClick(1000)) return@clickable
                                        if (viewModel.statusCode != 0) {
                                            // Clears the old card's tags so they are not shown
                                            // while the new card loads.
                                            viewModel.card.equityCardTagList?.clear()
                                            viewModel.updateStatusCode(viewModel.statusCode - 1)
                                            // The index is read back from the view model after the
                                            // update, so the id and type come from the new
                                            // position. For example, statusCode 2 becomes 1, and
                                            // issueTypes[1] supplies the card to refresh.
                                            setCardId(issueTypes[viewModel.statusCode].id)
                                            setIssueType(issueTypes[viewModel.statusCode].issueType)
                                            helper.showLoading()
                                            refreshCardInfo()
                                        }
                                    }
                                )
                            } else {
                                Image(painterResource(R.mipmap.ic_equity_syz_n), null)
                            }

                            // With 4 entries the last index is 3, so the active next image is
                            // drawn for statusCode 0, 1 and 2.
                            if (viewModel.statusCode != issueTypes.size - 1) {
                                Image(
                                    painter = painterResource(R.mipmap.ic_equity_xyz_p),
                                    contentDescription = null,
                                    modifier = Modifier.clickable {
                                        if (isFastDoubleClick(1000)) return@clickable
                                        if (viewModel.statusCode != issueTypes.size - 1) {
                                            viewModel.card.equityCardTagList?.clear()
                                            viewModel.updateStatusCode(viewModel.statusCode + 1)
                                            setCardId(issueTypes[viewModel.statusCode].id)
                                            setIssueType(issueTypes[viewModel.statusCode].issueType)
                                            helper.showLoading()
                                            refreshCardInfo()
                                        }
                                    }
                                )
                            } else {
                                Image(painterResource(R.mipmap.ic_equity_xyz_n), null)
                            }

                            Image(
                                painter = painterResource(R.mipmap.ic_equity_back),
                                contentDescription = null,
                                modifier = Modifier.clickable {
                                    // Closes the screen. The list and the index are not kept
                                    // anywhere else.
                                    finish()
                                }
                            )
                        }
                    }
                }
            }
        }

        // Extras are applied in this order: issueType, then the list, which overrides the issue
        // type and sets the index, then id, which overrides the card id.
        intent.getStringExtra("issueType")?.let {
            setIssueType(it)
            viewModel.updateIssueType(it)
        }
        intent.getSerializableExtra("ids")?.let {
            issueTypes.addAll(it as ArrayList<IssueTypeBean>)

            // The index defaults to 0 when "position" is absent. It selects the entry whose id and
            // issue type become current.
            viewModel.updateStatusCode(intent.getIntExtra("position", 0))
            setCardId(issueTypes[viewModel.statusCode].id)
            setIssueType(issueTypes[viewModel.statusCode].issueType)
            viewModel.updateIssueType(issueTypes[viewModel.statusCode].issueType)
        }
        intent.getStringExtra("id")?.let {
            // Applied last, so an explicit id wins over the id of the list entry.
            setCardId(it)
        }
    }

    /**
     * Fetches the card numbers for equityCardId and shows them in a popup on the UI thread. A null
     * result or a failure shows nothing.
     */
    private fun loadCardNumbers(equityCardId: String, cardName: String, equityIssueStatus: String) {
        EquityCardRepository().fetchCardNoList(object : OnHttpResponseListener<List<CardNoBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<CardNoBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        showCardNumberPopup(it, cardName, equityIssueStatus)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<CardNoBean>>?) {
                ThreadUtils.runOnUiThread { }
            }
        }, equityCardId)
    }

    /**
     * Refills the shared card number popup on each call. The title is cardName, the status view is
     * hidden when equityIssueStatus is "2", and a new adapter is made from a mutable copy of the
     * list.
     */
    private fun showCardNumberPopup(
        list: List<CardNoBean>,
        cardName: String,
        equityIssueStatus: String
    ) {
        if (cardNoPopup == null) {
            cardNoPopup = ListPopup(this, R.layout.pop_card_no)
        }
        val popup = cardNoPopup ?: return

        popup.titleText.text = cardName
        if (equityIssueStatus == "2") {
            popup.statusView.visibility = View.GONE
        } else {
            popup.statusView.visibility = View.VISIBLE
        }

        val cardNoAdapter = CardNoAdapter(this, list.toMutableList(), R.layout.item_card_no)
        cardNoAdapter.setIssueStatus(equityIssueStatus)
        popup.recyclerView.adapter = cardNoAdapter

        // Tapping a number closes the popup and switches to that card by setting cardId directly.
        // issueType is not changed, so the refresh keeps the same verify or issue branch.
        cardNoAdapter.setOnItemClickListener { bean, _, _ ->
            cardNoPopup?.dismiss()
            this@EquityCardDetailsActivity.cardId = bean.id
            refreshCardInfo()
        }

        // If the popup is already visible, its content is updated in place and it is not shown a
        // second time.
        if (!popup.isShowing) {
            popup.showAtAnchor(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Loads the current card into the view model. For example, issueType "" calls
     * verifyCard(cardId), and any non-empty type calls issueEquity(cardId).
     */
    private fun refreshCardInfo() {
        if (issueType == "") {
            viewModel.verifyCard(cardId)
        } else {
            viewModel.issueEquity(cardId)
        }
    }

    /**
     * Loads the earlier equity codes for the card's id and equityCardId. A failure is ignored.
     */
    private fun loadHistoryCodes() {
        EquityCardRepository().fetchHistoryCardNoList(object :
            OnHttpResponseListener<List<EquityBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<EquityBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        showHistoryPopup(it)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<EquityBean>>?) {
            }
        }, viewModel.card.id, viewModel.card.equityCardId)
    }

    /**
     * A null or empty list hides the recycler and shows the text that no history codes exist.
     * Otherwise a new adapter lists the codes.
     */
    private fun showHistoryPopup(list: List<EquityBean>?) {
        if (historyPopup == null) {
            historyPopup = EquityCodePopup(this, R.layout.pop_equity_history2)
        }
        val popup = historyPopup ?: return
        if (list.isNullOrEmpty()) {
            popup.recyclerView?.visibility = View.GONE
            popup.tvContent?.visibility = View.VISIBLE
            popup.tvContent?.text = "暂无历史权益码"
        } else {
            popup.recyclerView?.visibility = View.VISIBLE
            popup.tvContent?.visibility = View.GONE

            val equityHistoryAdapter = EquityCodeAdapter(this, list, R.layout.item_equity_history)
            popup.recyclerView!!.adapter = equityHistoryAdapter

            // Tapping a history code loads its inventory details with type 1, so the result goes
            // to the history popup's diagram.
            equityHistoryAdapter.setOnItemClickListener { bean, _, _ ->
                loadInventoryCode(bean.code, 1)
            }
        }

        if (!popup.isShowing) {
            popup.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Uses the same equity code request as loadEquityCode, but shows only the notes in a text
     * popup.
     */
    private fun loadEquityDesc() {
        EquityCardRepository().fetchEquityCode(object : OnHttpResponseListener<EquityBean> {
            override fun onSuccess(bean: ResponseDataBean<EquityBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        showEquityDescPopup(it)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<EquityBean>?) {
            }
        }, viewModel.card.id, viewModel.card.equityCardId)
    }

    private fun showEquityDescPopup(bean: EquityBean) {
        if (descPopup == null) {
            descPopup = InfoPopup(this, R.layout.pop_equity_desc)
        }
        val popup = descPopup ?: return
        popup.setContentText(bean.notes)
        if (!popup.isShowing) {
            popup.showAt(window.decorView, Gravity.CENTER)
        }
    }

    private fun loadEquityCode() {
        EquityCardRepository().fetchEquityCode(object : OnHttpResponseListener<EquityBean> {
            override fun onSuccess(bean: ResponseDataBean<EquityBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        showEquityCodePopup(it)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<EquityBean>?) {
            }
        }, viewModel.card.id, viewModel.card.equityCardId)
    }

    /**
     * Each show sets the code, the notes and new listeners. The copy and toggle actions therefore
     * use the bean from the latest fetch, not the first one.
     */
    private fun showEquityCodePopup(bean: EquityBean) {
        if (equityCodePopup == null) {
            equityCodePopup = EquityPopup2(this, R.layout.pop_equity_code)
        }
        val popup = equityCodePopup ?: return
        popup.setContent(bean.code)
        popup.setDesc(bean.notes)
        popup.getCopyIcon()?.setOnClickListener { p: View ->
            BoxUtils.copyToClipboard(bean.code)
            ToastUtils.show("已复制成功")
        }
        popup.bindEquity(bean)
        popup.getToggleButton()?.setOnClickListener { p: View ->
            val button = popup.getToggleButton()
            // The button label decides the action. The "view details" label fetches inventory
            // details with type 0; any other label collapses the details by passing null.
            if (button?.text.toString() == "查看详情") {
                loadInventoryCode(bean.code, 0)
            } else {
                popup.toggleDetail(null)
            }
        }

        if (!popup.isShowing) {
            popup.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Shows loading while the inventory details for a code are fetched. type routes the result: 0
     * goes to the equity code popup and 1 to the history popup; any other value only hides the
     * loading indicator.
     */
    private fun loadInventoryCode(id: String, type: Int) {
        helper.showLoading()
        UserRepository().fetchEquityInventoryCode(object :
            OnHttpResponseListener<EquityInventoryCodeBean> {
            override fun onSuccess(bean: ResponseDataBean<EquityInventoryCodeBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    bean?.result?.let {
                        if (type == 0) {
                            equityCodePopup?.toggleDetail(it)
                        }
                        if (type == 1) {
                            historyPopup?.setDiagramData(it)
                        }
                        // Returns early so the "no details" toast appears only when the result is
                        // null.
                        return@runOnUiThread
                    }
                    ToastUtils.show("暂无详情")
                }
            }

            override fun onFailure(bean: ResponseDataBean<EquityInventoryCodeBean>?) {
                ThreadUtils.runOnUiThread {
                    // On failure only the loading indicator is hidden; nothing is shown to the
                    // user.
                    helper.hideLoading()
                }
            }
        }, id)
    }

    /**
     * Checks stock for the card's code before activation. flag "2" means no stock and shows the
     * out-of-stock popup; any other flag offers activation. A null result shows nothing.
     */
    private fun loadUseStatus() {
        helper.showLoading()
        EquityCardRepository().fetchEquityCodeInventory(object : OnHttpResponseListener<EquityBean> {
            override fun onSuccess(bean: ResponseDataBean<EquityBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    bean?.result?.let {
                        if (it.flag == "2") {
                            showNoStockPopup()
                        } else {
                            showActivationPopup()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<EquityBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                }
            }
        }, viewModel.card.id, viewModel.card.equityCardId)
    }

    /**
     * The content, the button texts and the cancel action are set only when the popup is first
     * created. The cancel button opens MainCompose with page "page_service".
     */
    private fun showNoStockPopup() {
        if (stockEmptyPopup == null) {
            stockEmptyPopup = InfoPopup(this, R.layout.pop_activation)
            stockEmptyPopup?.setContentText("暂无权益码库存，请等待运营发放")
            stockEmptyPopup?.setSubmitText("我知道了")
            stockEmptyPopup?.setCancelText("联系客服")
            stockEmptyPopup?.getCancelButton()
                ?.setOnClickListener { p: View? ->
                    val args = Bundle()
                    args.putString("page", "page_service")
                    navigateTo(MainCompose::class.java, args)
                }
        }
        val popup = stockEmptyPopup ?: return
        if (!popup.isShowing) {
            popup.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * The confirm listener is attached once, but the text is chosen on every show, because
     * statusText can change when the user steps to another card.
     */
    private fun showActivationPopup() {
        if (activationPopup == null) {
            activationPopup = InfoPopup(this, R.layout.pop_activation)
            activationPopup?.setListener {
                confirmActivation()
            }
        }
        if (viewModel.statusText == "") {
            activationPopup?.setContentText("糖果NFR激活后将分配您权益码，\n届时该卡将无法转赠\n是否激活？")
        } else {
            activationPopup?.setContentText("激活权益后将分配您权益码\n是否激活？")
        }
        val popup = activationPopup ?: return
        if (!popup.isShowing) {
            popup.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Confirming activation cancels a candy card (empty statusText); any other card is unlocked.
     */
    private fun confirmActivation() {
        if (viewModel.statusText == "") {
            viewModel.cancelCard()
        } else {
            viewModel.unlockCard()
        }
    }

    /**
     * Fetches the merchant equity for the card's id and shows it in the candy code popup, hiding
     * loading on both success and failure.
     */
    private fun loadEquityCandy() {
        helper.showLoading()
        EquityCardRepository().fetchMerchantCardEquity(object :
            OnHttpResponseListener<EquityBean> {
            override fun onSuccess(bean: ResponseDataBean<EquityBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    bean?.result?.let {
                        showCandyCodePopup(it)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<EquityBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                }
            }
        }, viewModel.card.id)
    }

    /**
     * Binds the use status from the fetched bean each time, then shows the popup if it is not
     * already showing.
     */
    private fun showCandyCodePopup(bean: EquityBean) {
        if (candyCodePopup == null) {
            candyCodePopup = EquityPopup2(this, R.layout.pop_equity_code_candie)
        }
        val popup = candyCodePopup ?: return
        popup.bindUseStatus(bean)
        if (!popup.isShowing) {
            popup.showAt(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Does nothing until the view model holds equityCardId2, so early polls are harmless. A result
     * opens the pay success screen and stops polling; a null result or a failure leaves the loop
     * running.
     */
    private fun queryPayResult() {
        if (viewModel.equityCardId2.isNotEmpty()) {
            EquityCardRepository().fetchCardPayVerificationResult(
                object : OnHttpResponseListener<CardPayResultBean> {
                    override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                        ThreadUtils.runOnUiThread {
                            bean?.result?.let {
                                CardTGPaySuccessActivity2.start(
                                    it.getGiveAmount(), it.getEquityName(), it.getVerificationAmount(),
                                    it.getEquityCardId(), it.getShopId()
                                )
                                punchHandler.removeMessages(10004)
                            }
                        }
                    }

                    override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                        ThreadUtils.runOnUiThread {
                        }
                    }

                }, viewModel.equityCardId2, viewModel.verificationKey2
            )
        }
    }

    /**
     * A successful result for request code 1 closes this screen as well.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (1 == requestCode) {
            if (Activity.RESULT_OK == resultCode) {
                finish()
            }
        }
    }

    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        // Restarts polling. Any queued poll is dropped and the first query runs after 1 s; after
        // that the handler repeats it every 3 s.
        if (bean != null && bean.event == "equity_re") {
            punchHandler.removeMessages(10004)
            punchHandler.sendEmptyMessageDelayed(10004, 1000)
        }
    }

    /**
     * Stops polling. onResume does not restart it; only another "equity_re" event does.
     */
    override fun onPause() {
        super.onPause()
        Logger.debug("onPause")
        punchHandler.removeMessages(10004)
    }

    /**
     * Reloads the card each time the screen returns, for example after a transfer or an activation
     * done elsewhere. This is also the first load after onCreate.
     */
    override fun onResume() {
        super.onResume()
        refreshCardInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clears the view model's equityCardId when the screen is destroyed.
        viewModel.equityCardId = ""
    }

    /**
     * Only the card id and issue type are saved. The list of cards and the current index are not.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("id", cardId)
        outState.putString("issueType", issueType)
    }

    /**
     * Restores the identity and reloads at once. onResume, which follows, reloads again.
     */
    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        savedInstanceState.getString("issueType")?.let {
            setIssueType(it)
        }
        savedInstanceState.getString("id")?.let {
            setCardId(it)
            refreshCardInfo()
        }
    }

    /**
     * Reads the same saved keys from the bundle after the base onCreate has run. Missing keys
     * leave the current values unchanged.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        bundle?.let {
            it.getString("issueType")?.let { issueType ->
                setIssueType(issueType)
            }
            it.getString("id")?.let { id ->
                setCardId(id)
            }
        }
    }

    /**
     * Returns the live list, so changes made by the caller affect the navigation buttons and the
     * indexing.
     */
    fun getIssueTypes(): ArrayList<IssueTypeBean> {
        return issueTypes
    }

    /**
     * Only stores the id; callers call refreshCardInfo themselves when they need new data.
     */
    fun setCardId(id: String) {
        this.cardId = id
    }

    fun setIssueType(issueType: String) {
        this.issueType = issueType
    }
}
