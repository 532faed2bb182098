/*
 * Holds observable state for one card's detail screen and fills it from repository callbacks. Each
 * action sends one request, and its listener goes through ThreadUtils.runOnMain before writing
 * state through the set* helpers. Other parts of the app hear about changes through EventBus posts
 * such as "dismiss_dialog". Unlocking runs as a chain (unlockCard, issueEquity, loadEquity,
 * checkEquity), where each step starts the next only on success. cancelCard ends in verifyCard the
 * same way. Most actions read card.id, so a card should be loaded first, or they send the empty id
 * of the placeholder.
 */
package app.viewmodel

import android.app.Activity
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.ShopApi
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ChainBean
import com.lanlazo.shenye.utils.http.bean.EquityBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import date.DateUtils
import org.greenrobot.eventbus.EventBus
import java.text.SimpleDateFormat

class CardDetailViewModel : ViewModel() {

    /**
     * The JvmName annotations rename the JVM accessors the properties would generate
     * (getCard/setCard and so on), which would otherwise clash with the explicit getCard(),
     * setCard(CardBean) and similar methods declared below. The placeholder CardBean is built
     * positionally, so its argument order must track the CardBean constructor. Until loadCard,
     * verifyCard, issueEquity or removeCard succeeds, card.id is an empty string.
     */
    @get:JvmName("cardValue") @set:JvmName("cardValue") var card by mutableStateOf(
        CardBean(
            "", "", "", "", 0.0, "", "", "", "", "", "", "", "", 0, 0, 0,
            "", "", "", "", 0L,
            "", "", "", "", "", "", "", "", "", "",
            "", "", "", "", "", "", "", "", "",
            0L, 0L, 0L, 0.0, false, false, false, false,
            "", "", "", "1", "", 0.0,
            emptyList(), emptyList(), arrayListOf(), arrayListOf(), false, 0.0, 0.0,
            "", "", "", ""
        )
    )
    @get:JvmName("quantityValue") @set:JvmName("quantityValue") var quantity by mutableStateOf(0)
    @get:JvmName("statusCodeValue") @set:JvmName("statusCodeValue") var statusCode by mutableStateOf(0)
    @get:JvmName("statusTextValue") @set:JvmName("statusTextValue") var statusText by mutableStateOf("")
    @get:JvmName("unusedValue") @set:JvmName("unusedValue") var unused by mutableStateOf(false)
    @get:JvmName("concernedValue") @set:JvmName("concernedValue") var concerned by mutableStateOf(false)
    /**
     * Cleared at the start of every loadCard call, before the request is sent.
     */
    var items = mutableStateListOf<Any>()
    /**
     * Plain fields rather than Compose state, so changing them does not trigger recomposition.
     * Only verifyCard assigns them, copying the values from the card it just received.
     */
    var equityCardId = ""
    var verificationKey = ""
    /**
     * Read-only views of the two fields above.
     */
    val equityCardId2: String get() = equityCardId
    val verificationKey2: String get() = verificationKey
    @get:JvmName("equityValue") @set:JvmName("equityValue") var equity by mutableStateOf(EquityBean())
    @get:JvmName("issuingValue") @set:JvmName("issuingValue") var issuing by mutableStateOf(false)
    @get:JvmName("flagValue") @set:JvmName("flagValue") var flag by mutableStateOf(false)
    @get:JvmName("chainValue") @set:JvmName("chainValue") var chain by mutableStateOf(ChainBean("", "", "", "", "", ""))
    @get:JvmName("countdownValue") @set:JvmName("countdownValue") var countdown by mutableStateOf("")
    @get:JvmName("statusValueValue") @set:JvmName("statusValueValue") var statusValue by mutableStateOf(0)

    fun setIssuing(value: Boolean) = run { issuing = value }

    fun setCard(value: CardBean) = run { card = value }

    fun setChain(value: ChainBean) = run { chain = value }

    fun setConcerned(value: Boolean) = run { concerned = value }

    fun setEquity(value: EquityBean) = run { equity = value }

    fun setStatusTextValue(value: String) = run { statusText = value }

    fun setStatusCode(value: Int) = run { statusCode = value }

    fun setFlag(value: Boolean) = run { flag = value }

    fun setCountdown(value: String) = run { countdown = value }

    fun setQuantity(value: Int) = run { quantity = value }

    /**
     * The flag is computed before the request is sent: "2" when the card is currently concerned,
     * "1" when it is not. On success with a non-null bean, concerned is flipped, and concernTotal
     * moves by one in the new direction. So a first call on an unconcerned card sends "1", sets
     * concerned to true and adds 1. A null bean or a failure leaves both values unchanged.
     */
    fun toggleConcern() {
        UserRepository().updateFocus(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnMain {
                    if (bean != null) {
                        setConcerned(!isConcerned())
                        if (isConcerned()) {
                            card.concernTotal += 1
                        } else {
                            card.concernTotal -= 1
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
            }
        }, card.id, if (isConcerned()) "2" else "1")
    }

    fun updateIssueType(issueType: String) =
        setStatusTextValue(issueType)

    fun updateStatusCode(statusCode: Int) =
        setStatusCode(statusCode)

    fun updateFlag(flag: Boolean) =
        setFlag(flag)

    // Shows the time left until the card's start time as "[days天 ]HH:mm:ss".
    fun refreshCountdown() {
        // Worked example: if 90,061,000 ms remain, days = 1, afterDays = 3,661,000, hours = 1,
        // afterHours = 61,000, minutes = 1 and seconds = 1, giving "1天 01:01:01". When the start
        // time is not in the future, countdown keeps its previous value.
        val currentTimeMillis = System.currentTimeMillis()
        val toMillis =
            DateUtils.toMillis(card.startTime, SimpleDateFormat("yyyy-MM-dd HH:mm:ss"))
        if (toMillis > currentTimeMillis) {
            val left = toMillis - currentTimeMillis
            // Integer division on Long truncates, so each unit holds whole amounts only and the
            // leftover milliseconds drop out of the seconds.
            val days = left / 86400000
            val afterDays = left - (86400000 * days)
            val hours = afterDays / 3600000
            val afterHours = afterDays - (hours * 3600000)
            val minutes = afterHours / 60000
            val seconds = (afterHours - (60000 * minutes)) / 1000
            val sb = StringBuilder()
            // Pads single digits to two places. Hours never exceed 23 here because whole days were
            // taken off above.
            if (hours > 9) {
                sb.append(hours)
            } else {
                sb.append("0")
                sb.append(hours)
            }
            sb.append(":")
            if (minutes > 9) {
                sb.append(minutes)
            } else {
                sb.append("0")
                sb.append(minutes)
            }
            sb.append(":")
            if (seconds > 9) {
                sb.append(seconds)
            } else {
                sb.append("0")
                sb.append(seconds)
            }
            val text = if (days > 0) {
                "" + days + "天 " + sb.toString()
            } else {
                sb.toString()
            }
            setCountdown(text)
        }
    }

    fun getCard(): CardBean {
        return card
    }

    /**
     * On success the card is fetched again, so its state reflects the reservation, and a toast is
     * shown. A failure is ignored.
     */
    fun reserveCard() {
        EquityCardRepository().subscribeCard(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnMain {
                    loadCard(card.id)
                    ToastUtils.show("预约成功")
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
            }
        }, card.id)
    }

    /**
     * First step of the unlock chain. Both card.id and card.equityCardId come from the currently
     * loaded card. On failure only "dismiss_dialog" is posted, and no state changes.
     */
    fun unlockCard() {
        EquityCardRepository().activateCoupons(object : OnHttpResponseListener<Boolean> {
            override fun onSuccess(bean: ResponseDataBean<Boolean>?) {
                ThreadUtils.runOnMain {
                    issueEquity(card.id)
                }
            }

            override fun onFailure(bean: ResponseDataBean<Boolean>?) {
                ThreadUtils.runOnMain {
                    EventBus.getDefault().post("dismiss_dialog")
                }
            }
        }, card.id, card.equityCardId)
    }

    fun loadCard(id: String) {
        items.clear()
        EquityCardRepository().fetchCardDetails(object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnMain {
                    if (bean != null) {
                        bean.result?.let { result ->
                            if (getCard().sellStatus != result.sellStatus) {
                                EventBus.getDefault().post(
                                    EventBean(
                                        "home_adapter_notify",
                                        getCard().sellStatus,
                                        0,
                                        0,
                                        getCard().id
                                    )
                                )
                            }
                            setCard(result)
                            // concerned is reset from the server's isConcern, so any local toggle
                            // is overwritten on each reload.
                            setConcerned(result.isConcern)
                            // "refresh_card_time" is posted only for sellStatus "1" with a
                            // non-empty startTime, the same string refreshCountdown parses.
                            if (result.sellStatus == "1") {
                                if (result.startTime.isNotEmpty()) {
                                    EventBus.getDefault()
                                        .post(EventBean("refresh_card_time"))
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnMain {
                    // The error message is shown only when the failure carries a bean. A null bean
                    // fails silently.
                    if (bean != null) {
                        ToastUtils.show(bean.msg)
                    }
                }
            }
        }, id)
    }

    fun getChain(): ChainBean {
        return chain
    }

    fun getEquity(): EquityBean {
        return equity
    }

    /**
     * Only a success with a non-null result updates chain. A failure or an empty result leaves the
     * previous chain in place.
     */
    fun loadChain(id: String) {
        EquityCardRepository().fetchEquityCardChain(object : OnHttpResponseListener<ChainBean> {
            override fun onSuccess(bean: ResponseDataBean<ChainBean>?) {
                ThreadUtils.runOnMain {
                    if (bean != null) {
                        bean.result?.let { result ->
                            setChain(result)
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<ChainBean>?) {
            }
        }, id)
    }

    /**
     * Replaces card with the fetched details and sets statusText to "1". When equityIssueStatus is
     * "1", the chain continues to loadEquity with the new card's equityCardId. Otherwise equity is
     * reset to an empty EquityBean, issuing becomes false and the dialog is dismissed.
     */
    fun issueEquity(id: String) {
        EquityCardRepository().fetchEquityCardDetails(object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnMain {
                    if (bean != null) {
                        bean.result?.let { result ->
                            setCard(result)
                            setStatusTextValue("1")
                            if (result.equityIssueStatus == "1") {
                                loadEquity(result.equityCardId)
                            } else {
                                setEquity(EquityBean())
                                setIssuing(false)
                                EventBus.getDefault().post("dismiss_dialog")
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnMain {
                    EventBus.getDefault().post("dismiss_dialog")
                }
            }
        }, id)
    }

    /**
     * A missing result is handled like a dead end: the dialog is dismissed, issuing is cleared and
     * equity is reset. A present result is stored, and checkEquity then runs with the ids of the
     * card that issueEquity just set.
     */
    fun loadEquity(id: String) {
        EquityCardRepository().fetchEquityCardEquity(object : OnHttpResponseListener<EquityBean> {
            override fun onSuccess(bean: ResponseDataBean<EquityBean>?) {
                ThreadUtils.runOnMain {
                    val result = bean?.result
                    if (result == null) {
                        EventBus.getDefault().post("dismiss_dialog")
                        setIssuing(false)
                        setEquity(EquityBean())
                        return@runOnMain
                    }
                    setEquity(result)
                    checkEquity(getCard().id, getCard().equityCardId)
                }
            }

            override fun onFailure(bean: ResponseDataBean<EquityBean>?) {
                ThreadUtils.runOnMain {
                    EventBus.getDefault().post("dismiss_dialog")
                }
            }
        }, id)
    }

    /**
     * "dismiss_dialog" is posted first on success, whatever the bean holds. The fetched card then
     * replaces card, and its equityCardId and verificationKey are copied into the plain fields.
     * "equity_re" is posted only when equityCardId is non-empty and equityUseStatus is "2".
     */
    fun verifyCard(id: String) {
        EquityCardRepository().fetchEquityCardMerchantDetails(object :
            OnHttpResponseListener<CardBean> {
            override fun onSuccess(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnMain {
                    EventBus.getDefault().post("dismiss_dialog")
                    if (bean != null) {
                        bean.result?.let { result ->
                            setCard(result)
                            equityCardId = getCard().equityCardId
                            verificationKey = getCard().verificationKey
                            setStatusTextValue("")
                            if (equityCardId.length > 0) {
                                if (getCard().equityUseStatus == "2") {
                                    EventBus.getDefault().post(EventBean("equity_re"))
                                }
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnMain {
                    EventBus.getDefault().post("dismiss_dialog")
                }
            }
        }, id)
    }

    fun getStatusText(): String {
        return statusText
    }

    /**
     * Loads the card through ShopApi using both the card id and the shop id. A success with no
     * result, or a failure that carries a bean, shows a toast and finishes the given activity. A
     * failure with a null bean does nothing.
     */
    fun removeCard(activity: Activity, id: String, shopId: String) {
        ShopApi().getParadiseShopNfrDetailsV2(object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnMain {
                    val result = bean?.result
                    if (result == null) {
                        ToastUtils.show("该卡已下架")
                        activity.finish()
                        return@runOnMain
                    }
                    setCard(result)
                }
            }

            override fun onFailure(bean: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnMain {
                    if (bean != null) {
                        ToastUtils.show("该卡已下架")
                        activity.finish()
                    }
                }
            }
        }, id, shopId)
    }

    fun getStatusCode(): Int {
        return statusCode
    }

    fun getCountdown(): String {
        return countdown
    }

    fun getQuantity(): Int {
        return quantity
    }

    /**
     * Last step of the unlock chain. issuing is set from the returned Boolean, and the dialog is
     * dismissed only when a result is present. A failure also dismisses the dialog but leaves
     * issuing as it was.
     */
    fun checkEquity(customerCardId: String, equityCardId: String) {
        EquityCardRepository().fetchActivationStatus(object : OnHttpResponseListener<Boolean> {
            override fun onSuccess(bean: ResponseDataBean<Boolean>?) {
                ThreadUtils.runOnMain {
                    if (bean != null) {
                        bean.result?.let { result ->
                            setIssuing(result)
                            EventBus.getDefault().post("dismiss_dialog")
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Boolean>?) {
                ThreadUtils.runOnMain {
                    EventBus.getDefault().post("dismiss_dialog")
                }
            }
        }, customerCardId, equityCardId)
    }

    fun isIssuing(): Boolean {
        return issuing
    }

    fun isConcerned(): Boolean {
        return concerned
    }

    /**
     * On success the card is refreshed through verifyCard, which dismisses the dialog and may post
     * "equity_re". A failure only dismisses the dialog.
     */
    fun cancelCard() {
        EquityCardRepository().activateMerchantCardEquity(object :
            OnHttpResponseListener<Boolean> {
            override fun onSuccess(bean: ResponseDataBean<Boolean>?) {
                ThreadUtils.runOnMain {
                    verifyCard(card.id)
                }
            }

            override fun onFailure(bean: ResponseDataBean<Boolean>?) {
                ThreadUtils.runOnMain {
                    EventBus.getDefault().post("dismiss_dialog")
                }
            }
        }, card.id)
    }
}
