/*
 * Shows one shop's equity card in a popup and tracks a punch verification for it. bindShop fills
 * the images, texts and distance, then picks one of three layouts from isBuy and punchStatus. When
 * punchStatus is "1" it draws a QR code, stores activityId and verificationKey, and starts
 * queryCardPay. queryCardPay asks the server for the result and asks again 3 seconds later while
 * none has arrived. Once a result comes, it updates the progress text and may post a reward event
 * on EventBus. Clicking the shop area or the to-shop view opens the shop screen and dismisses the
 * popup. Several alias methods forward to bindShop, setActivityId and setOrderMode.
 */
package app.popup

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.base.BasePopup
import app.api.equitycard.ShopApi
import app.format.BoxUtils
import app.format.ToastUtils
import app.transform.BlurTransformation
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.xuexiang.xui.utils.StatusBarUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.paradise.ParadiseShop4Activity
import com.lanlazo.shenye.third.tencent.map.LocationMarkerMoveActivity
import com.lanlazo.shenye.utils.http.bean.CardPayResultBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShopVOBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import org.greenrobot.eventbus.EventBus
import qrcode.QrCodeUtils
import task.DelayedTaskRunner

class ShopPopup(context: Context, layoutId: Int = R.layout.pop_one_game_dk) : BasePopup(context, layoutId) {

    private var equityBgView: ImageView? = null
    private var equityIcon: ImageView? = null
    private var logoBg: ImageView? = null
    private var logoIcon: ImageView? = null
    private var titleView: TextView? = null
    private var shopNameView: TextView? = null
    private var addressView: TextView? = null
    private var distanceView: TextView? = null
    private var navigationView: View? = null
    private var jsView: View? = null
    private var qrCodeContainer: View? = null
    private var hintView: TextView? = null
    private var progressView: TextView? = null
    private var codeView: View? = null
    private var dkwcView: View? = null
    private var qrCodeView: ImageView? = null
    private var qrCodeText: TextView? = null
    private var refreshView: TextView? = null
    private var toShopView: View? = null
    private var dkmdHintView: View? = null
    private var shopView: View? = null
    /**
     * Set by bindShop. Both shop click handlers unwrap its shopId with !!, and the success
     * callback unwraps doneNum, so bindShop must run before these.
     */
    private var shop: ShopVOBean? = null
    /**
     * An empty value means there is nothing to poll: queryCardPay returns at once. The success
     * callback sets it back to empty.
     */
    private var activityId = ""
    /**
     * Sent to the API together with activityId on every poll.
     */
    private var verificationKey = ""
    /**
     * Decides which reward event name is posted when a verification carries an incentive.
     */
    private var isOrderMode = false

    /**
     * Close, to-shop and shop clicks are wired here. The navigation click is wired in bindShop
     * instead, because its handler needs the bound shop.
     */
    override fun bindViews(contentView: View) {
        // The bottom padding equals the navigation bar height, so the content is not hidden behind
        // the system buttons.
        contentView.findViewById<View>(R.id.view_content).setPadding(
            0, 0, 0, StatusBarUtils.getNavigationBarHeight(
                context
            )
        )
        contentView.findViewById<View>(R.id.close).setOnClickListener { view: View? ->
            this.onCloseClick(view)
        }
        equityBgView = contentView.findViewById(R.id.iconM)
        equityIcon =
            contentView.findViewById(R.id.icon)
        logoBg = contentView.findViewById(R.id.cover)
        logoIcon =
            contentView.findViewById(R.id.cover1)
        titleView =
            contentView.findViewById(R.id.tvTitle)
        shopNameView =
            contentView.findViewById(R.id.shopName)
        addressView =
            contentView.findViewById(R.id.shopAddress)
        distanceView =
            contentView.findViewById(R.id.shopD)
        navigationView = contentView.findViewById(R.id.viewNavigation)
        jsView = contentView.findViewById(R.id.viewJS)
        qrCodeContainer =
            contentView.findViewById(R.id.viewQrCode)
        hintView =
            contentView.findViewById(R.id.qymHint)
        progressView =
            contentView.findViewById(R.id.progress)
        codeView =
            contentView.findViewById(R.id.viewCode)
        dkwcView =
            contentView.findViewById(R.id.viewDKWC)
        qrCodeText =
            contentView.findViewById(R.id.qrCodeV)
        toShopView =
            contentView.findViewById(R.id.toShop)
        dkmdHintView =
            contentView.findViewById(R.id.dkmdHint)
        qrCodeView =
            contentView.findViewById(R.id.qrCode)
        refreshView =
            contentView.findViewById(R.id.refresh)
        shopView =
            contentView.findViewById(R.id.viewShop)
        toShopView?.setOnClickListener {view: View? ->
            this.onToShopClick(view)
        }
        shopView?.setOnClickListener { view: View? ->
            this.onShopClick(view)
        }
    }

    private fun onCloseClick(view: View?) {
        this.dismiss()
    }

    /**
     * Precondition: equityBgView, equityIcon, logoBg and logoIcon must have been found in
     * bindViews, because they are unwrapped with !!. The text views are only filled when present.
     */
    fun bindShop(shop: ShopVOBean) {
        this.shop = shop
        // The equity image is loaded twice: once blurred as the background and once sharp as the
        // icon. The logo is treated the same way further down.
        Glide.with(
            context
        ).load(shop.equityImg).apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(20, 3)
            )
        ).into(this.equityBgView!!)
        Glide.with(context).load(shop.equityImg).into(this.equityIcon!!)
        val titleTextView = this.titleView
        if (titleTextView != null) {
            titleTextView.setText(shop.equityName)
        }
        val nameTextView = this.shopNameView
        if (nameTextView != null) {
            nameTextView.setText(shop.shopName)
        }
        val addressTextView = this.addressView
        if (addressTextView != null) {
            addressTextView.setText(shop.address)
        }
        // An empty result from formatDistance hides the navigation row entirely. Any non-empty
        // text shows the row and puts the text in distanceView.
        val distanceText = BoxUtils.formatDistance(shop.distance)
        if (distanceText.length > 0) {
            val navigationContainer = this.navigationView
            if (navigationContainer != null) {
                navigationContainer.setVisibility(View.VISIBLE)
            }
            val distanceTextView = this.distanceView
            if (distanceTextView != null) {
                distanceTextView.setText(distanceText)
            }
        } else {
            val navigationContainer = this.navigationView
            if (navigationContainer != null) {
                navigationContainer.setVisibility(View.GONE)
            }
        }
        Glide.with(context).load(shop.logo).apply(
            RequestOptions.bitmapTransform(
                BlurTransformation(20, 3)
            )
        ).into(this.logoBg!!)
        Glide.with(context).load(shop.logo).into(this.logoIcon!!)
        val navigationContainer = this.navigationView
        // The lambda captures the shop passed to this call, so binding another shop replaces the
        // navigation target.
        navigationContainer?.setOnClickListener { view: View? ->
            this.onNavigateClick(shop, view)
        }

        // Plain string comparison: only "2" takes the purchase layout (jsView shown, QR and
        // progress hidden). Any other value, null included, goes to the punch layout.
        if (shop.isBuy == "2") {
            val qrCodeContainer = this.qrCodeContainer
            if (qrCodeContainer != null) {
                qrCodeContainer.setVisibility(View.GONE)
            }
            val progressTextView = this.progressView
            if (progressTextView != null) {
                progressTextView.setVisibility(View.GONE)
            }
            val jsView = this.jsView
            if (jsView != null) {
                jsView.setVisibility(View.VISIBLE)
            }
        } else {
            val qrCodeContainer = this.qrCodeContainer
            if (qrCodeContainer != null) {
                qrCodeContainer.setVisibility(View.VISIBLE)
            }
            val progressTextView = this.progressView
            if (progressTextView != null) {
                progressTextView.setVisibility(View.VISIBLE)
            }
            val jsView = this.jsView
            if (jsView != null) {
                jsView.setVisibility(View.GONE)
            }
            val progress = this.progressView
            if (progress != null) {
                // Builds the progress text from doneNum and total. For example, doneNum 2 and
                // total 5 give "打卡次数(2/5)".
                progress.setText("打卡次数(" + shop.doneNum + "/" + shop.total + ")")
            }
            // Status "1" shows the hint, the code area and the shop hint, and hides the completed
            // view. It also hides qrCodeText and refresh until the success callback shows them.
            // Any other status shows only the completed view.
            if (shop.punchStatus == "1") {
                val hint = this.hintView
                if (hint != null) {
                    hint.setVisibility(View.VISIBLE)
                }
                val code = this.codeView
                if (code != null) {
                    code.setVisibility(View.VISIBLE)
                }
                val dkmdHint = this.dkmdHintView
                if (dkmdHint != null) {
                    dkmdHint.setVisibility(View.VISIBLE)
                }
                val dkwc = this.dkwcView
                if (dkwc != null) {
                    dkwc.setVisibility(View.GONE)
                }
                val qrCodeText = this.qrCodeText
                if (qrCodeText != null) {
                    qrCodeText.setVisibility(View.GONE)
                }
                val refresh = this.refreshView
                if (refresh != null) {
                    refresh.setVisibility(View.GONE)
                }
                val qrCode = this.qrCodeView
                if (qrCode != null) {
                    // The QR bitmap is generated locally from shop.qrCode.
                    qrCode.setImageBitmap(QrCodeUtils.createQrBitmap(shop.qrCode))
                }
                // Both ids must be non-null for status "1". They are stored before queryCardPay
                // because that method reads these fields, not the shop.
                this.activityId = shop.activityId!!
                this.verificationKey = shop.verificationKey!!
                queryCardPay()
            } else {
                val hint = this.hintView
                if (hint != null) {
                    hint.setVisibility(View.GONE)
                }
                val code = this.codeView
                if (code != null) {
                    code.setVisibility(View.GONE)
                }
                val dkmdHint = this.dkmdHintView
                if (dkmdHint != null) {
                    dkmdHint.setVisibility(View.GONE)
                }
                val refresh = this.refreshView
                if (refresh != null) {
                    refresh.setVisibility(View.GONE)
                }
                val dkwc = this.dkwcView
                if (dkwc != null) {
                    dkwc.setVisibility(View.VISIBLE)
                }
            }
        }
    }

    private fun onNavigateClick(shop: ShopVOBean?, view: View?) {
        // A latitude of zero or less counts as no location: a toast is shown and no screen opens.
        // Otherwise latitude, longitude and address go into the extras under the keys "shopLat",
        // "shopLnt" and "address".
        if (shop!!.shopLat <= 0.0) {
            ToastUtils.showToast("该店铺没有添加定位地址")
        } else {
            val bundle = Bundle()
            bundle.putDouble("shopLat", shop.shopLat)
            bundle.putDouble("shopLnt", shop.shopLnt)
            bundle.putString("address", shop.address)
            val intent = Intent(this.context, LocationMarkerMoveActivity::class.java)
            intent.putExtras(bundle)
            context.startActivity(intent)
        }
    }
    
    private fun onToShopClick(view: View?) {
        // Opens the shop screen before dismissing. onShopClick below does exactly the same.
        ParadiseShop4Activity.navigate(shop?.shopId!!)
        dismiss()
    }

    private fun onShopClick(view: View?) {
        ParadiseShop4Activity.navigate(shop?.shopId!!)
        dismiss()
    }

    /**
     * These getters return whatever bindViews found, or null. The queryCardPay callback reaches
     * the views through them.
     */
    fun getEquityBgView(): ImageView? {
        return equityBgView
    }

    fun getEquityIcon(): ImageView? {
        return equityIcon
    }

    fun getLogoBg(): ImageView? {
        return logoBg
    }

    fun getLogoIcon(): ImageView? {
        return logoIcon
    }

    fun getTitleView(): TextView? {
        return titleView
    }

    fun getShopNameView(): TextView? {
        return shopNameView
    }

    fun getAddressView(): TextView? {
        return addressView
    }

    fun getDistanceView(): TextView? {
        return distanceView
    }

    fun getNavigationView(): View? {
        return navigationView
    }

    fun getJsView(): View? {
        return jsView
    }

    fun getQrCodeContainer(): View? {
        return qrCodeContainer
    }

    fun getHintView(): TextView? {
        return hintView
    }

    fun getProgressView(): TextView? {
        return progressView
    }

    fun getCodeView(): View? {
        return codeView
    }

    fun getDkwcView(): View? {
        return dkwcView
    }

    fun getQrCodeView(): ImageView? {
        return qrCodeView
    }

    fun getQrCodeText(): TextView? {
        return qrCodeText
    }

    fun getRefreshView(): TextView? {
        return refreshView
    }

    fun getDkmdHintView(): View? {
        return dkmdHintView
    }

    fun getShop(): ShopVOBean? {
        return this.shop
    }

    fun isOrderMode(): Boolean {
        return this.isOrderMode
    }

    /**
     * The first two aliases bind the whole shop. setExtra and setTitle both only store the
     * activity id and do not touch titleView. setShowBuy sets order mode.
     */
    fun setData(shop: ShopVOBean) = bindShop(shop)
    fun setShopInfo(shop: ShopVOBean) = bindShop(shop)
    /**
     * Returns jsView, the view shown in the isBuy == "2" layout.
     */
    fun getBuyView(): View? = jsView
    fun setExtra(id: String) = setActivityId(id)
    fun setTitle(id: String) = setActivityId(id)
    fun setShowBuy(mode: Boolean) = setOrderMode(mode)

    /**
     * Storing an empty id makes any later queryCardPay call return without a request.
     */
    fun setActivityId(id: String) {
        this.activityId = id
    }

    fun setVerificationKey(key: String) {
        this.verificationKey = key
    }

    fun setOrderMode(mode: Boolean) {
        this.isOrderMode = mode
    }

    // Polls the punch verification result; retries every 3 seconds until the shop has confirmed it
    fun queryCardPay() {
        // Only the emptiness of activityId is checked. Both ids are read at call time, so a retry
        // uses whatever values are current then.
        if (this.activityId.length <= 0) {
            return
        }
        // Each poll creates a new ShopApi and sends the stored activityId and verificationKey.
        ShopApi().getPunchVerificationResult(object :OnHttpResponseListener<CardPayResultBean> {

            // Re-enters queryCardPay, which checks activityId again before sending.
            fun retryQuery(popup: ShopPopup?) {
                popup?.queryCardPay()
            }

            // Nothing is scheduled here, so a failure response ends the polling.
            override fun onFailure(result: ResponseDataBean<CardPayResultBean>?) {
                ThreadUtils.runOnUiThread {
                    // Empty failure callback
                }
            }

            override fun onSuccess(response: ResponseDataBean<CardPayResultBean>?) {
                val popup = this@ShopPopup

                // View updates and event posts run on the UI thread, because the callback may
                // arrive elsewhere.
                ThreadUtils.runOnUiThread {
                    if (response != null) {
                        val data = response.getResult()
                        // A non-null result means the shop has verified the punch. Clearing
                        // activityId first makes any further queryCardPay call a no-op.
                        if (data != null) {
                            popup.setActivityId("")

                            val jsView = popup.getRefreshView()
                            if (jsView != null) {
                                jsView.visibility = View.VISIBLE
                            }

                            val jsText = popup.getQrCodeText()
                            if (jsText != null) {
                                jsText.visibility = View.VISIBLE
                            }

                            val jsTextToView = popup.getQrCodeText()
                            if (jsTextToView != null) {
                                // The message shows data.getAmount() as the number of portions
                                // verified.
                                jsTextToView.text = "打卡成功\n商家已核销${data.getAmount()}份"
                            }

                            val jsTextToJsView = popup.getProgressView()
                            if (jsTextToJsView != null) {
                                // Recomputes the count as the bound shop's doneNum plus the
                                // verified amount, over total. doneNum must be non-null.
                                jsTextToJsView.text = "打卡次数(${popup.getShop()?.doneNum!! + data.getAmount()}/${popup.getShop()?.total})"
                            }

                            // Only an incentive flag of 1 posts an event. Order mode posts
                            // "hexiaojiangli_order" with 1; otherwise "hexiaojiangli" is posted
                            // with the amount.
                            if (data.getHasIncentive() == 1) {
                                if (popup.isOrderMode()) {
                                    EventBus.getDefault().post(EventBean("hexiaojiangli_order", 1))
                                } else {
                                    EventBus.getDefault().post(EventBean("hexiaojiangli", data.getAmount()))
                                }
                            }
                        } else {
                           // A success response with no result yet schedules another poll after
                           // 3000 ms.
                           DelayedTaskRunner.getInstance().postDelayed(3000, {
                               retryQuery(popup)
                           })
                        }
                    } else {
                        // A null response is treated like an empty result and is retried after
                        // 3000 ms.
                        DelayedTaskRunner.getInstance().postDelayed(3000, {
                            retryQuery(popup)
                        })
                    }
                }
            }
        }, activityId, verificationKey)
    }
}
