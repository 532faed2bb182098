/*
 * Holds the wallet screen's state as Compose snapshot values and fills it from several independent
 * network loaders. Each load method builds a fresh repository and passes an anonymous
 * OnHttpResponseListener. On success it applies the response inside ThreadUtils.runOnMainThread,
 * and returns early when the response or its result is null. Failures change no state, so earlier
 * values or the initial defaults remain. Some fields, such as coco and yfBalance, are written by
 * more than one loader, so the last success to run wins.
 */
package app.wallet

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.UserRepository
import app.format.PriceFormatter
import app.prefs.LocationPrefs
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.BonusInfoBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.CustomerCardSizeBean
import com.lanlazo.shenye.utils.http.bean.CustomerRecentlyBean
import com.lanlazo.shenye.utils.http.bean.EquityBean
import com.lanlazo.shenye.utils.http.bean.IntegralBean
import com.lanlazo.shenye.utils.http.bean.MedalAssetBean
import com.lanlazo.shenye.utils.http.bean.MedalAssetChildBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WalletInfoBean
import com.lanlazo.shenye.utils.http.bean.WalletMedalInfoBean
import com.lanlazo.shenye.utils.http.bean.WalletNumberInfoBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus

/**
 * 钱包页面的 ViewModel，收敛 UI 状态与数据加载逻辑
 */
class WalletViewModel : ViewModel() {

    // 余额 / 爱豆
    var yfBalance by mutableStateOf("0")
    /**
     * Like yfBalance, coco starts as the string "0" and keeps it until loadWalletInfo or
     * loadIntegral succeeds; both loaders overwrite it.
     */
    var coco by mutableStateOf("0")
    /**
     * Change this through saveCocoVisible so the value is also persisted; assigning it directly
     * skips the preference write.
     */
    var isCocoVisible by mutableStateOf(true)
    var balanceHidden by mutableStateOf(false)
    var wealth by mutableStateOf("0")
    var reputationName by mutableStateOf("0")

    // 数字资产 5 项
    var digitalNum by mutableStateOf(0)
    /**
     * The five asset counters start at 0 and are assigned together only by loadWalletNumbers.
     */
    var couponNum by mutableStateOf(0)
    var equityNum by mutableStateOf(0)
    var candieNum by mutableStateOf(0)
    var luckyPoolNum by mutableStateOf(0)

    // 勋章（画廊 + 加载标记）
    val medalInfoList = mutableStateListOf<WalletMedalInfoBean>()
    /**
     * loadWalletMedals resets isLoading to false when it starts and sets it to true only when a
     * non-empty medal list arrives; hasMedals() returns it.
     */
    var isLoading by mutableStateOf(false)

    // 实名 / 相识天数
    var isRealName by mutableStateOf(false)
    var shenyeMeetDays by mutableStateOf(0)

    // 卡管家
    val cardList = mutableStateListOf<CardBean>()
    /**
     * totalNfr is set only by loadCardSize, which loadCards calls after a successful card list
     * fetch; cardCount() returns it.
     */
    var totalNfr by mutableStateOf(0)

    // 用户与最近客户
    val user by mutableStateOf(UserBean())
    val recentCustomers = mutableStateListOf<CustomerRecentlyBean>()

    // 界面开关
    var firstToggle by mutableStateOf(false)
    var secondToggle by mutableStateOf(false)
    var thirdToggle by mutableStateOf(false)
    var fourthToggle by mutableStateOf(false)
    var fifthToggle by mutableStateOf(false)
    var sixthToggle by mutableStateOf(false)
    var seventhToggle by mutableStateOf(false)
    var firstIndex by mutableStateOf(0)
    var secondIndex by mutableStateOf(0)

    // 消费权益
    var equityLoaded by mutableStateOf(false)
    /**
     * equityList is replaced only by a non-empty response; an empty one leaves the old entries in
     * place while equityLoaded turns false.
     */
    val equityList = mutableStateListOf<EquityBean>()

    // 权益勋章
    var hasMedalCards by mutableStateOf(false)
    /**
     * medalCardList follows the same rule in loadMedalAsset, with hasMedalCards as its flag.
     */
    val medalCardList = mutableStateListOf<MedalAssetChildBean>()
    /**
     * stimulateTotal is updated on every successful loadMedalAsset, whether or not the card list
     * was empty.
     */
    var stimulateTotal by mutableStateOf(0.0)

    // 用户资料
    var walletName by mutableStateOf("")
    /**
     * walletName, nickName, avatar and issuerName start as empty strings and are assigned only by
     * loadWalletInfo.
     */
    var nickName by mutableStateOf("")
    var avatar by mutableStateOf("")
    var issuerName by mutableStateOf("")

    // 昨日数字奖励 / 赠送额信息卡
    var yesterdayBonusMoney by mutableStateOf(0.0)
    /**
     * The four bonus fields are set together by loadBonusInfo. The doubles start at 0.0 and
     * bonusType starts as an empty string.
     */
    var customerYesterdayBonus by mutableStateOf(0.0)
    var customerBonusTotal by mutableStateOf(0.0)
    var bonusType by mutableStateOf("")

    // 偏好
    var yfDonationType by mutableStateOf("")
    /**
     * The donation types and chainAddress are filled only by loadWalletInfo.
     */
    var cocoDonationType by mutableStateOf("")
    var chainAddress by mutableStateOf("")

    // 调用方使用的名称
    var medalCount: Int get() = firstIndex; set(value) { firstIndex = value }
    /**
     * integralIndex and bonusCount both resolve to secondIndex, so setting integralIndex to 3
     * makes bonusCount read 3. medalCount likewise reads and writes firstIndex.
     */
    var integralIndex: Int get() = secondIndex; set(value) { secondIndex = value }
    val bonusCount: Int get() = secondIndex
    val isEquityLoaded: Boolean get() = equityLoaded
    val isShenyeMember: Boolean get() = isRealName
    val tpoint: String get() = yfBalance
    fun isValueVisible() = isCocoVisible
    /**
     * This goes through saveCocoVisible, so it persists the value as well as setting
     * isCocoVisible.
     */
    fun setValueVisible(value: Boolean) = saveCocoVisible(value)
    fun cocoBalance() = coco
    fun pointsBalance() = yfBalance
    fun hasMedals() = isLoading
    fun medalList() = medalInfoList
    fun cardCount() = totalNfr
    fun cardList() = cardList
    fun digitalCount() = digitalNum
    fun activationEquityCount() = equityNum
    fun candieEquityCount() = candieNum
    fun jackpotCount() = luckyPoolNum
    fun boxCouponCount() = couponNum
    /**
     * Starts a new loadWalletMedals request, which clears isLoading first.
     */
    fun refreshMedalInfo() = loadWalletMedals()

    // ======== Mutators ========
    fun saveCocoVisible(value: Boolean) {
        isCocoVisible = value
        // The value is stored under the key "isSeeCoCo". The !! throws a NullPointerException if
        // getInstance() returns null, after isCocoVisible has already changed.
        LocationPrefs.getInstance()!!.put("isSeeCoCo", value)
    }

    fun setBalanceHiddenValue(value: Boolean) { balanceHidden = value }

    // ======== Loaders ========
    fun loadWalletInfo() {
        // A new UserRepository is built for each call, and nothing here cancels an earlier
        // request, so repeated calls can each apply their result.
        UserRepository().fetchWalletInfo(object : OnHttpResponseListener<WalletInfoBean> {
            override fun onSuccess(result: ResponseDataBean<WalletInfoBean>?) {
                ThreadUtils.runOnMainThread {
                    // A null response or null result ends the block without touching any state;
                    // every loader follows this pattern.
                    val r = result?.result ?: return@runOnMainThread
                    // Here coco, yf and wealth are stored through plain toString. loadIntegral
                    // instead runs coco and tpoint through PriceFormatter.getValue, so the
                    // displayed text depends on which loader succeeded last.
                    coco = r.coco.toString()
                    yfBalance = r.yf.toString()
                    wealth = r.wealth.toString()
                    reputationName = r.reputationName
                    walletName = r.name
                    avatar = r.avatar
                    nickName = r.nickName
                    shenyeMeetDays = r.shenyeMeetDays
                    isRealName = r.isRealName
                    chainAddress = r.chainAddress
                    yfDonationType = r.yfDonationType
                    cocoDonationType = r.cocoDonationType
                    issuerName = r.issuerName
                    // The event is posted only after every field is assigned, so a subscriber that
                    // reads this ViewModel sees the new values.
                    EventBus.getDefault().post("wallet_gxhd")
                }
            }

            override fun onFailure(result: ResponseDataBean<WalletInfoBean>?) {
                // Failure posts an empty block and leaves all fields as they were.
                ThreadUtils.runOnMainThread {}
            }
        })
    }

    fun loadIntegral() {
        UserRepository().fetchIntegral(object : OnHttpResponseListener<IntegralBean> {
            override fun onSuccess(result: ResponseDataBean<IntegralBean>?) {
                ThreadUtils.runOnMainThread {
                    val r = result?.result ?: return@runOnMainThread
                    coco = PriceFormatter.getValue(r.coCo).toString()
                    yfBalance = PriceFormatter.getValue(r.tpoint)
                }
            }

            override fun onFailure(result: ResponseDataBean<IntegralBean>?) {
                ThreadUtils.runOnMainThread {}
            }
        })
    }

    fun loadWalletNumbers() {
        UserRepository().fetchMyWalletInfo(object : OnHttpResponseListener<WalletNumberInfoBean> {
            override fun onSuccess(result: ResponseDataBean<WalletNumberInfoBean>?) {
                ThreadUtils.runOnMainThread {
                    val r = result?.result ?: return@runOnMainThread
                    luckyPoolNum = r.luckyPoolNum
                    digitalNum = r.digitalNum
                    couponNum = r.couponNum
                    equityNum = r.equityNum
                    candieNum = r.candieNum
                }
            }

            override fun onFailure(result: ResponseDataBean<WalletNumberInfoBean>?) {
                ThreadUtils.runOnMainThread {}
            }
        })
    }

    fun loadCardSize() {
        UserRepository().getCardFunctionType(object : OnHttpResponseListener<CustomerCardSizeBean> {
            override fun onSuccess(result: ResponseDataBean<CustomerCardSizeBean>?) {
                ThreadUtils.runOnMainThread {
                    val r = result?.result ?: return@runOnMainThread
                    totalNfr = r.totalNFR
                }
            }

            // Unlike the other loaders, a failure here posts nothing to the main thread.
            override fun onFailure(result: ResponseDataBean<CustomerCardSizeBean>?) {
            }
        })
    }

    fun loadCards() {
        EquityCardRepository().fetchCustomerCardList(object : OnHttpResponseListener<List<CardBean>> {
            override fun onSuccess(result: ResponseDataBean<List<CardBean>>?) {
                ThreadUtils.runOnMainThread {
                    val r = result?.result ?: return@runOnMainThread
                    // clear followed by addAll replaces the whole list, so an empty response
                    // empties cardList. loadEquity and loadMedalAsset instead keep their old
                    // entries on an empty response.
                    cardList.clear()
                    cardList.addAll(r)
                    // The card count is refreshed only after the list has been replaced, so a
                    // failed list fetch also skips loadCardSize.
                    loadCardSize()
                }
            }

            override fun onFailure(result: ResponseDataBean<List<CardBean>>?) {
                ThreadUtils.runOnMainThread {}
            }
        }, "-1", "")
    }

    fun loadBonusInfo() {
        UserRepository().fetchBonusInfo(object : OnHttpResponseListener<BonusInfoBean> {
            override fun onSuccess(result: ResponseDataBean<BonusInfoBean>?) {
                ThreadUtils.runOnMainThread {
                    val r = result?.result ?: return@runOnMainThread
                    yesterdayBonusMoney = r.yesterdayBonusMoney
                    customerYesterdayBonus = r.customerYesterdayBonusMoney
                    customerBonusTotal = r.customerBonusMoneyCount
                    bonusType = r.bonusType
                }
            }

            override fun onFailure(result: ResponseDataBean<BonusInfoBean>?) {
                ThreadUtils.runOnMainThread {}
            }
        })
    }

    fun loadEquity() {
        EquityCardRepository().fetchCurrentEquityCard(object : OnHttpResponseListener<List<EquityBean>> {
            override fun onSuccess(result: ResponseDataBean<List<EquityBean>>?) {
                ThreadUtils.runOnMainThread {
                    val r = result?.result ?: return@runOnMainThread
                    // Example: an empty list sets equityLoaded to false but keeps the previous
                    // equityList entries, while three entries replace the list and set it to true.
                    equityLoaded = false
                    if (r.isNotEmpty()) {
                        equityList.clear()
                        equityList.addAll(r)
                        equityLoaded = true
                    }
                }
            }

            override fun onFailure(result: ResponseDataBean<List<EquityBean>>?) {
                ThreadUtils.runOnMainThread {}
            }
        })
    }

    fun loadMedalAsset() {
        EquityCardRepository().fetchCustomerEquityMedalCardList(object : OnHttpResponseListener<MedalAssetBean> {
            override fun onSuccess(result: ResponseDataBean<MedalAssetBean>?) {
                ThreadUtils.runOnMainThread {
                    val r = result?.result ?: return@runOnMainThread
                    // Same rule as loadEquity: the flag is cleared first and set again only when
                    // the new list has items.
                    hasMedalCards = false
                    if (r.medalCardList.isNotEmpty()) {
                        medalCardList.clear()
                        medalCardList.addAll(r.medalCardList)
                        hasMedalCards = true
                    }
                    stimulateTotal = r.stimulateTotal
                }
            }

            override fun onFailure(result: ResponseDataBean<MedalAssetBean>?) {
                ThreadUtils.runOnMainThread {}
            }
        })
    }

    fun loadWalletMedals() {
        // Cleared before the request, so hasMedals() reads false while it is pending and stays
        // false if the request fails or returns an empty list. medalInfoList itself keeps its old
        // entries in those cases.
        isLoading = false
        UserRepository().getWalletMedals(object : OnHttpResponseListener<List<WalletMedalInfoBean>> {
            override fun onSuccess(result: ResponseDataBean<List<WalletMedalInfoBean>>?) {
                ThreadUtils.runOnMainThread {
                    val r = result?.result ?: return@runOnMainThread
                    if (r.isNotEmpty()) {
                        medalInfoList.clear()
                        medalInfoList.addAll(r)
                        isLoading = true
                    }
                }
            }

            override fun onFailure(result: ResponseDataBean<List<WalletMedalInfoBean>>?) {
                ThreadUtils.runOnMainThread {}
            }
        })
    }

}
