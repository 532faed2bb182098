/*
 * Runs the bottom tab bar with three tab fragments and reacts to app-wide events. initView builds
 * the tab views and creates the FragmentSwitcher, which selects the first tab. It then fetches the
 * entrance configuration, whose MeShowListener posts refresh_main_tab back to onEvent, and checks
 * for an app update after one second. selectTab hides the old tab's view and fragment and switches
 * to the fragment keyed by the TabType stored in the new view's tag. It then posts the status-bar
 * update. Events add or remove the middle tab, jump to a tab, open login or show the whitelist
 * popup, whose click fetches card details through CardDetailListener.
 */
package com.lanlazo.shenye.module.main

import app.activity.FragmentSwitcher
import android.annotation.SuppressLint
import android.content.Intent
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.UserRepository
import appinfo.AppUtils
import cn.jpush.android.api.JPushInterface
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.ActivityMainBinding
import com.lanlazo.shenye.module.main.home.HomeFragment4
import com.lanlazo.shenye.module.main.me.MeFragment
import com.lanlazo.shenye.module.main.wallet.WalletFragment3
import com.lanlazo.shenye.utils.LinearProgressView
import com.lanlazo.shenye.utils.http.bean.AppVersionBean
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WhiteBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import kotlin.jvm.internal.Ref
import app.popup.MessagePopup
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import task.DelayedTaskRunner
import statusbar.StatusBarUtils
import thread.ThreadUtils
import app.format.ToastUtils
import update.UpdateAppUtils
import model.UiConfig
import model.UpdateConfig

class MainActivity : BaseActivity<ActivityMainBinding>() {
    /**
     * Created once in initFragments; selectTab dereferences it with !!, so fragments must exist
     * before any tab is selected.
     */
    private var tabHost: FragmentSwitcher? = null
    /**
     * The currently selected tab view, whose tag is a TabType; onResume reads it with !!, so a tab
     * must already be selected by then.
     */
    private var tabCur: View? = null
    /**
     * Clicking the already selected tab does nothing, so its fragment is not hidden and shown
     * again.
     */
    var tabClickListener=
        View.OnClickListener { view ->
            if (!(tabCur != null && tabCur === view)) {
                selectTab(view)
            }
        }

    /**
     * Built on first use and reused afterwards, so its title and click target stay those of the
     * first WhiteBean shown.
     */
    var subscribePopup: MessagePopup? = null
    /**
     * Set only by applyTabState, to 0 for home and 2 for me; selecting the middle tab leaves it
     * unchanged, so login events return to home or me.
     */
    var tabIndex: Int = 0

    @SuppressLint("InflateParams")
    private fun addTabItem(
        titleRes: Int,
        imageRes: Int,
        type: TabType
    ) {
        // Inflated without a parent because the layout params are supplied when the view is added
        // to viewTabs below.
        val skinView = LayoutInflater.from(this).inflate(R.layout.tab_item, null)
        val titleView = skinView.findViewById<TextView>(android.R.id.text1)
        val iconView = skinView.findViewById<ImageView>(android.R.id.icon)
        titleView.setText(titleRes)
        iconView.setImageResource(imageRes)
        // selectTab, onResume and applyTabState read this TabType back from the view.
        skinView.tag = type
        skinView.setOnClickListener(tabClickListener)
        // Zero width with weight 1 splits the bar evenly, so each of three tabs gets a third.
        val param = LinearLayout.LayoutParams(0, MATCH_PARENT)
        param.gravity = Gravity.CENTER
        param.weight = 1f
        vb.viewTabs.addView(skinView, param)
    }
    /**
     * The server's edition is parsed as an integer and compared with the installed version code.
     * For example, edition "12" against code 11 shows the dialog, while "11" shows nothing.
     */
    fun checkAppVersion() {
        UserRepository().fetchAppVersion(object : OnHttpResponseListener<AppVersionBean> {
            override fun onFailure(bean: ResponseDataBean<AppVersionBean>?) = ThreadUtils.runOnMain { }

            @SuppressLint("WrongConstant")
            override fun onSuccess(bean: ResponseDataBean<AppVersionBean>?) = ThreadUtils.runOnMain {
                val version = bean?.result ?: return@runOnMain

                if (version.edition.toInt() > AppUtils.getVersionCode()) {
                    showUpdateDialog(version)
                }
            }
        })
    }
    /**
     * The Ref holders below are shared by two objects. UpdateDialogCustomizer fills them when the
     * dialog layout is set up, and UpdateDownloadCallback reads them during the download. Until
     * they are filled, the callback's safe calls change nothing.
     */
    private fun showUpdateDialog(appVersion: AppVersionBean) {
        var uiConfig = UiConfig()
        uiConfig.uiType = "CUSTOM"
        uiConfig.customLayoutId = R.layout.layout_updata_version
        var config = UpdateConfig().apply {
            // A value of "2" makes the update forced; UpdateDialogCustomizer and
            // UpdateDownloadCallback read force back to decide whether the divider line is shown.
            force = appVersion.isUpdate == "2"
            isShowNotification = true
            notifyImgRes = R.mipmap.ic_launcher
            alwaysShowDownLoadDialog = true
        }
        val submit = Ref.ObjectRef<View?>()
        val line = Ref.ObjectRef<View?>()
        val progressbar = Ref.ObjectRef<View?>()
        val progress = Ref.ObjectRef<LinearProgressView?>()
        val tvProgress = Ref.ObjectRef<TextView?>()
        UpdateAppUtils.getInstance()
            .apkUrl(appVersion.url)
            .uiConfig(uiConfig)
            .updateConfig(config)
            .setOnInitUiListener(UpdateDialogCustomizer(submit, line, progressbar, progress, tvProgress, appVersion))
            .setUpdateDownloadListener(UpdateDownloadCallback(progress, tvProgress, submit, config, line, progressbar))
            .update()

    }

    private var lastBackPressTime = 0L

    /**
     * A first press, or one more than 2000 ms after the recorded one, only shows a toast and
     * records the time. A second press within 2000 ms opens the home screen, leaving this activity
     * in place. For example, presses at 0 ms and 1500 ms leave; presses at 0 ms and 2500 ms only
     * toast twice.
     */
    private fun handleBackPress() {
        val currentTime = System.currentTimeMillis()

        // 如果两次按压间隔大于2秒则重置计时并提示
        if (currentTime - lastBackPressTime > 2000) {
            ToastUtils.show("\u518d\u6b21\u8fd4\u56de\u9000\u51fa\u795e\u6930")
            lastBackPressTime = currentTime
        } else {
            // 动态创建HOME意图并跳转至主屏幕
            val homeIntent = Intent(Intent.ACTION_MAIN).apply {
                addCategory(Intent.CATEGORY_HOME)
            }
            startActivity(homeIntent)
        }
    }

    /**
     * refresh_login_out clears the stored user data before opening login; other strings are
     * ignored.
     */
    override fun onEvent(event: String) {
        when (event) {
            "refresh_login_out" -> {
                UserPrefs.clear()
                navigateToLogin(true)
            }
        }
    }

    override fun onEvent(bean: EventBean?) {
        bean?.run {
            if (this.event == "selector_main") {
                // 切换到首页选项卡
                selectTab(vb.viewTabs.getChildAt(0))
            }
            if (this.event == "selector_shenye") {
                // 切换到第二个选项卡
                selectTab(vb.viewTabs.getChildAt(1))
            }
            // entranceValue "1" removes the middle tab view when all three exist, and "2" rebuilds
            // all three when only two remain. The child-count checks make a repeated event a
            // no-op. The fragments stay registered in tabHost either way.
            if (this.event == "refresh_main_tab") {
                val entranceValue: String = this.obj as String
                if (entranceValue == "1") {
                    if (vb.viewTabs.childCount == 3) {
                        vb.viewTabs.removeViewAt(1)
                        selectTab(vb.viewTabs.getChildAt(0))
                    }
                }
                if (entranceValue == "2") {
                    if (vb.viewTabs.childCount == 2) {
                        rebuildTabs()
                        selectTab(vb.viewTabs.getChildAt(0))
                    }
                }
            }
            if (this.event == "refresh_white_dialog") {
                //白名单弹窗刷新
                refreshWhiteCard()
            }
            // After opening login, this reselects the tab view at the index applyTabState last
            // recorded.
            if (this.event == "to_wallet_login") {
                navigateToLogin(true)
                selectTab(vb.viewTabs.getChildAt(this@MainActivity.tabIndex))
            }
            if (this.event == "to_asset_code_login") {
                navigateToLogin(true)
                selectTab(vb.viewTabs.getChildAt(this@MainActivity.tabIndex))
            }
            // obj carries a tab view position as a string; for example, "1" selects the second
            // view.
            if (this.event == "go_to_home") {
                this.obj?.let {
                    val tabIndex: String = it as String
                    val i: Int = tabIndex.toInt()
                    selectTab(vb.viewTabs.getChildAt(i))
                }
            }

        }
    }

    private fun requestCardDetail(equityCardId: String) {
        EquityCardRepository().fetchCardDetails(CardDetailListener(), equityCardId)
    }

    /**
     * Only the first event of a held back key is handled here; repeats fall through to the default
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        return if (keyCode == KeyEvent.KEYCODE_BACK && event.repeatCount == 0) {
            handleBackPress()
            true
        } else {
            super.onKeyDown(keyCode, event)
        }
    }

    /**
     * Each resume on the home tab re-checks whitelist qualification, then clears the push badge
     * count and resets the is_bind_wx flag to false.
     */
    override fun onResume() {
        super.onResume()
        (tabCur!!.tag as TabType).run {
            if (this == TabType.home) {
                //显示白名单弹窗
                this@MainActivity.refreshWhiteCard()
            }
        }
        //清除通知的红点
        JPushInterface.setBadgeNumber(this, 0)
        //重置微信绑定标识
        LocationPrefs.prefs()!!.put("is_bind_wx", false)
    }

    /**
     * The result comes back as a refresh_main_tab event through MeShowListener.
     */
    fun loadMeShow() {
        EquityCardRepository().fetchOperationConfiguration(MeShowListener())
    }

    /**
     * Nothing is requested when logged out, and the popup appears only when the result has a
     * non-empty equityCardId.
     */
    private fun refreshWhiteCard() {
        if (UserPrefs.isLoggedIn()) {
            EquityCardRepository().fetchWhiteQualification(object :
                OnHttpResponseListener<WhiteBean> {
                override fun onFailure(bean: ResponseDataBean<WhiteBean>?) = Unit

                override fun onSuccess(bean: ResponseDataBean<WhiteBean>?) = ThreadUtils.runOnMain {
                    val white = bean?.result ?: return@runOnMain

                    if (white.equityCardId.isNotEmpty()) {
                        showSubscribePopup(white)
                    }
                }
            })
        }
    }

    /**
     * id is the key under which each fragment is registered in tabHost. It is not always the
     * view's position: after the middle view is removed, the me view sits at position 1 but keeps
     * id 2.
     */
    enum class TabType(var id: Int) {
        home(0), shenye(1), me(2);
    }

    /**
     * Child 0 must already exist, which is why initView calls rebuildTabs first.
     */
    private fun initFragments() {
        if (tabHost == null) {
            tabHost = FragmentSwitcher(this, R.id.fragment_container, supportFragmentManager)
            tabHost?.addFragment(TabType.home.id, HomeFragment4(), 512)
            tabHost?.addFragment(TabType.shenye.id, WalletFragment3(), 512)
            tabHost?.addFragment(TabType.me.id, MeFragment(), 512)
            selectTab(vb.viewTabs.getChildAt(0))
        }
    }

    /**
     * Views are re-added in home, shenye, me order, which the position lookups in onEvent rely on.
     * tabCur keeps pointing at a removed view until selectTab runs again.
     */
    private fun rebuildTabs() {
        vb.viewTabs.removeAllViews()
        addTabItem(R.string.tab_main, R.drawable.tabbar_home, TabType.home)
        addTabItem(R.string.tab_wallet, R.drawable.tabbar_wallet, TabType.shenye)
        addTabItem(R.string.tab_me, R.drawable.tabbar_me, TabType.me)
    }

    /**
     * The outgoing fragment is marked hidden before switchTo shows the one keyed by the new view's
     * TabType id.
     */
    private fun selectTab(k: View) {

        if (tabCur != null) {
            tabCur!!.isSelected = false
            tabHost!!.getFragment((tabCur!!.tag as TabType).id).run {
                (this as BaseFragment<*>).markHidden()
            }
        }
        tabCur = k
        tabCur!!.isSelected = true
        (k.tag as TabType).apply {
            tabHost!!.switchTo(this.id)

            // 延迟应用状态更新
            vb.viewRoot.post(object : Runnable {
                override fun run() {
                    applyTabState(this@apply, this@MainActivity)
                }
            })
        }

    }

     /**
      * Every tab sets light status-bar mode. Only me and home record an index, 2 and 0.
      */
     private fun applyTabState(
         tabType: TabType,
         outerClass: MainActivity
     ){
         when (tabType) {
             TabType.me -> {
                 StatusBarUtils.setLightMode(outerClass, true)
                 tabIndex = 2
             }

             TabType.home -> {
                 StatusBarUtils.setLightMode(outerClass, true)
                 tabIndex = 0
             }
             TabType.shenye -> {
                 StatusBarUtils.setLightMode(outerClass, true)
             }
             else -> {}
         }
     }
     /**
      * The isShowing check keeps repeated whitelist refreshes, such as each onResume on home, from
      * showing the popup twice.
      */
     private fun showSubscribePopup(card: WhiteBean) {
        if (subscribePopup == null) {
            subscribePopup = MessagePopup(this, R.layout.pop_subscribe).apply {
                this.setTitleText(card.equityCardName)
                setListener {
                    requestCardDetail(card.equityCardId)
                }
            }
        }
        if (!subscribePopup!!.isShowing) {
            subscribePopup!!.showAtAnchor(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * The update check is posted one second late so it runs after the tabs and fragments are set
     * up.
     */
    override fun initView() {
        rebuildTabs()
        initFragments()
        loadMeShow()
        DelayedTaskRunner.getInstance().postDelayed(1000L) { this.checkAppVersion() }
    }

    /**
     * This replaces the selected view without changing any view's selected state or switching
     * fragments.
     */
    fun setTabCur(k: View?) {
        tabCur = k
    }

}
