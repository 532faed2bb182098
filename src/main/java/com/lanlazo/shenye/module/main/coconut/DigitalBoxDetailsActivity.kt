/*
 * Shows the details of a digital blind-box order: an ActionBar above a lazy list of sections, all
 * drawn from viewModel.details. The sections call back into small on* wrappers, which either open
 * a popup or start a ShopApi/UserRepository request. Each request shows the loading helper and
 * hides it on the UI thread in both callbacks. A successful activation, refund or use reloads the
 * details from the "id" extra and posts a "refresh_platform_list" event. Popups are built on first
 * use and then reused, and an address picked on another screen comes back through onActivityResult
 * with request code 1.
 */
package com.lanlazo.shenye.module.main.coconut

import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.coupon2.DigitalBoxViewModel
import app.format.PhoneDialer
import app.format.ToastUtils
import app.api.equitycard.ShopApi
import app.api.equitycard.UserRepository
import app.popup.CancelableConfirmPopup
import app.popup.EditPopup
import app.popup.InfoPopup as TitleContentPopup
import app.theme.AppColors
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.address.AddressListActivity
import com.lanlazo.shenye.module.main.apply_stores.ApplyStoresActivity
import com.lanlazo.shenye.third.tencent.map.LocationMarkerMoveActivity
import com.lanlazo.shenye.utils.http.bean.AddressBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import me.share.utils.ActionBar
import thread.ThreadUtils
import org.greenrobot.eventbus.EventBus
import router.Router

/**
 * 数字盲盒详情页面
 */
class DigitalBoxDetailsActivity : BaseActivity<ActivityComposeBinding>() {

    /**
     * Each popup stays null until its show method first runs; after that the same instance is
     * reused, so text that is set only at creation never changes.
     */
    private var priceTipPopup: TitleContentPopup? = null
    private var confirmPopup: CancelableConfirmPopup? = null
    private var setAddressPopup: TitleContentPopup? = null
    private var addressPopup: EditPopup? = null

    /**
     * Every section reads viewModel.details, and loadDetails is the only way shown to fill it,
     * both on start and after each successful request.
     */
    private val viewModel = DigitalBoxViewModel()

    override fun initView() {
        binding.composeView.setContent {
            Column(
                modifier = Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 自定义 ActionBar
                AndroidView(
                    factory = { ctx ->
                        ActionBar(ctx).apply {
                            applyStatusBarPadding()
                            setTitleText("订单详情", true)
                        }
                    }
                )

                // LazyColumn：整个下面内容
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(AppColors.pageBackground())
                ) {
                    // 1. 顶部详情
                    item {
                        // The onReturn tap starts the refund flow: loadPriceInfo fetches the hint
                        // text, showPricePopup displays it, and only confirming that popup calls
                        // refundCoupon.
                        DigitalBoxTop(
                            vm = viewModel,
                            onReturn = ::onLoadPriceClick
                        )
                    }

                    // 2. 根据 verificationType 和 couponNoType 选择对应组件
                    item {
                        // A verificationType of "1" selects code mode, where couponNoType "1"
                        // shows the code and any other value shows the activation button. Any
                        // other verificationType, empty included, falls to the address section.
                        when {
                            viewModel.details.verificationType == "1" -> {
                                // 核销码模式
                                when (viewModel.details.couponNoType) {
                                    "1" -> DigitalBoxCode(viewModel)          // 已激活：显示核销码
                                    else -> DigitalBoxCode2(
                                        viewModel,
                                        onActivation = ::onShowUseConfirm
                                    )  // 未激活：显示激活按钮
                                }
                            }
                            else -> {
                                // 物品地址模式
                                DigitalBoxAddress(viewModel, onAddress = ::onFetchAddressClick)
                            }
                        }
                    }

                    // 3. 使用规则
                    item {
                        // Outer padding is set here, so the rule section gets 10dp on each side
                        // and 15dp below.
                        DigitalBoxUseRule(
                            modifier = Modifier.padding(start = 10.dp, top = 0.dp, end = 10.dp, bottom = 15.dp),
                            rule = viewModel.details.useDetail
                        )
                    }

                    // 4. 店铺详情
                    item {
                        // The store list receives commodityId under "action_id", not the order id.
                        DigitalBoxShop(viewModel, onStore = {
                            val bundle = Bundle()
                            bundle.putString("action_id", viewModel.details.commodityId)
                            navigateTo(ApplyStoresActivity::class.java, bundle)
                        }, onCall = {
                            if (viewModel.details.phone.isEmpty()) {
                                // An empty phone string shows a toast instead of opening the
                                // dialer.
                                ToastUtils.show("该店铺没有添加联系方式")
                            } else {
                                PhoneDialer.instance.dial(this@DigitalBoxDetailsActivity, viewModel.details.phone)
                            }
                        }, onMap = {
                            if (viewModel.details.lat == 0.0) {
                                // A latitude of exactly 0.0 counts as "no location"; only the
                                // latitude is checked before the map opens.
                                ToastUtils.show("该店铺没有添加定位地址")
                            } else {
                                val bundle = Bundle()
                                // These keys ("shopLat", "shopLnt", "address") have to match the
                                // ones LocationMarkerMoveActivity reads.
                                bundle.putDouble("shopLat", viewModel.details.lat)
                                bundle.putDouble("shopLnt", viewModel.details.lnt)
                                bundle.putString("address", viewModel.details.address)
                                navigateTo(LocationMarkerMoveActivity::class.java, bundle)
                            }
                        })
                    }

                    // 5. 奖品信息
                    item {
                        // The prize section and the optional refund section share one list item,
                        // so they appear together as one entry.
                        DigitalBoxPrize(viewModel)

                        // 6. 退款模块
                        if (viewModel.details.status == "3") {
                            // The refund section is added only when status equals "3"; for any
                            // other status the prize section stands alone.
                            DigitalBoxRefund(viewModel)
                        }
                    }
                }
            }
        }

        // 加载商品详情
        intent.getStringExtra("id")?.let { viewModel.loadDetails(it) }
    }

    /**
     * 激活券码
     */
    private fun activateCoupon() {
        // The helper is copied into a local so both callbacks hide the same loading indicator that
        // showLoading opened.
        val helper = helper
        helper.showLoading()
        ShopApi().activateBox(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                // All follow-up work (hiding the loader, the toast, reload, event) is posted to
                // the UI thread.
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    // A null bean, or one that is not successful, only hides the loader and shows
                    // nothing to the user.
                    if (bean?.isSuccessful() == true) {
                        ToastUtils.show("激活成功")
                        // 刷新详情
                        intent.getStringExtra("id")?.let { viewModel.loadDetails(it) }
                        // 发送刷新列表事件
                        EventBus.getDefault().post(EventBean("refresh_platform_list"))
                    }
                }
            }

            // On failure the loader is hidden and no message is shown.
            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread { helper.hideLoading() }
            }
        }, viewModel.details.id)
    }

    /**
     * 获取默认地址
     */
    private fun fetchDefaultAddress() {
        val helper = helper
        helper.showLoading()
        UserRepository().getDefaultAddress(object : OnHttpResponseListener<AddressBean> {
            override fun onSuccess(bean: ResponseDataBean<AddressBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    // A null result hides the loader without opening any popup.
                    bean?.result?.let { onShowAddress(it) }
                }
            }

            override fun onFailure(bean: ResponseDataBean<AddressBean>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    // Only a failure whose msg matches this exact string opens the "set a default
                    // address" prompt; any other failure is silent.
                    if (bean?.msg == "默认地址不存在") onShowSetAddress()
                }
            }
        })
    }

    /**
     * 退款
     */
    private fun refundCoupon() {
        val helper = helper
        helper.showLoading()
        // Follows the same pattern as activation: the loader is paired with hideLoading in both
        // callbacks, and success reloads the details and refreshes the list.
        ShopApi().refund(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    if (bean?.isSuccessful() == true) {
                        ToastUtils.show("退款成功")
                        // 刷新详情
                        intent.getStringExtra("id")?.let { viewModel.loadDetails(it) }
                        // 发送刷新列表事件
                        EventBus.getDefault().post(EventBean("refresh_platform_list"))
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread { helper.hideLoading() }
            }
        }, viewModel.details.id)
    }

    /**
     * 获取价格信息
     */
    private fun loadPriceInfo() {
        val helper = helper
        helper.showLoading()
        ShopApi().refundHint(object : OnHttpResponseListener<String> {
            override fun onSuccess(bean: ResponseDataBean<String>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    if (bean?.isSuccessful() == true) {
                        // The isSuccessful check lets result be passed on as the popup's text.
                        onShowPrice(bean.result)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<String>?) {
                ThreadUtils.runOnUiThread { helper.hideLoading() }
            }
        }, viewModel.details.id)
    }

    /**
     * 显示确认弹窗
     */
    private fun showUseConfirmPopup() {
        if (confirmPopup == null) {
            confirmPopup = CancelableConfirmPopup(this, R.layout.pop_title_content_3).apply {
                setTitleText("温馨提示")
                // The "\n" breaks the warning into two lines inside the popup.
                setContentText("立即使用后将激活券码，券码激活后无法\n进行退款操作，是否使用？")
                // The labels are crossed: the submit slot reads "cancel" and the cancel slot reads
                // "confirm use". That is why activation is wired to onCancel below and onConfirm
                // is left empty.
                setSubmitText("取消")
                setCancelText("确认使用")
                setListener(object : CancelableConfirmPopup.ActionListener {
                    override fun onConfirm() {
                    }

                    override fun onCancel() {
                        onActivateClick()
                    }
                })
            }
        }

        confirmPopup?.let {
            // The isShowing guard keeps repeated taps from opening the same popup twice.
            if (!it.isShowing) {
                it.showAt(window.decorView, Gravity.CENTER)
            }
        }
    }

    /**
     * 显示设置地址提示弹窗
     */
    private fun showSetAddressPopup() {
        if (setAddressPopup == null) {
            setAddressPopup = TitleContentPopup(this, R.layout.pop_title_content)
            setAddressPopup?.apply {
                setTitleText("提示")
                setContentText("您还未设置默认地址\n请先前往设置")
                setSubmitText("去设置")
                setListener {
                    // This opens the address list without a request code, so nothing comes back to
                    // this screen from it.
                    navigateTo(AddressListActivity::class.java)
                }
            }
        }

        setAddressPopup?.let {
            if (!it.isShowing) {
                it.showAt(window.decorView, Gravity.CENTER)
            }
        }
    }

    /**
     * 显示地址选择弹窗
     */
    private fun showAddressPopup(bean: AddressBean) {
        if (addressPopup == null) {
            addressPopup = EditPopup(this, R.layout.pop_address)
            // The edit area opens the address list with type 1 and request code 1.
            // onActivityResult then reopens this popup with the chosen address.
            addressPopup?.editView?.setOnClickListener {
                val bundle = Bundle()
                bundle.putInt("type", 1)
                navigateTo(AddressListActivity::class.java, bundle, 1)
            }
        }

        addressPopup?.apply {
            // The listener is set again on every call, so confirming uses the id of the address
            // shown most recently. Example: the default address is shown first, then a picked
            // address replaces it, and the picked id is used.
            setListener { useCoupon(bean.id) }
            // The title is the contact name and phone, separated by three spaces; the content
            // below is region plus street address.
            setTitleText(bean.contactsPeople + "   " + bean.phone)
            setContentText(bean.regionalInformation + " " + bean.locAddress)
            if (!isShowing) {
                showAt(window.decorView, Gravity.CENTER)
            }
        }
    }

    /**
     * 显示价格弹窗
     */
    private fun showPricePopup(text: String) {
        if (priceTipPopup == null) {
            priceTipPopup = TitleContentPopup(this, R.layout.pop_title_content_2)
            // Confirming the price popup triggers the refund. The popup itself only shows the hint
            // text fetched by loadPriceInfo.
            priceTipPopup?.setListener { refundCoupon() }
        }

        priceTipPopup?.apply {
            // The full-width yen sign is swapped for the standard ¥ before display.
            setContentText(text.replace("￥", "¥"))
            if (!isShowing) {
                showAt(window.decorView, Gravity.CENTER)
            }
        }
    }


    /** 激活 */
    private fun onActivateClick() = activateCoupon()

    /** 获取默认地址 */
    private fun onFetchAddressClick() = fetchDefaultAddress()

    /** 加载价格信息 */
    private fun onLoadPriceClick() = loadPriceInfo()

    /** 显示使用确认弹窗 */
    private fun onShowUseConfirm() = showUseConfirmPopup()

    /** 显示设置地址弹窗 */
    private fun onShowSetAddress() = showSetAddressPopup()

    /** 显示地址选择弹窗 */
    private fun onShowAddress(bean: AddressBean) = showAddressPopup(bean)

    /** 显示价格确认弹窗 */
    private fun onShowPrice(text: String) = showPricePopup(text)

    /** 使用券码 */
    private fun useCoupon(couponId: String) {
        val helper = helper
        helper.showLoading()
        // useBox receives both the chosen address id (couponId, from the address popup) and the
        // order id from details.
        ShopApi().useBox(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    if (bean?.isSuccessful() == true) {
                        ToastUtils.show("使用成功")
                        // 刷新详情
                        intent.getStringExtra("id")?.let { viewModel.loadDetails(it) }
                        // 发送刷新列表事件
                        EventBus.getDefault().post(EventBean("refresh_platform_list"))
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread { helper.hideLoading() }
            }
        }, couponId, viewModel.details.id)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 1, the address pick started from the address popup, is handled; a
        // cancelled pick or a missing intent is ignored.
        if (requestCode == 1 && resultCode == RESULT_OK && data != null) {
            // The picked address is expected as a Serializable AddressBean under the key "bean".
            val bean = data.getSerializableExtra("bean") as AddressBean
            showAddressPopup(bean)
        }
    }

    companion object {
        /** 启动详情页 */
        fun start(id: String) {
            // The id is passed under "id", the same key that the initial load and every refresh
            // read.
            val map = hashMapOf<String, Any>("id" to id)
            Router.startActivity(DigitalBoxDetailsActivity::class.java, map)
        }
    }
}
