/*
 * Shows a paged, searchable and filterable list of orders for the status given in the fragment
 * arguments, and turns taps on rows into detail screens or WeChat payments. Search, the filter
 * popup, swipe refresh and load-more each set keyword, functionType, orderType or page and then
 * call loadOrders. A successful load replaces or appends rows and restarts the once-a-second
 * countdown on handler2. A pay action stores clickType and, from the pay response, orderId, then
 * launches WechatPayer. The "wechat_pay" or "refresh_order_list" event then reaches onEvent, which
 * refreshes and, on a paid result, starts the result check that matches clickType.
 */
package com.lanlazo.shenye.module.main.order_new

import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentOrderListNewBinding
import com.lanlazo.shenye.module.main.bazaar.BazaarDetailsActivity
import com.lanlazo.shenye.module.main.bazaar.BazaarListActivity
import com.lanlazo.shenye.module.main.box.BoxMyListActivity
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.CardPayActivity
import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.CardTGPayActivity
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.module.main.card.OneGameDetailsActivity
import com.lanlazo.shenye.module.main.card.OneGameOrderDetailActivity
import com.lanlazo.shenye.module.main.card.OneGamePaySuccessActivity
import com.lanlazo.shenye.module.main.coconut.CoconutDetailsActivity
import com.lanlazo.shenye.module.main.coconut.CoconutListActivity
import com.lanlazo.shenye.module.main.give.IntegralRecordListActivity
import com.lanlazo.shenye.module.main.nfr.NFRListActivity
import com.lanlazo.shenye.module.main.paradise.ParadiseDetailsActivity
import com.lanlazo.shenye.module.main.paradise.ParadiseListActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.CommodityBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityV2Bean
import com.lanlazo.shenye.utils.http.bean.HomeDigitalBean
import com.lanlazo.shenye.utils.http.bean.OrderNewBean
import com.lanlazo.shenye.utils.http.bean.OrderScreeningBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailBean
import com.lanlazo.shenye.utils.http.bean.WechatBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.PaymentApi
import app.api.equitycard.ShopApi
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import app.order2.OrderAdapter
import app.listener.ItemClickListener
import app.popup.InfoPopup
import app.popup.OrderScreeningPopup
import pay.WechatPayer
import thread.ThreadUtils
import date.DateUtils
import log.Logger
import app.adapter2.BaseListAdapter
import task.DelayedTaskRunner
import app.keyboard.KeyboardUtils

class OrderListFragment : BaseFragment<FragmentOrderListNewBinding>(), BaseListAdapter.ItemActionListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Created in initView, so code that can run earlier or later reaches it through safe calls.
     */
    private var adapter: OrderAdapter? = null
    /**
     * Built the first time showOfflinePopup runs and reused after that.
     */
    private var tipPopup: InfoPopup? = null
    /**
     * Built once on first use, so its selection listener is attached only once.
     */
    private var screeningPopup: OrderScreeningPopup? = null
    /**
     * Action type of the last accepted row tap. onEvent reads it to choose the payment-result
     * check: 14 for card, 13 for exchange and 18 for one-game.
     */
    var clickType = 0
        private set

    /**
     * Only updated on submit or on the Search or Enter key, so typing alone does not change the
     * query.
     */
    private var keyword = ""
    /**
     * Filter values from the screening popup. When both this and orderType are empty, the button
     * is drawn in its default colour. Both are passed unchanged to the order request.
     */
    var functionType = ""
    var orderType = ""
    /**
     * One-based. Page 1 replaces the list and any later page appends to it.
     */
    var page = 1
        private set
    /**
     * Set from each pay response before WeChat is opened. The result checks send it, and onEvent
     * skips them while it is empty.
     */
    var orderId = ""

    // Updates the payment countdown of unpaid orders once a second
    private val handler2: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // The tick reads binding and the recycler's child views, so it does nothing once the
            // fragment has no view.
            if (msg.what == 10002 && this@OrderListFragment.view != null) {
                // Stays false when no row is still counting down, and then the tick does not
                // reschedule itself.
                var isDoing = false
                // Only rows with status "1", an orderType other than "5" and a non-empty
                // cancelTime count down. The item index is used directly as the layout position.
                adapter?.getItems()?.forEachIndexed { index, bean ->
                    if (bean.status == "1" && bean.orderType != "5" && bean.cancelTime.isNotEmpty()) {
                        val currentTimeMillis = System.currentTimeMillis()
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                        // Remaining time is the parsed cancel time minus now. A value of zero or
                        // less sends the row to the expired branch.
                        val mDifferentTime = DateUtils.toMillis(bean.cancelTime, simpleDateFormat) - currentTimeMillis
                        // The day part is subtracted but never shown, so the text shows at most
                        // 23:59:59. For example, 90061000 ms left gives days=1 and shows "01:01:01".
                        val day = 1000 * 3600 * 24L
                        val days = mDifferentTime / day
                        if (mDifferentTime > 0) {
                            // Rows off screen return no view and are not redrawn, but they still
                            // set isDoing, so the ticker keeps running for them.
                            val view = binding.recyclerView.layoutManager?.findViewByPosition(index)
                            view?.let {
                                // Hours, minutes and seconds are taken from what is left after
                                // whole days. For example, 3,725,000 ms gives 1 h, then 125,000 ms
                                // gives 2 min, then 5,000 ms gives 5 s, shown as "01:02:05".
                                val hours = (mDifferentTime - days * day) / (1000 * 3600)
                                val minutes = (mDifferentTime - days * day - hours * (1000 * 3600)) / (1000 * 60)
                                val seconds = (mDifferentTime - days * day - hours * (1000 * 3600) - minutes * (1000 * 60)) / 1000
                                // Each part gets a leading zero when it is 9 or less, so every
                                // field is two digits.
                                var countdown = hours.let {
                                    if (it > 9) it.toString() else "0$it"
                                } + ":" + minutes.let {
                                    if (it > 9) it.toString() else "0$it"
                                } + ":" + seconds.let {
                                    if (it > 9) it.toString() else "0$it"
                                }
                                val statusNumberTv = it.findViewById<TextView>(R.id.status)
                                statusNumberTv?.let {
                                    statusNumberTv.visibility = View.VISIBLE
                                    statusNumberTv.text = SpanUtils()
                                        .append("待付款：")
                                        .append(countdown)
                                        .setForegroundColor(ResUtils.getColor(R.color.color_FF3A3A))
                                        .create()
                                }
                            }
                            isDoing = true
                        } else {
                            // An expired order is marked "4" only locally and its row is rebound.
                            // Because status is no longer "1", later ticks skip it.
                            bean.status = "4"
                            adapter?.notifyItemChanged(index)
                        }
                    }
                }
                // One message per second covers all rows. It is sent again only while at least one
                // row has time left.
                if (isDoing) {
                    this.sendEmptyMessageDelayed(10002, 1000)
                }
            }
        }
    }

    companion object {
        /**
         * Stores the status in the arguments. loadOrders reads it with !!, so the fragment must be
         * created with a "status" string, and an empty one is sent to the request as null, meaning
         * no status.
         */
        fun newInstance(status: String): OrderListFragment {
            return OrderListFragment().apply {
                arguments = Bundle().apply {
                    putString("status", status)
                }
            }
        }
    }

    override fun initView() {
        // Hides the keyboard and drops focus, takes the search text and restarts from page 1.
        binding.submit.setOnClickListener {
            KeyboardUtils.hide(requireContext(), it)
            binding.search.clearFocus()
            keyword = binding.search.text.toString()
            page = 1
            loadOrders()
        }
        // Only ACTION_UP is handled, so one key press searches once rather than on both down and
        // up. Returning false lets the key continue to the view's default handling.
        binding.search.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP) {
                if ((keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hide(requireContext(), view)
                    keyword = binding.search.text.toString()
                    page = 1
                    loadOrders()
                }
            }
            false
        }
        binding.screening.setOnClickListener {
            showScreeningPopup()
        }
        // The adapter owns the LinearLayoutManager and the scroll listener that the recycler uses.
        // Load-more stays off and the list starts empty until the first page arrives.
        adapter = OrderAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.getScrollListener())
        binding.recyclerView.layoutManager = adapter!!.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.activity = requireActivity()
        adapter?.setLoadMoreEnabled(false)
        adapter?.setNewData(null)
        adapter?.setOnLoadMoreListener(this)
        // A tap is dropped when isClickTooFast(1000) is true. clickType is stored for every
        // accepted action, not just payments, so a later payment event is matched against the most
        // recent tap.
        adapter?.listener = ItemClickListener { bean, _, type ->
            if (isClickTooFast(1000)) {
                return@ItemClickListener
            }
            clickType = type
            // Action types sent by the adapter's item listener
            when (type) {
                // Checks that the item still exists before opening its details. If it does not,
                // the offline popup is shown.
                413 -> {
                    openCardTGNFRDetails(bean.businessId, bean.shopId)
                }

                // Orders with functionType "3" open the TG pay screen, which also needs shopId.
                // All others open CardPayActivity.
                11 -> {
                    if (bean.functionType == "3") {
                        CardTGPayActivity.launcher.launch(bean.id, 1, bean.businessId, bean.shopId)
                    } else {
                        CardPayActivity.navigator.launch(
                            bean.id, 1, bean.businessId
                        )
                    }
                }

                83 -> {
                    OneGameOrderDetailActivity.launcher.launch(bean.businessId)
                }

                84 -> {
                    OneGameDetailsActivity.launcher.launch(bean.businessId)
                }

                // Actions 44, 45, 43 and 41 each fetch the item first and fall back to a list
                // screen or the offline popup when it is missing.
                44 -> {
                    openParadiseDetails(bean.businessId)
                }

                45 -> {
                    openCoconutDetails(bean.businessId)
                }

                43 -> {
                    openBazaarDetails(bean.businessId)
                }

                41 -> {
                    openCardDetails(bean.businessId)
                }

                // Orders with orderType "7" open the points record list. Everything else opens the
                // NFR list.
                312 -> {
                    if (bean.orderType == "7") {
                        launchActivity(IntegralRecordListActivity::class.java)
                    } else {
                        launchActivity(NFRListActivity::class.java)
                    }
                }

                // Actions 14, 13 and 18 each start a different WeChat payment, and the action
                // number later decides which result check onEvent runs.
                14 -> {
                    payByWechat(bean.id)
                }

                13 -> {
                    payExchangeByWechat(bean.id)
                }

                18 -> {
                    payCardByWechat(bean.id)
                }

                31 -> {
                    // The second argument is "1" unless the order's functionType is "3", in which
                    // case it is empty.
                    EquityCardDetailsActivity.launcher.launch(bean.customerEquityCardId, if (bean.functionType != "3") "1" else "")
                }

                32 -> {
                    BoxMyListActivity.launcher.launch(requireActivity(), "", "")
                }

                24 -> {
                    launchActivity(CoconutListActivity::class.java)
                }
            }
        }
        binding.swipeRefresh.setOnRefreshListener(this)
        // Loads page 1 with no keyword or filters as soon as the view is set up.
        loadOrders()
    }

    override fun onLoadMore() {
        // page is raised before the request. A failed load-more lowers it again, so the next
        // load-more asks for the same page.
        page++
        loadOrders()
    }

    /**
     * Both event names refresh the list first. The payment handling below runs only when obj is an
     * Int, and any other obj stops after the refresh.
     */
    override fun onEvent(event: EventBean?) {
        super.onEvent(event)
        if (event != null) {
            if (event.event == "refresh_order_list" || event.event == "wechat_pay") {
                onRefresh()
                // 0: paid, -2: cancelled
                when (event.obj as? Int ?: return) {
                    // On a paid result with a known orderId, the check that matches clickType
                    // runs. Any other clickType does nothing more.
                    0 -> {
                        if (orderId.isEmpty()) return
                        if (clickType == 14) {
                            checkCardPayResult()
                        }
                        if (clickType == 13) {
                            exchangeCommodity()
                        }
                        if (clickType == 18) {
                            checkOneGamePayResult()
                        }
                    }
                    -2 -> {}
                    else -> {
                        // Any Int other than 0 or -2 counts as a failed payment.
                        ToastUtils.show("支付失败")
                    }
                }
            }
        }
    }

    override fun onRefresh() {
        // The pull spinner is hidden right away rather than when the request finishes.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadOrders()
    }

    private fun loadOrders() {
        // Sends the status from the arguments (empty becomes null), the two filters, the keyword
        // and page. The callbacks switch to the UI thread before touching the adapter.
        UserRepository().fetchOrderListByType(object : OnHttpResponseListener<BaseListBean<OrderNewBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<OrderNewBean>>?) {
                ThreadUtils.runOnUi {
                    bean?.result?.records?.let {
                        // Load-more stays on only when this page returned at least 10 rows. For
                        // example, 7 rows turns it off. A null records list changes nothing and
                        // does not restart the countdown.
                        adapter?.setLoadMoreEnabled(it.size >= 10)
                        if (page == 1) {
                            adapter?.setNewData(it)
                        } else {
                            adapter?.addData(it)
                        }
                        // Removing any pending tick before sending a new one keeps repeated loads
                        // from running several tickers at once.
                        handler2.removeMessages(10002)
                        handler2.sendEmptyMessageDelayed(10002, 1000)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<OrderNewBean>>?) {
                ThreadUtils.runOnUi {
                    // A failed first page clears the list, while a failed later page leaves the
                    // rows already loaded and lowers page back to the last loaded one.
                    if (page == 1) {
                        adapter?.setNewData(null)
                    } else {
                        page--
                    }
                }
            }

        }, requireArguments().getString("status")!!.ifEmpty { null }, functionType, keyword, orderType, page)
    }

    /**
     * Shows the progress helper and asks for box payment parameters. orderId is saved before
     * WeChat opens because the later result check reads it.
     */
    private fun payByWechat(id: String) {
        helper.show()
        PaymentApi().requestShenYeBoxPay(object : OnHttpResponseListener<WechatBean> {
            override fun onSuccess(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                    bean?.result?.let {
                        orderId = it.orderId
                        WechatPayer().pay(it, requireActivity())
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }
        }, id)
    }

    private fun payExchangeByWechat(id: String) {
        helper.show()
        // Here the payment parameters come back in vo. Only a non-null vo that is not a String is
        // used; it is turned into a WechatBean by serializing it with Gson and parsing it back. A
        // String or null vo only dismisses the progress helper.
        PaymentApi().requestShenYeJsPay(object : OnHttpResponseListener<ExchangeCommodityV2Bean> {
            override fun onSuccess(bean: ResponseDataBean<ExchangeCommodityV2Bean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                    bean?.result?.let {
                        if (it.vo != null && it.vo !is String) {
                            val json = Gson().toJson(it.vo)
                            val wechatBean = Gson().fromJson(json, WechatBean::class.java)
                            orderId = wechatBean.orderId
                            WechatPayer().pay(wechatBean, requireActivity())
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<ExchangeCommodityV2Bean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }
        }, id)
    }

    /**
     * The result check for action 13. It posts "refresh_order_list" once the server returns a
     * result for orderId.
     */
    private fun exchangeCommodity() {
        helper.show()
        UserRepository().fetchIntegralPayResult(object : OnHttpResponseListener<ExchangeCommodityBean> {
            override fun onSuccess(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                    if (bean != null && bean.result != null) {
                        EventBus.getDefault().post(EventBean("refresh_order_list"))
                    } else {
                        // A null result means the server has not confirmed payment yet, so the
                        // check is polled every 3 s with no upper limit. The polling stops on a
                        // non-null result, on a failure, or once the fragment is no longer added.
                        DelayedTaskRunner.getInstance().postDelayed(3000) {
                            if (isAdded) {
                                exchangeCommodity()
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<ExchangeCommodityBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }
        }, orderId)
    }

    /**
     * The result check for action 14, sent with the same orderId.
     */
    private fun checkCardPayResult() {
        helper.show()
        EquityCardRepository().fetchParadisePayResult(object : OnHttpResponseListener<CardPayResultBean> {
            override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                    if (bean != null && bean.result != null) {
                        EventBus.getDefault().post(EventBean("refresh_order_list"))
                    } else {
                        // This polls every 3 s with no limit until a result comes back or the
                        // fragment is no longer added. A refresh event is posted when it does,
                        // which causes another refresh through onEvent.
                        DelayedTaskRunner.getInstance().postDelayed(3000) {
                            if (isAdded) checkCardPayResult()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }
        }, orderId)
    }

    /**
     * The result check for action 18. While the result is null, the progress helper is not
     * dismissed and each retry shows it again. It is dismissed only on a result or on a failure.
     */
    private fun checkOneGamePayResult() {
        helper.show()
        ShopApi().getPunchPayResult(object : OnHttpResponseListener<CardPayResultBean> {
            override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUi {
                    if (bean != null && bean.result != null) {
                        helper.dismiss()
                        // The paid amount, activity id and incentive from the result are passed to
                        // the success screen along with orderId.
                        OneGamePaySuccessActivity.launcher.launch(
                            1, bean.result.getPayMoney(), bean.result.getActivityId(), bean.result.getBuyIncentive(), orderId
                        )
                        EventBus.getDefault().post(EventBean("refresh_order_list"))
                    } else {
                        DelayedTaskRunner.getInstance().postDelayed(3000) {
                            if (isAdded) checkOneGamePayResult()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }

        }, orderId)
    }

    /**
     * The fetched card is used only to confirm it exists. The details screen opens with the
     * original id and shopId.
     */
    private fun openCardTGNFRDetails(id: String, shopId: String) {
        ShopApi().getParadiseShopNfrDetailsV2(object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUi {
                    if (bean != null && bean.result != null) {
                        CardTGNFRDetailsActivity.launcher.launch(id, shopId)
                    } else {
                        showOfflinePopup()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUi {
                    showOfflinePopup()
                }
            }

        }, id, shopId)
    }

    private fun payCardByWechat(id: String) {
        helper.show()
        // Requests one-game payment parameters. Only the last argument carries the order id, and
        // the first two are empty.
        PaymentApi().requestPunchPay(object : OnHttpResponseListener<WechatBean> {
            override fun onSuccess(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                    bean?.result?.let {
                        orderId = it.orderId
                        WechatPayer().pay(it, requireActivity())
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WechatBean>?) {
                ThreadUtils.runOnUi {
                    helper.dismiss()
                }
            }
        }, "", "", id)
    }

    /**
     * If the item is missing or the request fails, the paradise list opens instead.
     */
    private fun openParadiseDetails(id: String) {
        EquityCardRepository().getParadiseDetails(object : OnHttpResponseListener<HomeDigitalBean> {
            override fun onSuccess(bean: ResponseDataBean<HomeDigitalBean>?) {
                ThreadUtils.runOnUi {
                    if (bean != null && bean.result != null) {
                        ParadiseDetailsActivity.start(id, "")
                    } else {
                        openParadiseList()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<HomeDigitalBean>?) {
                ThreadUtils.runOnUi {
                    openParadiseList()
                }
            }
        }, id)
    }

    /**
     * A null result falls back to the paradise list. A failure falls back only when a response
     * body came back, so a failure with no body leaves the screen as it is.
     */
    private fun openCoconutDetails(id: String) {
        ShopApi().getCoconutDetails(object : OnHttpResponseListener<ShenYeShopActivityDetailBean> {
            override fun onSuccess(bean: ResponseDataBean<ShenYeShopActivityDetailBean>?) {
                ThreadUtils.runOnUi {
                    if (bean != null && bean.result != null) {
                        val bundle = Bundle()
                        bundle.putString("action_coupon_type", "2")
                        bundle.putString("action_id", id)
                        mContext.startActivity(
                            Intent(mContext, CoconutDetailsActivity::class.java).putExtras(bundle)
                        )
                    } else {
                        openParadiseList()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<ShenYeShopActivityDetailBean>?) {
                ThreadUtils.runOnUi {
                    if (bean != null) {
                        openParadiseList()
                    }
                }
            }
        }, id)
    }

    /**
     * If the commodity cannot be loaded, the bazaar list opens instead of its details.
     */
    private fun openBazaarDetails(id: String) {
        UserRepository().fetchCommodityInfo(object : OnHttpResponseListener<CommodityBean> {
            override fun onSuccess(bean: ResponseDataBean<CommodityBean>?) {
                ThreadUtils.runOnUi {
                    if (bean != null && bean.result != null) {
                        val intent = Intent(mContext, BazaarDetailsActivity::class.java)
                        intent.putExtra("id", id)
                        mContext.startActivity(intent)
                    } else {
                        launchActivity(BazaarListActivity::class.java)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CommodityBean>?) {
                ThreadUtils.runOnUi {
                    launchActivity(BazaarListActivity::class.java)
                }
            }
        }, id)
    }

    /**
     * The screen is chosen from the fetched card, and the card's own id is passed to it:
     * functionType "1" opens CardDetailsActivity and anything else opens the NFR details.
     */
    private fun openCardDetails(id: String) {
        EquityCardRepository().fetchCardDetails(object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUi {
                    bean?.result?.let {
                        if (it.functionType == "1") {
                            CardDetailsActivity.launcher.launch(it.id)
                        } else {
                            CardNFRDetailsActivity.launcher.launch(it.id)
                        }
                    } ?: run {
                        Logger.log("该卡已下架")
                        showOfflinePopup()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUi {
                    showOfflinePopup()
                }
            }

        }, id)
    }

    private fun openParadiseList() {
        launchActivity(ParadiseListActivity::class.java)
    }

    /**
     * Applies the colour with SRC_IN to each non-null start, top, end and bottom drawable. Each
     * icon takes the colour while keeping its own shape and alpha.
     */
    private fun tintCompoundDrawables(v: TextView, @ColorRes color: Int) {
        for (drawable in v.compoundDrawablesRelative) {
            if (drawable != null) {
                drawable.colorFilter = PorterDuffColorFilter(
                    ContextCompat.getColor(v.context, color),
                    PorterDuff.Mode.SRC_IN,
                )
            }
        }
    }

    /**
     * The popup is shown only when it is not already up, so repeated failures do not stack it.
     */
    private fun showOfflinePopup() {
        if (tipPopup == null) {
            tipPopup = InfoPopup(requireContext(), R.layout.pop_title_content)
            tipPopup!!.setContentText("非常抱歉，该权益卡已下架")
            tipPopup!!.setSubmitText("朕知道了")
            tipPopup!!.hideButtons()
        }
        if (!tipPopup!!.isShowing) {
            tipPopup!!.showAt(requireActivity().window.decorView, Gravity.CENTER)
        }
    }

    /**
     * A selection stores both filters, colours the button blue when either filter is set or
     * default when both are empty, and then reloads from page 1 through onRefresh.
     */
    private fun showScreeningPopup() {
        if (screeningPopup == null) {
            screeningPopup = OrderScreeningPopup(requireContext()).apply {
                setListener(object : OrderScreeningPopup.ScreeningSelectListener {
                    override fun onSelected(bean: OrderScreeningBean) {
                        functionType = bean.functionType
                        orderType = bean.orderType
                        if (functionType.isEmpty() && orderType.isEmpty()) {
                            binding.screening.setTextColor(ResUtils.getColor(R.color.textDefault222))
                            tintCompoundDrawables(binding.screening, R.color.textDefault222)
                        } else {
                            binding.screening.setTextColor(ResUtils.getColor(R.color.color_1053FF))
                            tintCompoundDrawables(binding.screening, R.color.color_1053FF)
                        }
                        onRefresh()
                    }
                })
            }
        }
        if (!screeningPopup!!.isShowing) {
            screeningPopup!!.showIn(requireActivity().window.decorView as ViewGroup)
        }
    }
}
