/*
 * Shows a wallet screen with a paged card list, a game banner and two Compose headers with counts,
 * and polls for a payment verification result once a card's QR code is fetched. onResume reloads
 * the pool count, the game list and page 1 of the cards when the user is logged in. onLoadMore
 * moves pageNo forward, and loadCardList either replaces or appends items depending on pageNo.
 * Tapping a card with action 0 runs fetchCardDetail, which stores equityCardId and verificationKey
 * and starts pollHandler, and each tick then calls queryPayResult. Network callbacks switch to the
 * main thread before they touch views or these shared fields.
 */
package com.lanlazo.shenye.module.main.wallet

import android.os.Handler
import android.os.Message
import android.view.View
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.LinearLayoutManager
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentWalletDkBinding
import com.lanlazo.shenye.module.main.card.CardTGPaySuccessActivity2
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.module.main.nfr.EquityNFRListActivity2
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.IssueTypeBean
import com.lanlazo.shenye.utils.http.bean.OneGameBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TGCardBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.ShopApi
import app.card.list.HomeDigitalViewModel
import app.card.list.TGCardAdapter
import app.prefs.UserPrefs
import app.theme.AppColors
import app.listener.ItemClickListener
import thread.ThreadUtils
import log.Logger
import app.adapter2.BaseListAdapter

class WalletDKFragment4 : BaseFragment<FragmentWalletDkBinding>(), ItemClickListener<TGCardBean>,
    BaseListAdapter.ItemActionListener {
    /**
     * Page sent by loadCardList. It starts at 1, is reset to 1 in onResume, is raised by
     * onLoadMore and is stepped back when a later page fails.
     */
    var pageNo = 1
        private set
    /**
     * Created in setupRecyclerView, which initView calls.
     */
    private var cardAdapter: TGCardAdapter? = null
    val walletData = HomeDigitalViewModel()
    /**
     * Card whose payment result is polled. While empty, queryPayResult sends no request. It is set
     * in fetchCardDetail and cleared by item action 1 and by onDestroy.
     */
    var equityCardId = ""
    /**
     * Last list shown in the multi-item banner, which updateBanner compares against to choose
     * between restarting and resuming.
     */
    private var bannerGames = ArrayList<OneGameBean>()
    /**
     * Key from the QR code response, sent together with equityCardId in queryPayResult.
     */
    var verificationKey = ""

    //轮询打卡支付结果
    private val pollHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            // Each 10002 tick queries once and then re-posts itself 3000 ms later. The loop only
            // ends when removeMessages(10002) runs: on a non-null result, in onPause, on
            // "wallet_time_stop", or before fetchCardDetail restarts it.
            when (msg.what) {
                10002 -> {
                    Logger.log("打卡")
                    queryPayResult()
                    sendEmptyMessageDelayed(10002, 3 * 1000L)
                }
            }
        }
    }

    /**
     * "wallet_time_stop" halts polling and the banner just as onPause does, and "wallet_re" reruns
     * the onResume reload. A null bean matches neither event.
     */
    override fun onEvent(bean: EventBean?) {
        if (bean?.event == "wallet_time_stop") {
            pollHandler.removeMessages(10002)
            binding.oneGameBanner.stop()
        }
        if (bean?.event == "wallet_re") {
            onResume()
        }
    }

    /**
     * Action 0 fetches the QR code and starts polling. Action 1 clears equityCardId, so later
     * ticks send no request. Any other action opens the detail screen.
     */
    override fun onItemClick(bean: TGCardBean, position: Int, action: Int) {
        when (action) {
            0 -> {
                fetchCardDetail(bean, position)
            }

            1 -> {
                equityCardId = ""
            }

            else -> {
                //去详情
                if (cardAdapter?.items?.size!! > 1) {
                    val list = java.util.ArrayList<IssueTypeBean>()
                    cardAdapter?.items?.forEach {
                        list.add(IssueTypeBean(it.id, if (it.type == "2") "" else "1"))
                    }
                    //多个权益
                    EquityCardDetailsActivity.startWithList(
                        list, position
                    )
                } else {
                    EquityCardDetailsActivity.start(
                        bean.id,
                        if (bean.type == "2") {
                            ""
                        } else {
                            "1"
                        }
                    )
                }
            }
        }
    }

    fun onNfrClick(view: View) {
        EquityNFRListActivity2.start()
    }

    override fun initView() {
        // Each header is only drawn when its count is positive. The equity header gets 20dp of top
        // padding only when the plan header is shown above it. For example, 3 games and a pool
        // count of 2 show "打卡计划(3)" and, 20dp below it, "打卡权益(2)".
        binding.composeView.setContent {
            Column(modifier = Modifier.fillMaxWidth()) {
                if (walletData.oneGameList.size > 0)
                    Text(
                        "打卡计划(${walletData.oneGameList.size})",
                        modifier = Modifier.padding(start = 20.dp),
                        color = AppColors.text(), fontSize = 15.sp
                    )
            }
        }
        binding.composeEquity.setContent {
            Column(modifier = Modifier.fillMaxWidth()) {
                if (walletData.poolCount > 0) Text(
                    "打卡权益(${walletData.poolCount})",
                    modifier = Modifier.padding(start = 20.dp, top = if (walletData.oneGameList.size > 0) 20.dp else 0.dp),
                    color = AppColors.text(), fontSize = 15.sp
                )
            }
        }
        binding.toNfr.setOnClickListener(this::onNfrClick)
        setupRecyclerView()
    }

    override fun onDestroy() {
        super.onDestroy()
        equityCardId = ""
    }

    override fun onPause() {
        super.onPause()
        Logger.log("onPause")
        // Stops the polling loop while the screen is hidden. onResume does not restart it; only
        // fetchCardDetail does.
        pollHandler.removeMessages(10002)
        binding.oneGameBanner.stop()
    }


    override fun onResume() {
        super.onResume()
        // Nothing loads when logged out. pageNo is reset before loadCardList so the response
        // replaces the list instead of appending to it.
        if (UserPrefs.isLoggedIn()) {
            walletData.loadPoolCount()
            loadOneGames()
            pageNo = 1
            loadCardList()
        }
    }

    /**
     * A non-null result opens the success screen and removes the pending tick. A null result or a
     * failure leaves polling running, so the next tick asks again.
     */
    fun queryPayResult() {
        if (equityCardId.isNotEmpty()) {
            EquityCardRepository().fetchCardPayVerificationResult(object :
                OnHttpResponseListener<CardPayResultBean> {
                override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnMainThread {
                        bean?.result?.let { cardDetailBean ->
                            CardTGPaySuccessActivity2.start(
                                cardDetailBean.getGiveAmount(),
                                cardDetailBean.getEquityName(),
                                cardDetailBean.getVerificationAmount(), cardDetailBean.getEquityCardId(),
                                cardDetailBean.getShopId()
                            )
                            pollHandler.removeMessages(10002)
                        }

                    }
                }

                override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnMainThread {

                    }
                }

            }, equityCardId, verificationKey)
        }
    }

    fun loadCardList() {
        ShopApi().getCardList(object : OnHttpResponseListener<BaseListBean<TGCardBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<TGCardBean>>?) {
                ThreadUtils.runOnMainThread {
                    bean?.result?.records?.let {
                        // A full page is taken to mean more may follow. For example, 10 records
                        // set hasMore to true and 7 set it to false. Null records change nothing.
                        cardAdapter?.hasMore = it.size >= 10
                        // Page 1 replaces the items. Later pages are appended only when they are
                        // not empty.
                        if (pageNo == 1) {
                            cardAdapter?.items = it
                        } else {
                            if (it.isNotEmpty()) {
                                cardAdapter?.addItems(it)
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<TGCardBean>>?) {
                ThreadUtils.runOnMainThread {
                    // A failure on page 1 clears the list. A failure on a later page keeps the
                    // items already shown and steps pageNo back so that page is requested again.
                    if (pageNo == 1) {
                        cardAdapter?.items = null
                    } else {
                        pageNo--
                    }
                }
            }

        }, pageNo)
    }

    /**
     * Shows loading until the request ends. On success, the tapped bean itself gets qrCode and
     * equityName, and the whole list is redrawn.
     */
    fun fetchCardDetail(b: TGCardBean, p: Int) {
        helper.showLoading()

        ShopApi().getParadiseEquityQrcode(object : OnHttpResponseListener<TGCardBean> {
            override fun onSuccess(bean: ResponseDataBean<TGCardBean>?) {
                ThreadUtils.runOnMainThread {
                    helper.hideLoading()
                    bean?.result?.let { cardDetailBean ->
                        b.qrCode = cardDetailBean.qrCode
                        b.equityName = cardDetailBean.equityName
                        cardAdapter?.notifyDataSetChanged()
                        equityCardId = b.equityCardId
                        verificationKey = cardDetailBean.verificationKey
                        // Removing before sending leaves a single pending tick even after repeated
                        // taps. The first query comes after 1000 ms and later ones every 3000 ms.
                        pollHandler.removeMessages(10002)
                        pollHandler.sendEmptyMessageDelayed(10002, 1000)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<TGCardBean>?) {
                ThreadUtils.runOnMainThread {
                    helper.hideLoading()
                }
            }

        }, b.equityCardId)
    }

    /**
     * On success the contents of oneGameList are replaced in place and the banner is updated. A
     * failure leaves the previous list and banner as they were.
     */
    fun loadOneGames() {
        ShopApi().getWalletActivityCardList(object :
            OnHttpResponseListener<List<OneGameBean>> {

            override fun onSuccess(bean: ResponseDataBean<List<OneGameBean>>?) {
                ThreadUtils.runOnMainThread {
                    bean?.result?.let {
                        walletData.oneGameList.clear()
                        walletData.oneGameList.addAll(it)
                        updateBanner(it)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<OneGameBean>>?) {
            }

        })
    }

    /**
     * Null or empty data hides the whole banner area, and one item uses the single-item view.
     */
    private fun updateBanner(dataList: List<OneGameBean>?) {
        Logger.log("dataList.isNullOrEmpty() " + dataList.isNullOrEmpty())
        binding.oneGameBanner.setAutoPlay(false)
        if (dataList.isNullOrEmpty()) {
            binding.viewBanner.visibility = View.GONE
        } else {
            binding.viewBanner.visibility = View.VISIBLE
            if (dataList.size > 1) {
                binding.oneGameBanner.visibility = View.VISIBLE
                binding.oneGameBannerOne.visibility = View.GONE
                binding.oneGameBanner.stop()
                // A different size always restarts the banner with the new data. With the same
                // size, items are compared pairwise by name and status. For example, going from [A
                // on, B on] to [A on, B off] restarts the banner, while an identical list resumes
                // it where it stopped.
                if (dataList.size != bannerGames.size) {
                    binding.oneGameBanner.setData(dataList).start()
                } else {
                    var isChanged = false

                    dataList.forEachIndexed { index, bean ->
                        if (bean.name != bannerGames[index].name || bean.status != bannerGames[index].status) {
                            isChanged = true
                        }
                    }
                    if (isChanged) {
                        binding.oneGameBanner.setData(dataList)
                        //更新数据重新开始执行
                        if (dataList.size > 1) {
                            binding.oneGameBanner.start()
                        }
                    } else {
                        //继续上次执行
                        if (dataList.size > 1) {
                            binding.oneGameBanner.resume()
                        }
                    }
                }
                // Kept only on the multi-item path, so the next call compares against what this
                // banner now shows.
                bannerGames.clear()
                bannerGames.addAll(dataList)
            } else {
                //当只有一条时单独显示
                binding.oneGameBanner.visibility = View.GONE
                binding.oneGameBannerOne.visibility = View.VISIBLE
                binding.oneGameBannerOne.setData(dataList).start()
            }
        }

    }


    fun setupRecyclerView() {
        // The RecyclerView uses the adapter's own layout manager and scroll listener. The fragment
        // registers itself both as the item click listener and as the item action listener that
        // receives onLoadMore.
        cardAdapter =
            TGCardAdapter(requireContext(), LinearLayoutManager(requireContext()), false).apply {
                binding.recyclerView.addOnScrollListener(this.scrollListener)
            }
        binding.recyclerView.layoutManager = cardAdapter!!.layoutManager
        binding.recyclerView.adapter = cardAdapter
        cardAdapter?.activity = requireActivity()
        cardAdapter?.setListener(this@WalletDKFragment4)
        // No paging is requested until the first page reports a full set of records.
        cardAdapter?.hasMore = false
        cardAdapter?.itemActionListener = this@WalletDKFragment4
    }


    override fun onLoadMore() {
        // Incrementing before the request makes loadCardList take the append branch. If that page
        // fails, onFailure steps pageNo back so the same page is requested again.
        pageNo++
        loadCardList()
    }

}
