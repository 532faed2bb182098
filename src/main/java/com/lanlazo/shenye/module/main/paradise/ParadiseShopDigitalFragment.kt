/*
 * Shows one shop's digital platform cards as a paged list and a medal or industry bonus label that
 * opens a detail popup. `initView` reads the shop id from the arguments, builds the list and
 * starts two independent requests. `loadRecords` fills the list page by page, and `loadShopInfo`
 * stores the shop details in `shopBean` and sets the bonus label. Both share `page` and
 * `paradiseId`. A tap on the label or on a card passes through a login check first, and the WeChat
 * pay result arrives later through `onEvent`.
 */
package com.lanlazo.shenye.module.main.paradise

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter2.BaseListAdapter
import app.api.equitycard.ShopApi
import app.listener.ItemClickListener
import app.format.PriceFormatter
import app.format.ToastUtils
import app.card.list.HomeDigitalAdapter
import app.popup.IndustryPopup
import app.prefs.UserPrefs
import thread.ThreadUtils
import com.google.gson.Gson
import com.xuexiang.xui.utils.SpanUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentShopParadiseBinding
import com.lanlazo.shenye.module.main.pay.ParadiseDetailsPayActivity
import com.lanlazo.shenye.ui.MainCompose
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CustomerMedalDetailH5DTOBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.HomeDigitalBean
import com.lanlazo.shenye.utils.http.bean.ParadiseShopBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

/**
 * Registered as the adapter's item action listener in `initRecycler`, so its `onLoadMore` override
 * is where the next page is requested.
 */
class ParadiseShopDigitalFragment : BaseFragment<FragmentShopParadiseBinding>(), BaseListAdapter.ItemActionListener {

    /**
     * Holds the last successful `loadShopInfo` result. While it is still null, a logged-in tap on
     * the bonus label does nothing.
     */
    var shopBean: ParadiseShopBean? = null

    //数字平台卡列表
    private var adapter: HomeDigitalAdapter? = null
    /**
     * Created on the first `showBonusHint` call and reused after that, so its views are rewritten
     * on each show.
     */
    var popupHint: IndustryPopup? = null

    /**
     * Comes from the "id" argument. It is used as the shop id for both requests, handed to the
     * adapter and passed on to the payment screen.
     */
    var paradiseId = ""
    var phone = ""
    /**
     * One-based page index. It is reset nowhere here, so it only grows through `onLoadMore`.
     */
    var page = 1
    /**
     * Read and cleared only in `onEvent`. Navigation to the success page needs it to be non-empty.
     */
    var orderId = ""

    /**
     * Increments before requesting, so the listener sees the new page number. For example, after
     * page 1 the next call asks for page 2 and appends the results.
     */
    override fun onLoadMore() {
        page++
        loadRecords()
    }

    override fun initView() {
        requireArguments().getString("id")?.let {
            paradiseId = it
        }

        // The "flag" argument decides whether the bonus label takes part in the layout at all. It
        // defaults to hidden.
        if (requireArguments().getBoolean("flag", false)) {
            binding.bonus.visibility = View.VISIBLE
        } else {
            binding.bonus.visibility = View.GONE
        }

        binding.bonus.setOnClickListener {

            // Logged-out users are sent to login whether or not the shop details have arrived yet.
            if (UserPrefs.isLogin()) {
                if (shopBean!=null){
                    showBonusHint(shopBean!!)
                }
            } else {
                (requireActivity() as BaseActivity<*>).navigateToLogin(false)
            }
        }
        // Must follow the argument read, because `initRecycler` copies `paradiseId` into the
        // adapter and fires the first page request.
        initRecycler()
        loadShopInfo()
    }

    /**
     * Reacts only to "wechat_pay", whose `obj` must be an Int result code. A different type there
     * would throw at the cast.
     */
    override fun onEvent(bean: EventBean?) {
        if (bean != null) {
            if (bean.event == "refresh_login_init") {
            }
            if (bean.event == "wechat_pay") {
                val errCode = bean.obj as Int
                // Code 0 is treated as success, -2 as a silent cancel, and any other value shows a
                // failure toast.
                when (errCode) {
                    0 -> {
                        //支付成功
                        if (orderId.isNotEmpty()) {
                            val bundle = Bundle()
                            bundle.putString(
                                "page",
                                "page_paradise_success"
                            )
                            bundle.putString("orderId", orderId)
                            navigate(MainCompose::class.java, bundle, 1)
                        }
                        // Cleared after every success event, so a repeated success event with no
                        // new order cannot navigate twice.
                        orderId = ""
                    }

                    -2 -> {
                        //支付取消
                    }

                    else -> {
                        //支付失败
                        ToastUtils.show("支付失败")
                    }
                }
            }
        }
    }

    /**
     * Requests the page held in `page` and hands back the records on the UI thread. Page 1
     * replaces the list and later pages append to it.
     */
    fun loadRecords() {
        val listener = object : OnHttpResponseListener<BaseListBean<HomeDigitalBean>> {
            override fun onSuccess(bean: ResponseDataBean<BaseListBean<HomeDigitalBean>>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismiss()
                    if (bean != null) {
                        val result = bean.result
                        if (result != null) {
                            val threeRecords = result.records
                            if (threeRecords != null) {
                                // A full page of 10 or more keeps paging on. For example, if page
                                // 2 returns 7 records they are appended and load-more turns off;
                                // an empty page also turns it off and adds nothing.
                                adapter?.setLoadMoreEnabled(threeRecords.size >= 10)
                                if (page == 1) {
                                    adapter?.setData(threeRecords)
                                } else {
                                    if (threeRecords.size > 0) {
                                        adapter?.addData(threeRecords)
                                    }
                                }
                            }
                        }
                    }
                }
            }

            // A failed first page clears the list. A failed later page leaves the list and `page`
            // as they are.
            override fun onFailure(bean: ResponseDataBean<BaseListBean<HomeDigitalBean>>?) {
                ThreadUtils.runOnUiThread {
                    if (page == 1) {
                        adapter?.setData(null)
                    }
                }
            }
        }
        val activity = ShopApi()
        activity.getParadiseShopBoxList(listener, page, shopId = paradiseId)
    }

    /**
     * Stores the shop details and builds the bonus label text. Nothing here waits for
     * `loadRecords`, so the two requests may finish in either order.
     */
    fun loadShopInfo() {

        val listener = object : OnHttpResponseListener<ParadiseShopBean> {
            override fun onSuccess(bean: ResponseDataBean<ParadiseShopBean>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        val result = bean.result
                        if (result != null) {
                            shopBean = result
                            if (UserPrefs.isLogin()){
                                result.customerMedalDetailH5DTO?.let {
                                    // When the medal detail is a String, the return leaves the
                                    // whole UI block, so the label icon and `phone` are not set.
                                    if (it is String) {
                                        return@runOnUiThread
                                    } else {
                                        // Serializing and parsing the untyped field again with
                                        // Gson turns it into a `CustomerMedalDetailH5DTOBean`
                                        // whatever generic form it was parsed into.
                                        val toJson = Gson().toJson(it)
                                        val details =
                                            Gson().fromJson(
                                                toJson,
                                                CustomerMedalDetailH5DTOBean::class.java
                                            )
                                        // Capped bonuses get "(max)" after the percent sign, for
                                        // example "+" followed by the formatted 12.5, then
                                        // "%(max)".
                                        val isMax = if (details.isCapping) "(max)" else ""
                                        // With medal entries the total bonus is shown, and without
                                        // them the industry base bonus. An empty string in the
                                        // chosen field leaves the label text unchanged.
                                        if (details.medalAdditionList.isNotEmpty()) {
                                            if (details.industryTotalAddition.isNotEmpty()) {
                                                binding.bonus.text =
                                                    "勋章加成：+${PriceFormatter.format(details.industryTotalAddition.toDouble())}%${isMax}"
                                            }
                                        } else if (details.industryBaseAddition.isNotEmpty()) {
                                            binding.bonus.text =
                                                "行业加成：+${PriceFormatter.format(details.industryBaseAddition.toDouble())}%${isMax}"
                                        }
                                    }
                                }
                                // Reached for any logged-in user whose detail is null or
                                // non-String, even if no text was set above.
                                binding.bonus.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_gantanhao,
                                    0
                                )
                            }else{
                                binding.bonus.text = "登录查看勋章加成"
                                binding.bonus.setCompoundDrawablesWithIntrinsicBounds(
                                    0,
                                    0,
                                    R.drawable.ic_login_right_right,
                                    0
                                )
                            }
                               phone = result.phone
                        }
                    }

                }
            }

            // Failures are ignored, so `shopBean` stays null and the label keeps its layout text.
            override fun onFailure(bean: ResponseDataBean<ParadiseShopBean>?) {
            }
        }
        val activity = ShopApi()
        activity.getParadiseDetails(listener, paradiseId)
    }

    /**
     * Fills the popup from the medal detail and shows it centred over the window. A null or String
     * detail shows the popup with whatever content it held before.
     */
    fun showBonusHint(shopBean: ParadiseShopBean) {
        if (popupHint == null) popupHint =
            IndustryPopup(requireContext(), R.layout.pop_bonus_hint2)
        popupHint?.let {
            if (shopBean.customerMedalDetailH5DTO != null && shopBean.customerMedalDetailH5DTO !is String) {
                val toJson = Gson().toJson(shopBean.customerMedalDetailH5DTO)
                val details =
                    Gson().fromJson(toJson, CustomerMedalDetailH5DTOBean::class.java)
                it.titleText.text = details.industry
                it.hint1Text.text =
                    SpanUtils().append("用　　途：").setBold().append(details.use).create()
                it.hint2Text.text =
                    SpanUtils().append("获取途径：").setBold().append(details.accessChannels).create()
                it.hint5Text.text =
                    SpanUtils().append("升级途径：").setBold().append(details.upChannels).create()
                it.hint3Text.text =
                    SpanUtils().append("加成逻辑：").setBold().create()
                it.hint4Text.text = details.addition
                it.hint6Text.visibility = View.GONE
                val isMax = if (details.isCapping) "(max)" else ""
                if (details.industryTotalAddition.isNotEmpty()) {
                    it.industryTotalText.text =
                        shopBean.industryName + "总加成：" + PriceFormatter.format(details.industryTotalAddition.toDouble()) + "%" + isMax
                }
                if (details.industryBaseAddition.isNotEmpty()) {
                    it.industryText.text =
                        "行业基础加成：${PriceFormatter.format(details.industryBaseAddition.toDouble())}%"
                }
                // Cleared first because the popup is reused; otherwise each show would append the
                // medal rows again.
                it.industryLayout.removeAllViews()
                if (details.medalAdditionList.isNotEmpty()) {
                    // Each medal gets one inflated row, and each entry in its `additionDetailList`
                    // becomes a tag line nested inside that row.
                    for (item in details.medalAdditionList) {
                        val itemBinding =
                            LayoutInflater.from(requireContext())
                                .inflate(R.layout.item_bonus_hint2, null, false)
                        itemBinding.findViewById<TextView>(R.id.title).text =
                            item.medalName + "加成："
                        val industryLayout =
                            itemBinding.findViewById<LinearLayout>(R.id.viewIndustry)
                        if (item.additionDetailList.isNotEmpty()) {
                            for (tag in item.additionDetailList) {
                                val industryBinding =
                                    LayoutInflater.from(requireContext())
                                        .inflate(R.layout.item_bonus_hint22, null, false)
                                industryBinding.findViewById<TextView>(R.id.title).text =
                                    tag
                                industryLayout.addView(industryBinding)
                            }
                        }
                        it.industryLayout.addView(itemBinding)
                    }
                }

            }
            // Skips showing again if the popup is already open.
            if (!it.isShowing) {
                it.showAtAnchor(requireActivity().window.decorView, Gravity.CENTER)
            }
        }
    }


    /**
     * Opens the payment screen with the card's `punchActivityId` and this shop's id.
     */
    fun openPayment(bean: HomeDigitalBean) {
        val id = bean.punchActivityId
        ParadiseDetailsPayActivity.start(id, paradiseId)
    }

    fun initRecycler() {
        adapter = HomeDigitalAdapter(
            requireContext(), LinearLayoutManager(requireContext()), true
        )
        // The scroll listener and the layout manager both come from the adapter, so list scrolling
        // and the adapter's own layout manager stay tied together.
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter
        adapter?.activity = requireActivity()
        adapter?.shopId = paradiseId
        // Load-more stays off until a first page of at least 10 records arrives.
        adapter?.setLoadMoreEnabled(false)
        adapter?.setItemActionListener(this)
        adapter?.setData(null)
        adapter?.clickListener = ItemClickListener { bean: HomeDigitalBean, _: Int, type: Int ->
            when (type) {
                // Only click type 0 is handled, and it requires login before payment. Other types
                // are ignored.
                0 -> {
                    if (UserPrefs.isLogin()) {
                        openPayment(bean)
                    } else {
                        (requireActivity() as BaseActivity<*>).navigateToLogin(false)
                    }
                }
            }
        }

        // Starts the first page (`page` is 1 here), in parallel with `loadShopInfo`.
        loadRecords()
    }


    companion object {
    }

}
