/*
 * Shows a shop page with an image banner, a carousel of check-in plans and a paged list of equity
 * cards, and reloads all of them through onRefresh, which onResume calls every time the screen
 * returns. Each network listener hands its result to ThreadUtils.runOnUiThread before it touches
 * views or fields. Tapping a card with action 0 fetches its QR code and starts a Handler loop that
 * queries the payment verification result every three seconds until a result arrives or the
 * activity pauses; a result opens the pay-success screen. The fields page, equityCardId and
 * verificationKey are shared between the loaders, the click handler and that loop. Scrolling fades
 * the action bar from transparent to opaque over 100 dp.
 */
package com.lanlazo.shenye.module.main.paradise

import android.os.Handler
import android.os.Message
import android.view.View
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.adapter2.BaseListAdapter
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.ShopApi
import banner.BannerItem
import app.card.list.HomeDigitalViewModel
import app.card.list.TGCardAdapter
import app.format.DensityUtils
import app.listener.ItemClickListener
import log.Logger
import router.Router
import statusbar.StatusBarUtils
import app.theme.AppColors
import thread.ThreadUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityParadiseShop4EquityBinding
import com.lanlazo.shenye.module.main.card.CardTGPaySuccessActivity2
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.IssueTypeBean
import com.lanlazo.shenye.utils.http.bean.OneGameBean
import com.lanlazo.shenye.utils.http.bean.ParadiseShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TGCardBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

/**
 * Acts as its own refresh listener, as the adapter's load-more listener (onLoadMore) and as the
 * card click listener (onItemClick).
 */
class ParadiseShop4EquityActivity : BaseActivity<ActivityParadiseShop4EquityBinding>(),
    SwipeRefreshLayout.OnRefreshListener, BaseListAdapter.ItemActionListener, ItemClickListener<TGCardBean> {

    /**
     * Shop from the last successful loadShopInfo; the scroll handler reads its shortName for the
     * title, so the title is not set while this is still null.
     */
    private var shop: ParadiseShopBean? = null
    private var adapter: TGCardAdapter? = null
    /**
     * Filled from the "id" intent extra in initView; if the extra is missing it stays empty and
     * every request is sent with an empty id.
     */
    private var shopId: String = ""
    /**
     * The Compose headers built in initView read oneGameList.size and poolCount from this object.
     */
    private val cardPlanStore = HomeDigitalViewModel()
    /**
     * Snapshot of the list last given to the multi-item carousel, compared in showOneGameBanner so
     * unchanged data does not reset it.
     */
    private val oneGames = ArrayList<OneGameBean?>() //上一次轮播的列表

    /**
     * One-based page index; onLoadMore raises it before the request and a failed later page lowers
     * it again.
     */
    private var page = 1
    /**
     * A non-empty value lets queryCardPayResult send its query; action 1 and onDestroy clear it.
     */
    private var equityCardId = ""//权益卡id
    private var verificationKey = ""//预授权key
    /**
     * Message 10003 drives the polling loop: each handling sends one query and re-posts itself
     * 3000 ms later, so it runs until removeMessages(10003) is called in the success callback, in
     * loadCardQrCode or in onPause.
     */
    private val checkInHandler = object : Handler() {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            when (msg.what) {
                10003 -> {
                    Logger.log("打卡")
                    queryCardPayResult()  //开始查询授权结果
                    // The re-post happens even when the query was skipped because equityCardId is
                    // empty, so the loop keeps ticking until it is removed.
                    sendEmptyMessageDelayed(10003, 3000)  //三秒查询一次
                }
            }
        }
    }

    /***
     * 查询打卡支付结果
     */
    fun queryCardPayResult() {
        // With no card selected nothing is sent, but the handler loop still continues.
        if (equityCardId.isNotEmpty()) {
            val listener = object : OnHttpResponseListener<CardPayResultBean> {
                override fun onFailure(bean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {

                    }
                }

                // Any non-null result counts as finished: the success screen opens and the pending
                // poll is removed; a null result leaves the loop running.
                override fun onSuccess(bean: ResponseDataBean<CardPayResultBean>?) {
                    ThreadUtils.runOnUiThread {
                        val result = bean?.result
                        result?.let {
                            CardTGPaySuccessActivity2.show(
                                it.getGiveAmount(),
                                it.getEquityName(),
                                it.getVerificationAmount(),
                                it.getEquityCardId(),
                                it.getShopId()
                            )
                            // This removes the message already re-posted by handleMessage before
                            // the response came back, which ends the loop.
                            checkInHandler.removeMessages(10003)
                        }

                    }
                }
            }
            val equityCardApi = EquityCardRepository()
            equityCardApi.fetchCardPayVerificationResult(listener, equityCardId, verificationKey)

        }

    }

    /**
     * 加载权益卡列表
     */
    fun loadCardList() {
        // Requests the equity cards for shopId at the current page.
        val onHttpResponseListener: OnHttpResponseListener<BaseListBean<TGCardBean>> =
            object : OnHttpResponseListener<BaseListBean<TGCardBean>> {
                override fun onFailure(bean: ResponseDataBean<BaseListBean<TGCardBean>>?) {
                    ThreadUtils.runOnUiThread {
                        // A failed first page clears the list, while a failed later page undoes
                        // the page++ from onLoadMore so the next load-more asks for the same page
                        // again.
                        if (page == 1) {
                            adapter?.data = null
                        } else {
                            page--
                        }

                    }
                }

                override fun onSuccess(bean: ResponseDataBean<BaseListBean<TGCardBean>>?) {
                    ThreadUtils.runOnUiThread {
                        val result = bean?.result
                        if (result != null) {
                            val records = result.records
                            if (records != null) {
                                // Load-more stays on only when at least 10 records came back; for
                                // example, 7 records are treated as the last page and turn it off.
                                adapter?.setLoadMoreEnabled(records.size >= 10)
                                // Page 1 replaces the adapter data and later pages append; null
                                // records leave the list as it was.
                                if (page == 1) {
                                    adapter?.data = records
                                } else {
                                    if (records.isNotEmpty()) {
                                        adapter?.addData(records)
                                    }
                                }

                            }


                        }

                    }
                }
            }
        ShopApi().getParadiseEquityCardList(onHttpResponseListener, shopId, page)
    }

    /**
     * 加载打卡计划列表
     *
     */
    fun loadCardPlans(shopId: String) {
        // Fetches the check-in plans for the given shop and feeds both the store and the carousel.
        val onHttpResponseListener: OnHttpResponseListener<MutableList<OneGameBean>?> =
            object : OnHttpResponseListener<MutableList<OneGameBean>?> {
                override fun onSuccess(bean: ResponseDataBean<MutableList<OneGameBean>?>?) {
                    ThreadUtils.runOnUiThread {
                        val result = bean?.result
                        result?.let {
                            // The store list is replaced rather than merged, so the header count
                            // matches the latest response.
                            cardPlanStore.oneGameList.clear()
                            cardPlanStore.oneGameList.addAll(it)
                            showOneGameBanner(it)

                        }
                    }

                }

                // A failure is ignored, so the previous plans and carousel stay visible.
                override fun onFailure(bean: ResponseDataBean<MutableList<OneGameBean>?>?) {

                }
            }
        ShopApi().getParadiseActivityCardList(onHttpResponseListener, shopId)
    }


    /***
     * 加载店铺信息
     * */
    fun loadShopInfo() {
        val listener = object : OnHttpResponseListener<ParadiseShopBean> {
            override fun onSuccess(bean: ResponseDataBean<ParadiseShopBean>?) {
                ThreadUtils.runOnUiThread {
                    val result = bean?.result
                    if (result != null) {
                        // Kept for the scroll handler, which shows its shortName once the bar is
                        // mostly opaque.
                        shop = result
                        binding.topName.text = result.shortName
                        // An empty image list leaves the previous banner untouched.
                        if (result.shopImgList.isNotEmpty()) {
                            setBannerImages(result.shopImgList)
                        }
                    }
                }

            }

            override fun onFailure(bean: ResponseDataBean<ParadiseShopBean>?) {

            }
        }


        ShopApi().getParadiseDetails(listener, shopId)
    }

    /***
     * 获取权益卡二维码
     * */
    fun loadCardQrCode(b: TGCardBean, i: Int) {
        // The loading indicator is hidden again in both the success and the failure callback.
        helper?.showLoading()
        val listener = object : OnHttpResponseListener<TGCardBean> {
            override fun onSuccess(bean: ResponseDataBean<TGCardBean>?) {
                ThreadUtils.runOnUiThread {
                    helper?.hideLoading()
                    val result = bean?.result
                    if (result != null) {
                        // Updates the tapped bean in place and refreshes the whole adapter so the
                        // row can show the new QR code.
                        b.qrCode = result.qrCode
                        b.equityName = result.equityName
                        adapter?.notifyDataSetChanged()
                        // The card id comes from the tapped bean and the key from the response;
                        // queryCardPayResult sends both.
                        equityCardId = b.equityCardId
                        verificationKey = result.verificationKey
                        // Clearing first keeps a single loop alive even after repeated taps; the
                        // first query comes after 1 s and later ones every 3 s.
                        checkInHandler.removeMessages(10003)
                        checkInHandler?.sendEmptyMessageDelayed(10003, 1000)
                    }

                }
            }

            override fun onFailure(bean: ResponseDataBean<TGCardBean>?) {
                ThreadUtils.runOnUiThread {
                    helper?.hideLoading()
                }
            }
        }
        ShopApi().getParadiseEquityQrcode(listener, b.equityCardId)
    }


    /**
     * Turns each image URL into a BannerItem with an empty title; a null list gives an empty
     * banner.
     */
    fun setBannerImages(list: List<String>?) {
        val itemList: MutableList<BannerItem> = ArrayList()
        list?.forEach { s ->
            val item = BannerItem()
            item.url = s
            item.title = ""
            itemList.add(item)
        }
        binding.banner.setData(itemList).start()
        // With one image the banner is started and then stopped at once.
        if (itemList.size == 1) {
            binding.banner.stop()
        }
    }

    /***
     *  打卡计划轮播
     * */
    fun showOneGameBanner(dataList: MutableList<OneGameBean>?) {
        Logger.log("dataList.isNullOrEmpty() ${dataList.isNullOrEmpty()}")
        // Auto-play is switched off on every call before the data is checked.
        binding.oneGameBanner.setAutoPlay(false)
        // No plans hides the whole plan section and leaves the oneGames snapshot unchanged.
        if (dataList.isNullOrEmpty()) {
            binding.viewBanner.visibility = View.GONE
            return
        } else {
            binding.viewBanner.visibility = View.VISIBLE
        }
        // Two or more plans use the carousel; exactly one uses the separate single-item view.
        if (dataList.size > 1) { //多个才轮播
            binding.oneGameBanner.visibility = View.VISIBLE
            binding.oneGameBannerOne.visibility = View.GONE
            binding.oneGameBanner.stop()

            // A different count always resets the data, for example 3 stored plans against 4 new
            // ones.
            if (dataList.size != oneGames.size) {
                binding.oneGameBanner.setData(dataList).start()
            } else {
                //对比内容是否一致
                var isDiff = false
                // With equal counts, plans are compared index by index on name and status, and any
                // mismatch counts as a change.
                dataList.forEachIndexed { index, oneGameBean ->
                    if (oneGameBean.name != oneGames[index]?.name
                        || oneGameBean.status != oneGames[index]?.status
                    ) {
                        isDiff = true
                    }
                }
                if (isDiff) {
                    binding.oneGameBanner.setData(dataList)
                    if (dataList.size > 1) {
                        binding.oneGameBanner.start()
                    }
                } else {
                    if (dataList.size > 1) {
                       // When nothing changed, the existing data is kept and the carousel is
                       // paused instead of restarted.
                       binding.oneGameBanner.pause()
                    }
                }
            }
            // The snapshot is updated only on the multi-item path, so after a single-plan response
            // the next list is compared with an older list.
            oneGames.clear()
            oneGames.addAll(dataList)
        } else { //只有一个用单独的控件
            binding.oneGameBanner.visibility = View.GONE
            binding.oneGameBannerOne.visibility = View.VISIBLE
            binding.oneGameBannerOne.setData(dataList).start()
        }
    }

    /***
     * 列表
     * */
    private fun initRecyclerView() {
        // The adapter brings its own LinearLayoutManager and scroll listener, which are attached
        // to the RecyclerView; load-more starts off until the first page decides it.
        adapter = TGCardAdapter(this, LinearLayoutManager(this), true).apply {
            binding.recyclerView.addOnScrollListener(scrollListener)
            binding.recyclerView.layoutManager = layoutManager
            binding.recyclerView.adapter = this
            activity = this@ParadiseShop4EquityActivity
            setListener(this@ParadiseShop4EquityActivity)
            setLoadMoreEnabled(false)
            setItemActionListener(this@ParadiseShop4EquityActivity)
        }

    }

    /**
     * Action 0 fetches the QR code and starts polling, action 1 clears the card id so further
     * polls send nothing, and every other action opens the card details.
     */
    override fun onItemClick(b: TGCardBean, i: Int, action: Int) {
        when (action) {
            0 -> {
                loadCardQrCode(b, i)
            }

            1 -> {
                equityCardId = ""
            }

            else -> {
                // The !! throws if the adapter or its data is null.
                val itemCount = adapter?.data?.size!!
                if (itemCount > 1) {
                    // With several cards, all of them go to the details screen along with the
                    // tapped position; type "2" maps to an empty string and any other type to "1".
                    val list = ArrayList<IssueTypeBean>()
                    adapter?.data?.forEach { b ->
                        list.add(
                            IssueTypeBean(
                                b.id,
                                if (b.type == "2") "" else "1"
                            )
                        )
                    }
                    EquityCardDetailsActivity.showIssueTypes(list, i)
                } else {
                    EquityCardDetailsActivity.start(b.id, if (b.type == "2") "" else "1")
                }
            }
        }
    }

    /**
     * Moves to the next page before loading; the failure path undoes this step.
     */
    override fun onLoadMore() {
        page++
        loadCardList()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Clearing the id makes any poll still pending do nothing.
        equityCardId = ""
    }

    override fun onPause() {
        super.onPause()
        Logger.log("onPause")
        // Polling stops when the screen is left, and onResume does not start it again; only
        // another QR request does.
        checkInHandler.removeMessages(10003)
        binding.oneGameBanner.stop()
    }

    override fun onRefresh() {
        // The spinner is dismissed at once instead of waiting for the requests.
        binding.refreshLayout.isRefreshing = false
        loadShopInfo()
        loadCardPlans(shopId)
        cardPlanStore.loadShopCount(shopId)
        // Resetting to page 1 before loading makes the card list replace the old data.
        page = 1
        loadCardList()
    }

    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    /**
     * Called by the scroll view listener set up in initView; it uses only scrollY.
     */
    private fun updateActionBarOnScroll(
        view: View,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Pull-to-refresh is enabled only at or near the top, when scrollY is 1 or less.
        binding.refreshLayout.isEnabled = scrollY <= 1

        // 假设你有一个高度值来控制透明度的变化范围
        val visibleHeight = DensityUtils.dp2px(100f)

        // Example with a 300 px visibleHeight: scrollY 150 gives alpha 0.5 and background 127 with
        // a white title, scrollY 270 gives alpha 0.9 and 229 with a dark title, and 300 or more
        // makes the bar fully opaque.
        if (scrollY <= 0) {
            binding.actionBar.setBgColorAlpha(0)
            StatusBarUtils.setLightStatusBar(this, false)
            binding.actionBar.setTitleText("", true)
            binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
            binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
        } else if (scrollY in 1..<visibleHeight) {
            // 计算透明度比例
            val alpha = scrollY / visibleHeight.toFloat()
            // 设置透明度
            binding.actionBar.setBgColorAlpha((255 * alpha).toInt())
            //background 80%+
            if (alpha > 0.8) {
                // Above 80 % opacity the status bar switches to light mode, and the title shows
                // the shop name in black.
                StatusBarUtils.setLightStatusBar(this, true)
                shop?.let { binding.actionBar.setTitleText(it.shortName, true) }
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
                binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))

            } else {
                StatusBarUtils.setLightStatusBar(this, false)
                binding.actionBar.setTitleText("", true)
                binding.actionBar.setTitleColor(ResUtils.getColor(R.color.white))
                binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.white))
            }


        } else {
            // 当ScrollView滚动超过指定高度后，ActionBar应该完全不透明
            binding.actionBar.setBgColorAlpha(255)
            // Past the fade range the bar uses the same dark styling as the above-80 % case.
            StatusBarUtils.setLightStatusBar(this, true)
            shop?.let { binding.actionBar.setTitleText(it.shortName, true) }
            binding.actionBar.setTitleColor(ResUtils.getColor(R.color.black))
            binding.actionBar.setBackIconColor(ResUtils.getColor(R.color.black))

        }
    }

    override fun initView() {
        StatusBarUtils.setLightStatusBar(this, false)
        // The scroll values are passed on unchanged to updateActionBarOnScroll.
        binding.scrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            updateActionBarOnScroll(view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
        // A missing extra leaves shopId at its empty default.
        intent.getStringExtra("id")?.let {
            shopId = it
        }
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The plan header, with its count, appears only when the store holds at least one
                // plan.
                if (cardPlanStore.oneGameList.size > 0) {
                    Text(
                        text = "打卡计划(${cardPlanStore.oneGameList.size})",
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                        color = AppColors.text(),
                        fontSize = 15.sp
                    )
                }
            }
        }

        binding.composeEquity.setContent {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The equity header appears only when poolCount is positive.
                if (cardPlanStore.poolCount > 0) {
                    Text(
                        text = "打卡权益(${cardPlanStore.poolCount})",
                        modifier = Modifier.padding(start = 20.dp, top = 20.dp),
                        color = AppColors.text(),
                        fontSize = 15.sp
                    )
                }
            }
        }

        binding.composeBottom.setContent {
            Text(
                text = "继续购买",
                modifier = Modifier
                    .background(Color.White)
                    .fillMaxWidth()
                    .padding(26.dp, 10.dp)
                    .clip(CircleShape)
                    .border(1.dp, AppColors.accent(), CircleShape)
                    .clickable {
                        // The continue-buying button closes this screen and returns to the
                        // previous one.
                        finish()
                    }
                    .padding(0.dp, 10.dp),
                textAlign = TextAlign.Center,
                color = AppColors.accent(),
                fontSize = 18.sp
            )
        }


        // Registering this activity routes swipe gestures to onRefresh.
        binding.refreshLayout.setOnRefreshListener(this)
        initRecyclerView()
    }

    companion object {
        /**
         * Opens this screen through Router, passing the shop id under the "id" key that initView
         * reads.
         */
        fun start(id: String) {
            Router.open(
                ParadiseShop4EquityActivity::class.java,
                HashMap<String, Any>().apply {
                    put("id", id)
                })
        }
    }
}
