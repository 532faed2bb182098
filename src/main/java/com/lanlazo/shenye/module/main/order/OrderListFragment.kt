/*
 * Shows a paged list of orders filtered by the "status" argument, with pull-to-refresh, load-more,
 * live countdowns on unpaid orders and per-item actions. The shared `page` field drives
 * loadOrders: onRefresh resets it to 1, loadMore raises it, and the response either replaces or
 * appends the adapter data. Each successful load restarts a handler loop that ticks every second
 * while any status "1" order still has time left, updating visible rows and flipping expired ones
 * to "3". A successful cancel posts "refresh_order_list" on EventBus, which onEvent turns back
 * into a reload from page 1.
 */
package com.lanlazo.shenye.module.main.order

import android.os.Handler
import android.os.Message
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.ShopApi
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import app.order.OrderAdapter
import app.listener.ItemClickListener
import app.popup.InfoPopup
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentOrderListBinding
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.CardPayActivity
import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.CardTGPayActivity
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.OrderBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import log.Logger
import date.DateUtils
import app.adapter2.BaseListAdapter
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus

class OrderListFragment : BaseFragment<FragmentOrderListBinding>(),
    SwipeRefreshLayout.OnRefreshListener, BaseListAdapter.LoadData {

    companion object

    private var adapter: OrderAdapter? = null
    /**
     * Current 1-based page; the response callbacks read it when they run, so they see whatever
     * value it holds at that moment, not the value at request time.
     */
    var page = 1
        private set
    private var offShelfPopup: InfoPopup? = null
    private var cancelOrderPopup: InfoPopup? = null

    // 倒计时处理器
    private val countdownHandler = object : Handler() {
        // Each tick walks every adapter item as an OrderBean; only status "1" orders with a
        // non-empty cancelTime take part in the countdown.
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            if (msg.what == 10002) {
                var isReload = false
                adapter?.getDataList()?.forEachIndexed { index, any ->
                    val orderBean = any as OrderBean
                    if (orderBean.status == "1") {  // 待支付状态
                        if (orderBean.cancelTime.isNotEmpty()) {
                            val currentTime = System.currentTimeMillis()
                            // cancelTime is turned into epoch millis with the pattern yyyy-MM-dd
                            // HH:mm:ss, so the remaining time is that instant minus the device
                            // clock.
                            val cancelTime = DateUtils.toMillis(orderBean.cancelTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))

                            val nf = cancelTime - currentTime
                            // Example: nf = 90,061,000 ms gives day = 1, then nf1 = 3,661,000,
                            // hour = 1, nf2 = 61,000, min = 1, sec = 1, shown as "01:01:01"; whole
                            // days are dropped from the display and leftover milliseconds are
                            // truncated.
                            val day = nf / (24 * 60 * 60 * 1000)
                            if (nf > 0) {  // 还未到取消时间
                                // Set for any unexpired order even if its row is off-screen, so
                                // the loop keeps running until no pending order is left.
                                isReload = true
                                // The data index is used as the layout position; rows not
                                // currently laid out return null and are simply skipped until a
                                // later tick.
                                val itemView = binding.recyclerView.layoutManager?.findViewByPosition(index)
                                if (itemView != null) {
                                    val nf1 = nf - day * (24 * 60 * 60 * 1000)
                                    val hour = nf1 / (60 * 60 * 1000)
                                    val nf2 = nf1 - hour * (60 * 60 * 1000)
                                    val min = nf2 / (60 * 1000)
                                    val sec = (nf2 - min * (60 * 1000)) / 1000

                                    // 更新倒计时显示
                                    val time = "${if (hour > 9) "$hour" else "0$hour"}:${if (min > 9) "$min" else "0$min"}:${if (sec > 9) "$sec" else "0$sec"}"
                                    itemView.findViewById<TextView>(R.id.cancelTime)?.apply {
                                        visibility = View.VISIBLE
                                        text = SpanUtils()
                                            .append("支付剩余：")
                                            .append(time)
                                            .setForegroundColor(ResUtils.getColor(R.color.color_EE3225))
                                            .create()
                                    }
                                }
                            } else {  // 已到取消时间
                                // The expiry is applied only locally, with no server call;
                                // rebinding the row with status "3" also drops it from the next
                                // tick's countdown.
                                orderBean.status = "3"  // 更新为已取消状态
                                adapter?.notifyItemChanged(index)
                            }
                        }
                    }
                }

                // 如果还有需要倒计时的订单，继续循环
                if (isReload) {
                    // Rescheduling only when needed lets the loop stop by itself; loadOrders
                    // starts it again after each successful load.
                    sendEmptyMessageDelayed(10002, 1000)
                }
            }
        }
    }

    // 加载更多
    override fun loadMore() {
        // Incremented before the request; the failure callback steps it back so the same page is
        // asked for again.
        page++
        loadOrders()
    }

    override fun onDestroyView() {
        // Pending ticks are removed before the view goes away so handleMessage does not touch the
        // binding of a destroyed view.
        countdownHandler.removeMessages(10002)
        super.onDestroyView()
    }

    override fun initView() {
        adapter = OrderAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        adapter!!.apply {
            binding.recyclerView.addOnScrollListener(this.getOnScrollListener())
            binding.recyclerView.layoutManager = this.getLayoutManager()
            binding.recyclerView.adapter = this@OrderListFragment.adapter
            activity = requireActivity()
            // The list starts empty with no more-flag until the first response sets both.
            setHasMore(false)
            setData(null)
            setLoadDataListener(this@OrderListFragment)
            // Click type codes: 0 pays, 1 opens card details, 2 opens the customer card, 3 asks to
            // cancel; an empty issueType selects the TG variants for paying and for the card
            // lookup.
            listener = ItemClickListener { data, position, type ->
                when (type) {
                    0 -> {  // 支付
                        if (data.issueType == "") {
                            CardTGPayActivity.start(data.id, 1)
                        } else {
                            CardPayActivity.start(data.id, 1)
                        }
                    }

                    1 -> {
                        if (data.issueType == "") {
                            loadEquityCard(data.equityCardId, data.shopId)
                        } else {
                            loadCardDetail(data.equityCardId)
                        }
                    }

                    // Uses customerCardId, unlike type 1 which looks up equityCardId.
                    2 -> EquityCardDetailsActivity.start(data.customerCardId, data.issueType)

                    3 -> showCancelPopup(data)
                }
            }
        }

        // 设置刷新监听
        binding.swipeRefresh.setOnRefreshListener(this)
        // The first page is requested as soon as the view is set up.
        loadOrders()
    }

    override fun onEvent(eventBean: EventBean?) {
        super.onEvent(eventBean)
        eventBean?.let {
            // Both events reload the whole list from page 1 through onRefresh.
            if (it.event == "refresh_order_list"
                || it.event == "wechat_pay"
            ) onRefresh()
        }
    }

    // 下拉刷新
    override fun onRefresh() {
        // The spinner is hidden at once rather than when the response arrives.
        binding.swipeRefresh.isRefreshing = false
        page = 1
        loadOrders()
    }

    // 1.获取订单列表
    fun loadOrders() {
        // The "status" argument must be present (the !! throws otherwise); an empty string is sent
        // as null, while any other value filters the list.
        UserRepository().getOrderList(object : OnHttpResponseListener<BaseListBean<OrderBean>> {
            override fun onSuccess(data: ResponseDataBean<BaseListBean<OrderBean>>?) {
                ThreadUtils.runOnUiThread {
                    // 1. 获取返回的订单列表
                    val list = data?.result?.records
                    // A null list leaves the adapter, page and countdown untouched.
                    if (list != null) {
                        // 2. 检查是否还有更多数据可以加载
                        adapter?.setHasMore(list.size >= 10)
                        // 3. 如果是第一页，直接替换数据
                        if (page == 1) adapter?.setData(list)
                        // 4. 如果不是第一页，将新数据追加到末尾
                        else adapter?.addData(list)
                        // 5. 重置倒计时，确保与最新数据同步
                        countdownHandler.removeMessages(10002)
                        // Removing before sending keeps a single tick chain even when loads
                        // overlap.
                        countdownHandler.sendEmptyMessageDelayed(10002, 1000)
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<BaseListBean<OrderBean>>?) {
                ThreadUtils.runOnUiThread {
                    // Only a failed first page clears the list; a failed later page keeps what is
                    // shown and steps page back so the next scroll requests it again.
                    if (page == 1) adapter?.setData(null)
                    else page--
                }
            }
        }, requireArguments().getString("status")!!.takeIf { it.isNotEmpty() }, page)
    }

    // 2.查询活动卡详情
    fun loadEquityCard(equityCardId: String, shopId: String) {
        // The listener gets this fragment so it can show the off-shelf popup when the card is
        // missing or the call fails.
        ShopApi().getParadiseShopNfrDetailsV2(CardJumpListener(equityCardId, shopId, this), equityCardId, shopId)
    }

    // 3.卡存在则跳转到NFR详情，否则提示已下架
    class CardJumpListener(
        private val id: String,
        private val shopId: String,
        private val fragment: OrderListFragment
    ) : OnHttpResponseListener<CardBean> {
        /**
         * A non-null result opens the NFR details with the ids the lookup was made with; a null
         * body or result counts as off shelf.
         */
        override fun onSuccess(data: ResponseDataBean<CardBean>?) {
            ThreadUtils.runOnUiThread {
                if (data != null && data.result != null) {
                    CardTGNFRDetailsActivity.start(id, shopId)
                } else {
                    fragment.openOffShelfPopup()
                }
            }
        }

        override fun onFailure(data: ResponseDataBean<CardBean>?) {
            ThreadUtils.runOnUiThread {
                fragment.openOffShelfPopup()
            }
        }
    }

    // 4.加载权益卡详情
    fun loadCardDetail(id: String) {
        EquityCardRepository().fetchCardDetails(object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(data: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUiThread {
                    if (data != null && data.result != null) {
                        val cardBean = data.result!!
                        // The screen is chosen by functionType: "1" opens CardDetailsActivity, any
                        // other value CardNFRDetailsActivity, both with the id from the response.
                        if (cardBean.functionType == "1") CardDetailsActivity.start(cardBean.id)
                        else CardNFRDetailsActivity.start(cardBean.id)
                    } else {
                        Logger.log("该卡已下架")
                        openOffShelfPopup()
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUiThread {
                    openOffShelfPopup()
                }
            }
        }, id)
    }

    // 打开下架提示弹窗
    private fun openOffShelfPopup() {
        // Built lazily once and reused; hideButtons leaves it as a plain notice.
        if (offShelfPopup == null) {
            offShelfPopup = InfoPopup(requireContext(), R.layout.pop_title_content).apply {
                setContentText("该卡已下架")
                setSubmitText("确定")
                hideButtons()
            }
        }
        // The isShowing check keeps repeated taps from stacking copies of the popup.
        if (offShelfPopup?.isShowing == false)
            offShelfPopup?.showAt(requireActivity().window.decorView, Gravity.CENTER)
    }

    // 5.取消订单
    fun cancelNormalOrder(id: String) {
        // The loading dialog is dismissed in both callbacks, so it closes whether the call
        // succeeds or fails.
        getLoadingDialog().show()
        UserRepository().cancelOrder(object : OnHttpResponseListener<Any> {
            override fun onSuccess(data: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    getLoadingDialog().dismiss()
                    // An unsuccessful response only closes the dialog: no toast and no refresh.
                    if (data != null && data.isSuccessful()) {
                        // The refresh goes through EventBus, and onEvent handles it by reloading
                        // from page 1.
                        EventBus.getDefault().post(EventBean("refresh_order_list"))
                        ToastUtils.show("取消订单成功")
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    getLoadingDialog().dismiss()
                }
            }
        }, id)
    }

    // 6.取消订单（其他发放类型）
    fun cancelTgOrder(id: String) {
        getLoadingDialog().show()
        // Same flow as cancelNormalOrder but through cancelRushOrder, used for issue types other
        // than "1" and empty.
        UserRepository().cancelRushOrder(object : OnHttpResponseListener<Any> {
            override fun onSuccess(data: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    getLoadingDialog().dismiss()
                    if (data != null && data.isSuccessful()) {
                        EventBus.getDefault().post(EventBean("refresh_order_list"))
                        ToastUtils.show("取消订单成功")
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    getLoadingDialog().dismiss()
                }
            }
        }, id)
    }

    // 显示取消订单弹窗
    fun showCancelPopup(data: OrderBean) {
        if (cancelOrderPopup == null) {
            cancelOrderPopup = InfoPopup(requireContext(), R.layout.pop_title_content).apply {
                setContentText("是否取消订单?")
                setSubmitText("确认取消")
            }
        }
        // The popup is shared, so its listener is replaced on every call to make the confirm
        // button act on the order tapped last.
        cancelOrderPopup?.setListener {
            // issueType "1" or empty cancels as a normal order; any other value cancels through
            // the rush-order call.
            if (data.issueType == "1" || data.issueType == "") cancelNormalOrder(data.id)
            else cancelTgOrder(data.id)
        }
        if (cancelOrderPopup?.isShowing == false)
            cancelOrderPopup?.showAt(requireActivity().window.decorView, Gravity.CENTER)
    }
}
