/*
 * Holds the Compose state for a coupon activity detail screen: the loaded detail bean, the
 * commodities of the chosen shop type, and fields copied from the chosen commodity. Three loaders
 * fetch the detail, with or without a shop and a stored location. On success they replace detail
 * on the UI thread. On failure they show a popup, and dismissing it finishes the activity. Only
 * loadDetail fills commodities. After that, selectShopType and selectCommodity keep selectedIndex,
 * the check flags and the copied price, status, award and coupon fields in step.
 */
package app.viewmodel

import android.app.Activity
import android.view.Gravity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.ViewModel
import app.api.equitycard.ShopApi
import app.popup.InfoPopup
import app.prefs.LocationPrefs
import thread.ThreadUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailBean
import com.lanlazo.shenye.utils.http.bean.ShenYeShopActivityDetailShopTypeChildBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class ShopDetailViewModel : ViewModel() {

    /**
     * Created on the first showPopup call and then reused, so later calls keep the first content
     * text and the first activity.
     */
    var popup: InfoPopup? = null

    private val account = mutableStateOf("")

    fun updateAccount(value: String) {
        account.value = value
    }

    private val couponId = mutableStateOf("")
    private val productLabel = mutableStateOf("")
    private val details = mutableStateOf("")
    private val awardType = mutableStateOf("")
    private val salesStatus = mutableStateOf("")
    private val medal = mutableStateOf("")
    private val award = mutableStateOf("")
    /**
     * awardAmount and awardType are written by the loaders and by selectCommodity, but no getter
     * here reads them.
     */
    private val awardAmount = mutableStateOf(0.0)
    private val sellPrice = mutableStateOf(0.0)
    /**
     * Position of the shown shop type in detail.commodityListDTO. It starts at 0.
     */
    private val selectedIndex = mutableStateOf(0)
    /**
     * Holds one shop type's partyCommodityListDTO. Because it is a snapshot list, the UI
     * recomposes when its contents are replaced.
     */
    private val commodities = mutableStateListOf<ShenYeShopActivityDetailShopTypeChildBean>()

    /**
     * Placeholder with empty fields and an empty commodityListDTO, used until a loader succeeds.
     */
    private val detail = mutableStateOf(
        ShenYeShopActivityDetailBean(
            "", "", "", "", "", "", "", "", 0.0, "", "", "", "", "", 0, "", "", "", 0.0, 0.0, "", 0.0, 0.0,
            0.0, "", "", "", "", emptyList()
        )
    )

    /**
     * Kept as strings. An empty value is sent to getCoconutDetailsWithShop as null.
     */
    private var latitude: String = ""
    private var longitude: String = ""

    fun getAccount(): String = account.value
    fun getCouponId(): String = couponId.value
    fun getProductLabel(): String = productLabel.value
    fun getDetails(): String = details.value
    fun getSelectedIndex(): Int = selectedIndex.value
    fun getAward(): String = award.value
    fun getMedal(): String = medal.value
    fun getSalesStatus(): String = salesStatus.value
    fun getSellPrice(): Double = sellPrice.value
    fun getDetail(): ShenYeShopActivityDetailBean = detail.value
    fun getCommodities(): SnapshotStateList<ShenYeShopActivityDetailShopTypeChildBean> = commodities

    fun setAccount(v: String) { account.value = v }
    fun setCouponId(v: String) { couponId.value = v }
    fun setProductLabel(v: String) { productLabel.value = v }
    fun setDetails(v: String) { details.value = v }
    fun setSelectedIndex(v: Int) { selectedIndex.value = v }
    fun setAward(v: String) { award.value = v }
    fun setMedal(v: String) { medal.value = v }
    fun setSalesStatus(v: String) { salesStatus.value = v }
    fun setAwardAmount(v: Double) { awardAmount.value = v }
    fun setAwardType(v: String) { awardType.value = v }
    fun setSellPrice(v: Double) { sellPrice.value = v }
    fun setDetail(v: ShenYeShopActivityDetailBean) { detail.value = v }
    fun setLatitude(v: String) { latitude = v }
    fun setLongitude(v: String) { longitude = v }

    // The names the coupon detail screen reads these by
    val medal2: String get() = getMedal()
    val award2: String get() = getAward()
    val details2: String get() = getDetails()
    val sellPrice2: Double get() = getSellPrice()
    val salesStatus2: String get() = getSalesStatus()
    val couponId2: String get() = getCouponId()
    /**
     * Validity type "2" builds a text from validityDay. Any other type gives a fixed text.
     */
    val coconutTime: String
        get() = if (getDetail().couponValidityType == "2") "购买之日起${getDetail().validityDay}天内有效" else "不限使用时间"
    fun selectType(index: Int) = selectShopType(index)
    fun selectedTypeIndex() = getSelectedIndex()

    /**
     * If the popup is already showing, nothing happens. The block above always leaves popup
     * non-null before the !! is reached.
     */
    fun showPopup(activity: Activity, content: String) {
        if (popup == null) {
            popup = InfoPopup(activity, R.layout.pop_title_content).apply {
                setContentText(content)
                setSubmitText("确定")
                hideButtons()
                setOnDismissListener { activity.finish() }
            }
        }
        if (popup?.isShowing != true) {
            popup!!.showAt(activity.window.decorView, Gravity.CENTER)
        }
    }

    /**
     * Updates only detail, awardAmount and awardType. It does not touch commodities, couponId or
     * the selection.
     */
    fun loadDetailWithoutLocation(activity: Activity, activityId: String) {
        // location parameters are left at their defaults
        ShopApi().getCoconutDetails(object : OnHttpResponseListener<ShenYeShopActivityDetailBean> {
            override fun onSuccess(data: ResponseDataBean<ShenYeShopActivityDetailBean>?) {
                ThreadUtils.runOnUiThread {
                    data?.result?.let {
                        setDetail(it)
                        setAwardAmount(detail.value.awardAmount)
                        setAwardType(detail.value.awardType)
                    }
                }
            }

            // A failure with a null body shows no popup.
            override fun onFailure(data: ResponseDataBean<ShenYeShopActivityDetailBean>?) {
                ThreadUtils.runOnUiThread { data?.let { showPopup(activity, it.msg) } }
            }
        }, id = activityId)
    }

    fun loadDetailByLocation(activity: Activity, activityId: String, shopId: String) {
        // If no stored position exists, latitude and longitude keep their earlier values. They
        // start empty, which is sent as null.
        LocationPrefs.instance.getLatLng()?.let { latLng ->
            setLatitude(latLng.latitude.toString())
            setLongitude(latLng.longitude.toString())
        }
        ShopApi().getCoconutDetailsWithShop(object : OnHttpResponseListener<ShenYeShopActivityDetailBean> {
            override fun onSuccess(data: ResponseDataBean<ShenYeShopActivityDetailBean>?) {
                ThreadUtils.runOnUiThread {
                    data?.result?.let {
                        setDetail(it)
                        // This loader takes couponId from the detail itself rather than from a
                        // commodity.
                        setCouponId(detail.value.couponId)
                        setAwardAmount(detail.value.awardAmount)
                        setAwardType(detail.value.awardType)
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<ShenYeShopActivityDetailBean>?) {
                ThreadUtils.runOnUiThread { data?.let { showPopup(activity, it.msg) } }
            }
        }, latitude.ifEmpty { null }, longitude.ifEmpty { null }, activityId, shopId)
    }

    fun loadDetail(activity: Activity, activityId: String) {
        ShopApi().getCoconutDetails(object : OnHttpResponseListener<ShenYeShopActivityDetailBean> {
            override fun onSuccess(data: ResponseDataBean<ShenYeShopActivityDetailBean>?) {
                ThreadUtils.runOnUiThread {
                    data?.result?.let {
                        setDetail(it)
                        // Both checks guard the read of the first shop type's commodities and the
                        // selection of item 0. If either list is empty, commodities and the copied
                        // fields keep their previous contents.
                        if (detail.value.commodityListDTO.isNotEmpty() && detail.value.commodityListDTO[0].partyCommodityListDTO.isNotEmpty()) {
                            commodities.clear()
                            commodities.addAll(detail.value.commodityListDTO[0].partyCommodityListDTO)
                            selectCommodity(0)
                        }
                    }
                }
            }

            override fun onFailure(data: ResponseDataBean<ShenYeShopActivityDetailBean>?) {
                ThreadUtils.runOnUiThread { data?.let { showPopup(activity, it.msg) } }
            }
        }, activityId)
    }

    /**
     * index reads commodityListDTO directly, so it must be a position in that list. selectedIndex
     * changes even when that type has no commodities, and then the old commodity list and
     * selection stay on screen.
     */
    fun selectShopType(index: Int) {
        setSelectedIndex(index)
        if (detail.value.commodityListDTO[index].partyCommodityListDTO.isNotEmpty()) {
            commodities.clear()
            commodities.addAll(detail.value.commodityListDTO[selectedIndex.value].partyCommodityListDTO)
            selectCommodity(0)
        }
    }

    /**
     * Every check flag is cleared before one is set, so only the commodity at index stays marked.
     * index must be a position in commodities. Example: loadDetail calls this with 0, which copies
     * the first commodity's sellPrice, status, award, medal and couponId into the screen state.
     */
    fun selectCommodity(index: Int) {
        commodities.forEach { it.check = false }
        commodities[index].check = true
        setSalesStatus(commodities[index].salesStatus)
        setSellPrice(commodities[index].sellPrice)
        setDetails(commodities[index].details)
        setAwardAmount(commodities[index].awardAmount)
        setAwardType(commodities[index].awardType)
        setCouponId(commodities[index].couponId)
        setMedal(commodities[index].medal)
        setAward(commodities[index].award)
        // A productType of "1" picks one fixed label, and any other value picks the other.
        setProductLabel(if (commodities[index].productType == "1") "官方直充" else "官方兑换码")
    }
}
