/*
 * Drives a home screen fragment. Each time it resumes or is shown again, it refreshes user info,
 * the message count, banners and page one of a card list. When it is paused or hidden, it clears
 * the view model's loading flag. Banner data from ShopApi is filtered to visible entries and fed
 * to a carousel, and each tap is routed by redirect codes to a detail screen, a list screen, a
 * blind box lookup or a web page. The card list pages through the shared page counter, and payment
 * results arrive as events that use pendingOrderId to open a success page.
 */
package com.lanlazo.shenye.module.main.home

import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentHome3NoAppbarlayoutBinding
import com.lanlazo.shenye.module.main.announcement.AnnouncementListActivity
import com.lanlazo.shenye.module.main.asset_package.AssetPackageDetailsActivity
import com.lanlazo.shenye.module.main.bazaar.BazaarListActivity
import com.lanlazo.shenye.module.main.box.Box2Activity
import com.lanlazo.shenye.module.main.box.BoxActivity
import com.lanlazo.shenye.module.main.card.CardDetailsActivity
import com.lanlazo.shenye.module.main.card.CardNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.CardTGNFRDetailsActivity
import com.lanlazo.shenye.module.main.card.OneGameDetailsActivity
import com.lanlazo.shenye.module.main.factory.FactoryActivity
import com.lanlazo.shenye.module.main.help.HelpActivity
import com.lanlazo.shenye.module.main.nfr.ShenYeNFRListActivity
import com.lanlazo.shenye.module.main.paradise.ParadiseDetailsActivity
import com.lanlazo.shenye.module.main.paradise.ParadiseListActivity
import com.lanlazo.shenye.module.main.paradise.ParadiseShop3Activity
import com.lanlazo.shenye.module.main.rank.RankActivity
import com.lanlazo.shenye.module.main.selection.SelectionActivity
import com.lanlazo.shenye.module.main.time_limit.TimeTaskActivity
import com.lanlazo.shenye.module.main.web.WebActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.ui.components.BannerList
import com.lanlazo.shenye.utils.http.bean.BannerBean
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.BoxTypeBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.viewmodel.HomeViewModel
import app.home.adapter.CardListAdapter
import app.format.ToastUtils
import app.api.equitycard.BoxApi
import app.api.equitycard.ShopApi
import org.greenrobot.eventbus.EventBus
import banner.BannerItem
import thread.ThreadUtils

class HomeFragment3No : BaseFragment<FragmentHome3NoAppbarlayoutBinding>(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Built directly with its constructor, so it lives as long as this fragment object; the
     * Compose sections and every refresh share this one instance.
     */
    val viewModel = HomeViewModel()
    private var adapter: CardListAdapter? = null
    /**
     * One-based card list page, reset by onRefresh, raised by loadNextPage and lowered when a
     * later page fails; the response callback reads it again, so it must not change while a
     * request is in flight.
     */
    var page = 1
    /**
     * An empty value means a successful payment event navigates nowhere; this class only reads and
     * clears it.
     */
    var pendingOrderId = ""

    override fun initView() {
        binding.refreshLayout.setOnRefreshListener(this)
        binding.banner.setOutlineProvider(BannerOutlineProvider())
        binding.banner.setClipToOutline(true)
        // Pull-to-refresh is switched off while a finger is down or moving on the banner pager, so
        // horizontal swipes do not start a refresh; returning false still lets the pager handle
        // the touch.
        binding.banner.getViewPager().setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN || event.action == MotionEvent.ACTION_MOVE) {
                binding.refreshLayout.isEnabled = false
            }
            if (event.action == MotionEvent.ACTION_UP) {
                binding.refreshLayout.isEnabled = true
            }
            false
        }
        binding.ivMsg.setOnClickListener {
            launchActivity(AnnouncementListActivity::class.java)
        }
        binding.viewSearch.setOnClickListener {
            HomeSearchActivity.start()
        }
        // The banner request goes out before the Compose content and the list are built, but its
        // callback posts to the UI thread, so it runs after initView has finished.
        loadBanners()
        initNotify()
        initBottom()
        initRecycler()
    }

    fun initBottom() {
        binding.composeBottom.setContent {
            // The first callback opens MainCompose on page "home" at position 1, and the second
            // opens it on page "cannisterRandomWantList"; both use request code 1.
            HomeBottom(viewModel, {
                var bundle = Bundle()
                bundle.putString("page", "home")
                bundle.putInt("position", 1)
                navigate(MainCompose::class.java, bundle, 1)
            }, {
                var bundle = Bundle()
                bundle.putString("page", "cannisterRandomWantList")
                navigate(MainCompose::class.java, bundle, 1)
            })
        }
    }

    fun initNotify() {
        binding.viewNotify.setContent {
            // Nothing is composed here until the view model reports announcements as ready; the
            // second callback does nothing.
            if (viewModel.isAnnouncementReady) {
                HomeNotify2(viewModel, {
                    launchActivity(AnnouncementListActivity::class.java)
                }) {
                }
            }
        }
        binding.composeNotify.setContent {
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // A BannerList is drawn only for links with a non-empty advertiseType; their
                // clicks are ignored.
                viewModel.links.forEach {
                    if (it.advertiseType.isNotEmpty()) {
                        BannerList(it) {
                        }
                    }
                }
            }
        }
    }

    private fun showBanners(list: List<BannerBean>) {
        // Both lists are filled together, so carousel position i maps to bannerList[i]; for
        // example, inputs A (isShow "1"), B ("0") and C ("1") give position 0 = A and position 1 =
        // C.
        val list2 = ArrayList<BannerItem>()
        val bannerList = ArrayList<BannerBean>()
        list.forEach {
            if (it.isShow == "1") {
                val bannerItem = BannerItem()
                bannerItem.imgUrl = it.imgUrl
                bannerItem.title = it.name
                list2.add(bannerItem)
                bannerList.add(it)
            }
        }
        if (bannerList.isEmpty()) {
            binding.banner.visibility = View.GONE
        } else {
            binding.banner.visibility = View.VISIBLE
        }
        // The source is set and scrolling started even when it is empty, and the click handler
        // captures the filtered bannerList.
        binding.banner.setSource(list2)
            .setOnItemClickListener { view, item, position -> onBannerItemClick(bannerList, view, item, position) }.startScroll()
        // A single banner stops auto-scrolling and hides its indicator; two or more keep both.
        if (list2.size == 1) {
            binding.banner.pauseScroll()
            binding.banner.setIndicatorShow(false)
        } else {
            binding.banner.setIndicatorShow(true)
        }
    }

    fun initRecycler() {
        // The adapter creates its own layout manager and scroll listener; the double-bang throws
        // if the adapter returns no listener.
        adapter = CardListAdapter(requireContext(), LinearLayoutManager(requireContext()), true)
        binding.recyclerView.addOnScrollListener(adapter!!.getScrollListener()!!)
        binding.recyclerView.layoutManager = adapter?.getLayoutManager()
        binding.recyclerView.adapter = adapter
        adapter?.bindActivity(requireActivity())
        // Load-more stays off until a fetched page has at least ten records, and the list starts
        // empty.
        adapter?.setLoadMoreEnabled(false)
        adapter?.setOnLoadMoreListener {//加载更多
            loadNextPage()
        }
        adapter?.setNewData(null)
    }

    /**
     * Only "wechat_pay" events are handled, and their obj must be an Int or the cast throws. A
     * value of -2 is ignored, 0 means success, and any other value shows an error toast.
     */
    override fun onEvent(bean: EventBean?) {
        super.onEvent(bean)
        if (bean != null && bean.event == "wechat_pay") {
            when (bean.obj as Int) {
                -2 -> {
                }

                0 -> {
                    if (pendingOrderId.isNotEmpty()) {
                        val bundle = Bundle()
                        bundle.putString("page", "page_paradise_success")
                        bundle.putString("orderId", pendingOrderId)
                        navigate(MainCompose::class.java, bundle, 1)
                    }
                    // Cleared after every success, so a later success event with no new order
                    // opens nothing.
                    pendingOrderId = ""
                }

                else ->
                    ToastUtils.showError("支付失败")
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // isLoading follows visibility; showing the fragment refreshes all data and posts
        // "refresh_white_dialog" on the default EventBus.
        viewModel.isLoading = !hidden
        if (!hidden) {
            onRefresh()
            EventBus.getDefault().post(EventBean("refresh_white_dialog"))
        }
    }

    override fun onPause() {
        super.onPause()
        viewModel.isLoading = false
    }

    override fun onRefresh() {
        // The spinner is stopped at once rather than when the requests finish, since none of them
        // reports back here.
        binding.refreshLayout.isRefreshing = false
        viewModel.loadUserInfo()
        viewModel.loadMessageCount(binding.ivMsgCount)
        // The view model's banner load and this fragment's own banner request run separately; both
        // are issued on every refresh.
        viewModel.loadBanners()
        loadBanners()
        // Resetting to page 1 makes the coming response replace the list instead of appending to
        // it.
        page  = 1
        loadCardList()
    }

    override fun onResume() {
        super.onResume()
        onRefresh()
        // Set after onRefresh, so the refresh calls run while isLoading is still false from
        // onPause.
        viewModel.isLoading = true
    }

    /**
     * 轮播图被点击了
     */
    private fun onBannerItemClick(
        list: ArrayList<BannerBean>?,
        itemView: View?,
        item: BannerItem?,
        position: Int
    ) {
        // The position indexes the filtered list from showBanners, which is never null there.
        handleBannerRedirect(list!![position])
    }

    private fun handleBannerRedirect(item: BannerBean) {
        // Taps are throttled by isClickTooFast with 2000; a throttled tap does nothing.
        if (isClickTooFast(2000)) {
            return
        }
        // Only redirectType "1" does anything. Within it, appRedirectType "1" to "14" is checked
        // first, then type "10", and finally a non-empty redirectUrl.
        if (item.redirectType == "1") {
            if (item.appRedirectType == "1") {//乐园详情
                ParadiseDetailsActivity.start(item.appRedirectId, "")
            } else if (item.appRedirectType == "2") {
                ParadiseShop3Activity.start(item.appRedirectId)
            } else if (item.appRedirectType == "3") {
                // For code "3", any functionType other than "1" or "2" opens nothing.
                if (item.functionType == "1") {
                    CardDetailsActivity.start(item.appRedirectId)
                } else if (item.functionType == "2") {
                    CardNFRDetailsActivity.launcher.launch(item.appRedirectId)
                }
            } else if (item.appRedirectType == "4") {
                openBlindBox(item.appRedirectId)
            } else if (item.appRedirectType == "5") {
                launchActivity(BazaarListActivity::class.java)
            } else if (item.appRedirectType == "6") {
                launchActivity(FactoryActivity::class.java)
            } else if (item.appRedirectType == "7") {
                launchActivity(SelectionActivity::class.java)
            } else if (item.appRedirectType == "8") {
                launchActivity(ParadiseListActivity::class.java)
            } else if (item.appRedirectType == "9") {
                launchActivity(TimeTaskActivity::class.java)
            } else if (item.appRedirectType == "10") {
                launchActivity(ShenYeNFRListActivity::class.java)
            } else if (item.appRedirectType == "11") {
                loadNotice()
            } else if (item.appRedirectType == "12") {
                // Code "12" picks the asset package screen or the card screen by a path fragment
                // in redirectUrl.
                if(item.redirectUrl.contains("pages/index/assetPackage/assetPackage")){
                    AssetPackageDetailsActivity.start(item.appRedirectId, item.shopId)
                }else{
                    CardTGNFRDetailsActivity.launcher.launch(item.appRedirectId, item.shopId)
                }
            } else if (item.appRedirectType == "13") {
                OneGameDetailsActivity.start(item.appRedirectId)
            } else if (item.appRedirectType == "14") {
                launchActivity(HelpActivity::class.java)
            } else if (item.type == "10") {
                launchActivity(RankActivity::class.java)
            } else if (item.redirectUrl.isNotEmpty()) {
                if (item.redirectUrl.contains("blindbox")) {
                    val uri = Uri.parse(item.redirectUrl)
                    // A blindbox URL must carry an id query parameter, or the double-bang throws.
                    openBlindBox(uri.getQueryParameter("id")!!)
                } else {
                    // Any URL without "http" in it is treated as a relative path and prefixed with
                    // a fixed host.
                    val url = (if (item.redirectUrl.contains("http")) item.redirectUrl else "https://h5.example" + item.redirectUrl)
                    val topUrl =
                        url + (if (item.redirectUrl.contains("?")) "&" else "?") + "app=android&time=${System.currentTimeMillis()}"
                    WebActivity.start(item.name, topUrl)
                }
            }
        }
    }

    fun loadNotice(){
        // Both callbacks are empty, so the fetched rule is discarded.
        ShopApi().getIntegralPlayRule(object :
            OnHttpResponseListener<String> {
            override fun onSuccess(t: ResponseDataBean<String>) {
            }

            override fun onFailure(t: ResponseDataBean<String>) {}
        })
    }

    fun openBlindBox(id: String) {
        //获取盲盒类型
        val listener: OnHttpResponseListener<BoxTypeBean> =
            object : OnHttpResponseListener<BoxTypeBean> {
                override fun onSuccess(t: ResponseDataBean<BoxTypeBean>?) {
                    // The response is handled on the UI thread. A null response or result does
                    // nothing, and requireActivity throws if the fragment has been detached by
                    // then.
                    ThreadUtils.runOnUiThread {
                        if (t != null) {
                            val result = t.result
                            if (result != null) {
                                // activityType "1" opens Box2Activity, "2" opens BoxActivity, and
                                // anything else shows an error toast.
                                if (result.activityType == "1") {
                                    //启动盲盒
                                    Box2Activity.start(requireActivity(), id, result.type)
                                } else if (result.activityType == "2") {
                                    //启动盲盒
                                    BoxActivity.launch(requireActivity(), id, result.type)
                                } else {
                                    ToastUtils.showError("没有查询到的盲盒类型")
                                }
                            }
                        }
                    }
                }

                // A failed type lookup is silent.
                override fun onFailure(t: ResponseDataBean<BoxTypeBean>?) {
                }
            }
        BoxApi().getActivityType(listener, id)
    }

    //getHomeBanner
    fun loadBanners() {
        val listener: OnHttpResponseListener<Any> = object : OnHttpResponseListener<Any> {
            override fun onSuccess(t: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    // The cast checks only that the result is a List, since element types are
                    // erased; a non-list result throws.
                    val list = t?.result as List<BannerBean>?
                    if (list != null) {
                        binding.banner.visibility = View.VISIBLE
                        showBanners(list)
                    } else {
                        // A null result hides the carousel; a failed request leaves it as it was.
                        binding.banner.visibility = View.GONE
                    }
                }
            }

            override fun onFailure(t: ResponseDataBean<Any>?) {
            }
        }
        ShopApi().getHomeBanner(listener, "1")
    }

    fun loadCardList() {
        val listener: OnHttpResponseListener<BaseListBean<CardBean>> =
            object : OnHttpResponseListener<BaseListBean<CardBean>> {
                override fun onSuccess(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                    ThreadUtils.runOnUiThread {
                        if (bean != null) {
                            val list = bean.result
                            if (list != null) {
                                val items = list.records
                                if (items != null) {
                                    // A page of fewer than ten records switches load-more off; for
                                    // example, seven records on page 3 end the list.
                                    adapter?.setLoadMoreEnabled(items.size >= 10)
                                    // Page 1 replaces the adapter data, while later pages append
                                    // their records only when some are returned.
                                    if (page == 1) {
                                        adapter?.setNewData(items)
                                    } else {
                                        if (items.isNotEmpty()) {
                                            adapter?.addData(items)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<BaseListBean<CardBean>>?) {
                    ThreadUtils.runOnUiThread {
                        // A failure only clears the list on page 1; a failed later page keeps what
                        // is already shown, and page steps back.
                        if (page == 1){
                            adapter?.setNewData(null)
                        } else {
                            page--
                        }
                    }
                }
            }
        // The page is read here when the request is sent, and again in the callbacks.
        ShopApi().getCardList(listener, "", page)
    }

    /**
     * 加载更多
     */
    private fun loadNextPage() {
        // The counter is raised before the request; onFailure lowers it again, so a retry asks for
        // the same page.
        page++
        loadCardList()
    }
}
