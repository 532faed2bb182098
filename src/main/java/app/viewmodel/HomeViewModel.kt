/*
 * Backs the home and profile screens with Compose state filled by several independent network
 * requests. Each load method builds a new repository and passes an anonymous listener. On success
 * the listener moves to the UI thread before writing state, and failures are ignored, so earlier
 * values remain. Some loads start others: loadSignInStatus always calls loadUnreadMessageCount,
 * loadUserInfo calls loadUserExtraInfo when logged in, and every successful announcement response
 * calls loadAnnouncementCount. Login is read from UserPrefs when a call is made, and badge
 * TextViews passed in are changed directly rather than through state.
 */
package app.viewmodel

import android.view.View
import android.widget.TextView
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.EquityCardRepository
import api.HomeRepository
import app.api.equitycard.UserRepository
import appinfo.AppInfo
import com.lanlazo.shenye.utils.http.bean.AnnouncementBean
import com.lanlazo.shenye.utils.http.bean.AppVersionBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.HomeRecommendBean
import com.lanlazo.shenye.utils.http.bean.LinkBean
import com.lanlazo.shenye.utils.http.bean.MeShowBean
import com.lanlazo.shenye.utils.http.bean.OneGameBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.bean.WalletButtonBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus
import app.prefs.UserPrefs
import thread.ThreadUtils

class HomeViewModel : ViewModel() {

    /** 是否正在加载 */
    var isLoading by mutableStateOf(true)

    var isRefreshing by mutableStateOf(false)

    private var spareFlag by mutableStateOf(false)

    /** 是否有新版本 */
    var hasNewVersion by mutableStateOf(false)
        private set

    /** 是否已登录 */
    var isLogin by mutableStateOf(false)
        private set

    /** 是否有公告 */
    var hasAnnouncement by mutableStateOf(false)
        private set

    private var spareCount by mutableStateOf(0)

    private var spareIndex by mutableStateOf(0)

    /** 用户状态：0 已登录，1 未登录，2 未认证 */
    var userState by mutableStateOf(1)
        private set

    /** 用户信息 */
    var userInfo by mutableStateOf(UserBean())
        private set

    /** 用户附加信息 */
    var userExtraInfo by mutableStateOf("")

    /** 是否已签到 */
    var isSigned by mutableStateOf(false)
        private set

    /** 未读消息数量文本 */
    var unreadMessageCount by mutableStateOf("")
        private set

    /** 公告列表 */
    var announcementList = mutableStateListOf(AnnouncementBean("", "", "", "", "", "", "", ""))
        private set

    /**
     * Starts at 1 and is replaced by the integer parsed from the nfrValue string in loadMeShow.
     */
    var nfrValue by mutableStateOf(1)
        private set

    /** 商品数量 */
    var commoditySpace by mutableStateOf(1)
        private set

    private var spareNumber by mutableStateOf(1)

    /** 轮播链接列表 */
    var bannerLinks = mutableStateListOf<LinkBean>()
        private set

    /** 是否显示签到弹窗 */
    var showSignInDialog by mutableStateOf(false)
        private set

    var castingEnabled by mutableStateOf(false)

    var destroyEnabled by mutableStateOf(false)

    var marketEnabled by mutableStateOf(false)

    var plantEnabled by mutableStateOf(false)

    var selectedIndex by mutableStateOf(0)

    var isExpanded by mutableStateOf(false)

    /** 推荐列表 */
    var recommendList = mutableStateListOf<HomeRecommendBean>()
        private set

    var textList = mutableStateListOf<String>()
        private set

    var primaryText by mutableStateOf("")

    var secondaryText by mutableStateOf("")

    private var gameList = mutableStateListOf<OneGameBean>()

    /**
     * The setter is renamed on the JVM because isLoading already generates a setter named
     * setLoading, and loading would generate a second one with the same signature. Each alias
     * below forwards to a single backing state, so reading or writing through either name affects
     * the same snapshot state.
     */
    @set:JvmName("setLoadingFlag") var loading: Boolean get() = isLoading; set(value) { isLoading = value }
    val postsListLoading get() = isLoading
    val isLoggedIn get() = isLogin
    /**
     * signing and isAnnouncementReady both read hasAnnouncement. postsList0 and announcements
     * return the same list object as announcementList.
     */
    val signing get() = hasAnnouncement
    val isAnnouncementReady get() = hasAnnouncement
    val announcements get() = announcementList
    val postsList0 get() = announcementList
    val links get() = bannerLinks
    val recommendations get() = recommendList
    var levelValue: Int get() = selectedIndex; set(value) { selectedIndex = value }
    val banners get() = textList
    var walletBalance: String get() = primaryText; set(value) { primaryText = value }
    var userName: String get() = secondaryText; set(value) { secondaryText = value }
    var vipActive: Boolean get() = isExpanded; set(value) { isExpanded = value }
    /**
     * noviceOrderId and bannerText both read and write userExtraInfo. Setting one changes the
     * other, and loadUserExtraInfo overwrites both.
     */
    var noviceOrderId: String get() = userExtraInfo; set(value) { userExtraInfo = value }
    var bannerText: String get() = userExtraInfo; set(value) { userExtraInfo = value }

    /**
     * 加载签到状态，随后刷新未读消息数量
     */
    fun loadSignInStatus() {
        // The status request is started and loadUnreadMessageCount runs right away without
        // waiting, so the two responses can arrive in either order.
        UserRepository().fetchNotifyUnreadStatus(object : OnHttpResponseListener<Boolean> {
            override fun onSuccess(bean: ResponseDataBean<Boolean>?) {
                ThreadUtils.runOnUiThread {
                    // The Boolean is read from data, not result, and a null data leaves isSigned
                    // unchanged.
                    bean?.data?.let { isSigned = it }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Boolean>?) {}
        })
        loadUnreadMessageCount()
    }

    /**
     * 加载个人页数值
     */
    fun loadMeShow() {
        EquityCardRepository().fetchOperationConfiguration(object : OnHttpResponseListener<MeShowBean> {
            override fun onSuccess(bean: ResponseDataBean<MeShowBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        // Both values arrive as strings and are converted with Integer.parseInt
                        // before being stored.
                        nfrValue = Integer.parseInt(it.nfrValue)
                        commoditySpace = Integer.parseInt(it.commodityValue)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<MeShowBean>?) {}
        })
    }

    /**
     * 加载未读消息数量，超过 99 显示 "99+"
     */
    fun loadUnreadMessageCount() {
        // Cleared before the request so an old count is not shown while waiting. On failure or a
        // null result it stays empty.
        unreadMessageCount = ""
        HomeRepository().notifyUnreadCount(object : OnHttpResponseListener<Int> {
            override fun onSuccess(bean: ResponseDataBean<Int>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let { count ->
                        unreadMessageCount = if (count > 0) {
                            if (count > 99) "99+" else count.toString()
                        } else {
                            ""
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Int>?) {}
        })
    }

    /**
     * 加载用户信息
     */
    fun loadUserInfo() {
        // Login comes from stored preferences, not from isLogin, so updateLoginState does not
        // change which branch runs.
        if (UserPrefs.isLoggedIn()) {
            // Set before the response arrives, so logged-in content can show while the user
            // request is still running.
            userState = 0
            UserRepository().fetchUserInfo(object : OnHttpResponseListener<UserBean> {
                override fun onSuccess(bean: ResponseDataBean<UserBean>?) {
                    ThreadUtils.runOnUiThread {
                        bean?.data?.let {
                            userInfo = it
                            // Posts the same bean stored in userInfo on the default EventBus under
                            // the tag "user_info". This happens before the verified flag is saved.
                            EventBus.getDefault().post(EventBean("user_info", userInfo))
                            // Saved on every successful load, so the stored verified flag follows
                            // the latest server value.
                            UserPrefs.saveVerified(userInfo.isRealName)
                            if (!it.isRealName) {
                                userState = 2
                            }
                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<UserBean>?) {}
            })
            // Started alongside the user request, not after it, so the two results may arrive in
            // either order.
            loadUserExtraInfo()
        } else {
            userState = 1
        }
    }

    /**
     * 加载公告列表，并根据结果显示或隐藏角标
     */
    fun loadAnnouncements(firstBadge: TextView? = null, secondBadge: TextView? = null) {
        // Badge views are optional. refresh calls this with none, and then only the list and
        // hasAnnouncement change.
        UserRepository().fetchAnnouncementListFive(object : OnHttpResponseListener<List<AnnouncementBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<AnnouncementBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let { list ->
                        if (list.isNotEmpty()) {
                            announcementList.clear()
                            announcementList.addAll(list)
                            updateHasAnnouncement(true)
                            // A logged-out user gets the list but no badges.
                            if (UserPrefs.isLoggedIn()) {
                                firstBadge?.visibility = View.VISIBLE
                                secondBadge?.visibility = View.VISIBLE
                            } else {
                                firstBadge?.visibility = View.GONE
                                secondBadge?.visibility = View.GONE
                            }
                        } else {
                            updateHasAnnouncement(false)
                            firstBadge?.visibility = View.GONE
                            secondBadge?.visibility = View.GONE
                        }
                    }
                    // Runs after every success callback, even with a null bean or result. When
                    // logged in, its count-based visibility can later override the visibility set
                    // above.
                    loadAnnouncementCount(firstBadge, secondBadge)
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<AnnouncementBean>>?) {}
        })
    }

    /**
     * 加载公告数量并显示在角标上
     */
    fun loadAnnouncementCount(firstBadge: TextView?, secondBadge: TextView?) {
        // When logged out nothing is requested, so the badges keep whatever visibility they
        // already had.
        if (UserPrefs.isLoggedIn()) {
            UserRepository().fetchAnnouncementCount(object : OnHttpResponseListener<Long> {
                override fun onSuccess(bean: ResponseDataBean<Long>?) {
                    ThreadUtils.runOnUiThread {
                        bean?.result?.let { count ->
                            if (UserPrefs.isLoggedIn()) {
                                // Example: a count of 3 shows both badges with the text "3", and a
                                // count of 0 hides them.
                                if (count > 0L) {
                                    firstBadge?.visibility = View.VISIBLE
                                    secondBadge?.visibility = View.VISIBLE
                                    firstBadge?.text = count.toString()
                                    secondBadge?.text = count.toString()
                                } else {
                                    firstBadge?.visibility = View.GONE
                                    secondBadge?.visibility = View.GONE
                                }
                            } else {
                                firstBadge?.visibility = View.GONE
                                secondBadge?.visibility = View.GONE
                            }
                        }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<Long>?) {}
            })
        }
    }

    /**
     * 检查是否有新版本
     */
    fun checkVersion() {
        UserRepository().fetchAppVersion(object : OnHttpResponseListener<AppVersionBean> {
            override fun onFailure(bean: ResponseDataBean<AppVersionBean>?) {
                ThreadUtils.runOnUiThread { }
            }

            override fun onSuccess(bean: ResponseDataBean<AppVersionBean>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        // True only when the server edition, parsed as an integer, is greater than
                        // the local version code. Equal values, such as 12 and 12, give false.
                        hasNewVersion = Integer.parseInt(it.edition) > AppInfo.getVersionCode()
                    }
                }
            }
        })
    }

    /**
     * 加载轮播横幅
     */
    fun loadBanners() {
        HomeRepository().homeLink(object : OnHttpResponseListener<List<LinkBean>> {
            override fun onFailure(bean: ResponseDataBean<List<LinkBean>>?) {
                ThreadUtils.runOnUiThread { }
            }

            override fun onSuccess(bean: ResponseDataBean<List<LinkBean>>?) {
                ThreadUtils.runOnUiThread {
                    bean?.result?.let {
                        // The whole banner list is replaced on each non-null result. A failure
                        // keeps the old banners.
                        bannerLinks.clear()
                        bannerLinks.addAll(it)
                    }
                }
            }
        }, "1")
    }

    /**
     * 加载用户附加信息
     */
    fun loadUserExtraInfo() {
        // Cleared first so a logged-out user ends with an empty string and an old value is not
        // shown during loading.
        userExtraInfo = ""
        if (UserPrefs.isLoggedIn()) {
            UserRepository().fetchLimitTimeActivityOrderId(object : OnHttpResponseListener<String> {
                override fun onSuccess(bean: ResponseDataBean<String>?) {
                    ThreadUtils.runOnUiThread {
                        bean?.result?.let { userExtraInfo = it }
                    }
                }

                override fun onFailure(bean: ResponseDataBean<String>?) {}
            })
        }
    }

    /**
     * 加载钱包按钮开关
     */
    fun loadWalletButtons() {
        HomeRepository().walletButtons(object : OnHttpResponseListener<WalletButtonBean> {
            override fun onSuccess(bean: ResponseDataBean<WalletButtonBean>?) {
                ThreadUtils.runOnUiThread {
                    // All four button flags are replaced together from one response, and a null
                    // result leaves all of them unchanged.
                    bean?.result?.let {
                        castingEnabled = it.casting
                        destroyEnabled = it.destroy
                        marketEnabled = it.market
                        plantEnabled = it.plant
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<WalletButtonBean>?) {}
        })
    }

    /**
     * 更新登录状态，未登录时清空未读消息数量
     */
    fun updateLoginState(loggedIn: Boolean) {
        // Logging out clears only the unread count. Other user fields stay until they are
        // reloaded.
        isLogin = loggedIn
        if (!loggedIn) {
            unreadMessageCount = ""
        }
    }

    fun loadLinks() = loadBanners()

    /**
     * Reloads user data and the announcement list without badge views. It does not change
     * isLoading or isRefreshing.
     */
    fun refresh() {
        loadUserInfo()
        loadAnnouncements()
    }

    /**
     * Only the given badge is updated, because the second badge is passed as null.
     */
    fun loadMessageCount(badge: TextView?) = loadAnnouncementCount(badge, null)

    fun updateHasAnnouncement(has: Boolean) {
        hasAnnouncement = has
    }

    /**
     * 设置签到弹窗显示
     */
    fun setSignInDialogVisible(visible: Boolean) {
        showSignInDialog = visible
    }

    /**
     * 更新用户信息
     */
    fun updateUserInfo(userBean: UserBean) {
        // Unlike loadUserInfo, this replaces userInfo without posting an EventBus event, saving
        // the verified flag or changing userState.
        userInfo = userBean
    }
}
