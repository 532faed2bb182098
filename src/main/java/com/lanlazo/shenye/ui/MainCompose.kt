/*
 * Hosts several Compose screens in one activity, choosing one from the "page" extra and wiring
 * that screen's callbacks to navigation, popups and activity results. It also runs the avatar
 * flow: a permission prompt, a camera or album sheet, cropping, compression and upload, with
 * cameraUri carrying the current image Uri between these steps. Other screens report back through
 * onActivityResult, where request codes 1 to 3 cover trade passwords and 3000 and 3001 cover
 * camera and album returns. Permission results 2000 to 2002 reopen the camera or album. String
 * events from EventBus close the screen, toggle the loading dialog or move on after login.
 */
package com.lanlazo.shenye.ui

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.compose.setContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.Surface
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.core.view.WindowCompat
import androidx.lifecycle.viewmodel.compose.viewModel
import com.google.accompanist.insets.ProvideWindowInsets
import com.google.accompanist.insets.navigationBarsPadding
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.LoginPage
import com.lanlazo.shenye.module.main.MainActivity
import com.lanlazo.shenye.module.main.address.AddressListActivity
import com.lanlazo.shenye.module.main.agreement.AgreementActivity
import com.lanlazo.shenye.module.main.bazaar.BazaarDetailsActivity
import com.lanlazo.shenye.module.main.coconut.CoconutDetailsActivity
import com.lanlazo.shenye.module.main.coconut.CoconutListActivity
import com.lanlazo.shenye.module.main.coin.CoinActivity2
import com.lanlazo.shenye.module.main.forget.ForgetPasswordActivity
import com.lanlazo.shenye.module.main.psw.ModifyPayPasswordActivity
import com.lanlazo.shenye.module.main.psw.SetPayPasswordActivity
import com.lanlazo.shenye.ui.page.AnnouncementDetailPage
import com.lanlazo.shenye.ui.page.BazaarSuccessPage
import com.lanlazo.shenye.ui.page.ChainInfo
import com.lanlazo.shenye.ui.page.ContactServicePage
import com.lanlazo.shenye.ui.page.ExchangeSuccessPage
import com.lanlazo.shenye.ui.page.NotifyDetailPage
import com.lanlazo.shenye.ui.page.OutputValueRulePage
import com.lanlazo.shenye.ui.page.ParadisePaySuccessOrFailurePage
import com.lanlazo.shenye.ui.page.PayPasswordPage
import com.lanlazo.shenye.ui.page.PaySuccessOrFailurePage
import com.lanlazo.shenye.ui.page.ReadNamePage
import com.lanlazo.shenye.ui.page.ReadNameSeePage
import com.lanlazo.shenye.ui.page.SettingPage
import com.lanlazo.shenye.ui.page.ShenYePaySuccessOrFailurePage
import com.lanlazo.shenye.ui.theme.ShenyeTheme
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.ExchangeCommodityBean
import com.lanlazo.shenye.utils.http.bean.FileUploadBean
import com.lanlazo.shenye.utils.http.listener.OnResponseListener
import app.viewmodel.AccountViewModel
import app.viewmodel.LoginViewModel
import app.format.ToastUtils
import app.share.ImageUtils
import app.api.equitycard.AuthRepository
import app.api.equitycard.FileUploader
import app.popup.ConfirmPopup
import app.popup.ImageSelectPopup
import app.popup.InfoPopup
import app.popup.WebPopup
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import app.session.SessionManager
import statusbar.StatusBarUtils
import log.Logger
import crop.CropHelper
import photo.PhotoHelper
import photo.UriHelper
import kotlin.random.Random
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Builds on ComponentBaseActivity for navigateTo, openActivity and logger; when navigateTo gets a
 * third argument of 1, 2 or 3, that value comes back as the requestCode handled in
 * onActivityResult.
 */
class MainCompose : ComponentBaseActivity() {

    /**
     * Holds the compressed avatar's file path for the upload, then receives the URL the server
     * returns.
     */
    private var uploadBean: FileUploadBean? = null
    /**
     * Created as a plain field rather than through viewModel(), so each activity instance gets its
     * own; SettingPage, PayPasswordPage, the unbind popup, the avatar upload and the "is_bind_wx"
     * event all read or change this same object.
     */
    val userState = AccountViewModel()

    /**
     * The image Uri for the current avatar step: set by openCamera, replaced by the album result's
     * data Uri, then by the cropped file's Uri before uploadAvatar reads it.
     */
    private var cameraUri: Uri? = null

    /**
     * All popups below are built on first use and reused afterwards; each show method checks
     * isShowing so repeated taps do not stack a second copy.
     */
    private var authPopup: ConfirmPopup? = null
    private var cropHelper: CropHelper? = null
    private var sheetPopup: ImageSelectPopup? = null
    private var exitPopup: InfoPopup? = null
    private var unbindPopup: InfoPopup? = null
    private var agreementPopup: WebPopup? = null

    private var handler: Handler? = null
    /**
     * Empty unless the "page" extra is present; with an empty value the Surface draws nothing but
     * the black background.
     */
    var startPage = ""
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Lets content draw behind the system bars; navigationBarsPadding on the Surface keeps it
        // clear of the navigation bar.
        WindowCompat.setDecorFitsSystemWindows(window, false)
        if (intent.extras != null) {
            if (intent.extras!!.getString("page") != null) {
                startPage = intent.extras!!.getString("page")!!
            }
            Logger.debug("=== $startPage")
        }
        setContent {
            // Seeded once from startPage; moving to another page is done by starting a new
            // MainCompose with a different "page" extra, as onReadName and onReadNameSee do.
            var switchPage by remember { mutableStateOf(startPage)}
            ShenyeTheme() {
                val systemUiController = rememberSystemUiController()
                ProvideWindowInsets {
                    Surface(
                        modifier = Modifier.navigationBarsPadding().fillMaxSize().background(Color.Black),
                    ) {
                        // Each page key is tested separately, and since the keys differ at most
                        // one page is drawn; an unknown key leaves the black surface empty.
                        if (switchPage != "") {
                            // Runs on every recomposition while a page is shown, before the page
                            // sets its own status bar colour.
                            StatusBarUtils.setLightMode(this@MainCompose, true)

                            if (switchPage == "page_about") {

                            }
                            if (switchPage == "page_set") {
                                systemUiController.setStatusBarColor(Color.Transparent, true)
                                // onHead goes straight to the image sheet when camera permission
                                // is already held, otherwise it shows the explanation popup first;
                                // onAddress passes request code 4, which onActivityResult does not
                                // handle.
                                SettingPage(
                                    viewModel = userState,
                                    onHead = {
                                        if (PhotoHelper.hasCameraPermission(this@MainCompose)) showSheetPopup() else showAuthPopup()
                                    },
                                    onReadName = {
                                        val bundle = Bundle()
                                        bundle.putString("page", "page_read_name")
                                        navigateTo(MainCompose::class.java,bundle)
                                    },
                                    onReadNameSee = {
                                        val bundle = Bundle()
                                        bundle.putString("page", "page_see_read_name")
                                        navigateTo(MainCompose::class.java,bundle)
                                    },
                                    onAddress = {
                                        navigateTo(AddressListActivity::class.java,null, 4)
                                    },
                                    onPayPassword = {
                                        when (userState.isTradePasswordEnabled()) {
                                            // An enabled trade password opens this activity again
                                            // on the pay-password page; otherwise
                                            // SetPayPasswordActivity is opened. Both use request
                                            // code 1, whose RESULT_OK shows a toast and marks the
                                            // password as set.
                                            true -> {
                                                val bundle = Bundle()
                                                bundle.putString("page", "page_pay_password")
                                                navigateTo(MainCompose::class.java,bundle,1)
                                            }
                                            false -> navigateTo(SetPayPasswordActivity::class.java,null, 1)
                                        }
                                    },
                                    onWx = { type ->
                                        when (type) {
                                            // Type 0 binds: the flag is stored in LocationPrefs
                                            // before SessionManager.bindWx runs; any other value
                                            // asks for confirmation before unbinding.
                                            0 -> {
                                                LocationPrefs.instance()!!.put("is_bind_wx", true)
                                                SessionManager.bindWx()
                                            } else -> {
                                                showUnbindPopup()
                                            }
                                        }
                                    },
                                    onNotify = {
                                        openNotificationSettings()
                                    }
                                )
                            }
                            if (switchPage == "page_service") {
                                systemUiController.setStatusBarColor(Color.Transparent, true)
                                ContactServicePage()
                            }

                            if (switchPage == "page_login") {
                                // A logged-in user is sent to MainActivity; the LoginPage
                                // completion callback ends the same way.
                                if (UserPrefs.isLoggedIn()) {
                                    openActivity(MainActivity::class.java)
                                    finish()
                                }
                                systemUiController.setStatusBarColor(Color.Transparent, true)
                                LoginPage(viewModel(), this@MainCompose) {
                                    openActivity(MainActivity::class.java)
                                    finish()
                                }
                            }
                            if (switchPage == "page_read_name") {
                                systemUiController.setStatusBarColor(Color.Transparent, true)
                                ReadNamePage(viewModel()) {
                                    // Leaving real-name entry goes through the exit confirmation;
                                    // only its confirm button finishes the activity.
                                    showExitPopup()
                                }
                            }
                            if (switchPage == "page_see_read_name") {
                                systemUiController.setStatusBarColor(Color.Transparent, true)
                                ReadNameSeePage(viewModel())
                            }
                            if (switchPage == "page_notify_detail") {
                                // This page and the two below require an "id" string extra;
                                // without it the !! throws while composing.
                                NotifyDetailPage(viewModel(),intent.extras!!.getString("id")!!)
                            }
                            if (switchPage == "page_announcement_detail") {
                                AnnouncementDetailPage(viewModel(),intent.extras!!.getString("id")!!)
                            }
                            if (switchPage == "page_chain_info") {
                                systemUiController.setStatusBarColor(Color.Transparent, true)
                                ChainInfo(viewModel(),intent.extras!!.getString("id")!!)
                            }
                            if (switchPage == "page_pay_password") {
                                PayPasswordPage(
                                    userState,
                                    onModifyPayPassword = {
                                        navigateTo(ModifyPayPasswordActivity::class.java,null, 2)
                                    },
                                    onForgetPayPassword = {
                                        navigateTo(ForgetPasswordActivity::class.java,null, 3)
                                    }
                                )
                            }
                            if (switchPage == "page_bazaar_success") {
                                // Needs an ExchangeCommodityBean stored as Serializable under
                                // "bean"; a missing extra or a different type makes this line
                                // throw.
                                val bean = intent.extras!!.getSerializable("bean") as ExchangeCommodityBean
                                BazaarSuccessPage({
                                    val bundle = Bundle()
                                    bundle.putString("id", bean.id)
                                    bundle.putInt("exchange", 1)
                                    // Opens the item's details with its id and exchange set to 1;
                                    // this screen stays open underneath.
                                    navigateTo(BazaarDetailsActivity::class.java, bundle)
                                }, bean)
                            }
                            if (switchPage == "page_exchange_success") {
                                val bean = intent.extras!!.getSerializable("bean") as ExchangeCommodityBean
                                ExchangeSuccessPage({
                                    openActivity(CoinActivity2::class.java)
                                    finish()
                                }, bean)
                            }
                            if (switchPage == "page_paradise_success") {
                                // First callback opens CoconutListActivity and closes this screen,
                                // the second only closes it; an "orderId" extra is required.
                                ParadisePaySuccessOrFailurePage(viewModel(), { openActivity(CoconutListActivity::class.java);finish() }, { finish() }, intent.extras!!.getString("orderId")!!)
                            }
                            if (switchPage == "page_output_value_rule") {
                                OutputValueRulePage(viewModel())
                            }

                            if (switchPage == "page_pay_success") {
                                // Callbacks in order: just close; post "go_to_home" and close;
                                // post "go_to_home" with the extra argument "2" and close.
                                PaySuccessOrFailurePage(viewModel(), { finish() }, { EventBus.getDefault().post(EventBean("go_to_home")); finish() }, { EventBus.getDefault().post(EventBean("go_to_home", "2")); finish() }, intent.extras!!.getString("orderId")!!)
                            }
                            if (switchPage == "page_pay_success_shenye") {
                                ShenYePaySuccessOrFailurePage(viewModel(), { finish() }, {
                                    val bundle = Bundle()
                                    // A missing or zero action_coupon_type opens
                                    // CoconutDetailsActivity with the type as the string "3", the
                                    // id passed back by the page and empty coordinates; any other
                                    // value, such as 2, is passed on unchanged as an Int to
                                    // CoconutListActivity.
                                    if (intent.extras!!.getInt("action_coupon_type", 0) == 0) {
                                        bundle.putString("action_coupon_type", "3")
                                        bundle.putString("action_id", it)
                                        bundle.putString("action_shop_lat", "")
                                        bundle.putString("action_shop_lnt", "")
                                        navigateTo(CoconutDetailsActivity::class.java, bundle)
                                    } else {
                                        bundle.putInt("action_coupon_type", intent.extras!!.getInt("action_coupon_type", 0))
                                        navigateTo(CoconutListActivity::class.java, bundle)
                                    }
                                    // Reports RESULT_OK to whichever screen started this one for a
                                    // result, then closes.
                                    setResult(Activity.RESULT_OK)
                                    finish()
                                }, intent.extras!!.getString("orderId")!!, intent.extras!!.getInt("action_coupon_type", 0))
                            }
                        }
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(bean: EventBean) {

    }

    // Shows the agreement popup; confirming it continues the login action given by type
    fun showAgreementPopup(vm: LoginViewModel, type: Int) {
        // The spanned text is built once; LinkMovementMethod is required for the two
        // ClickableSpans in titleText to receive taps.
        if (agreementPopup == null) {
            agreementPopup = WebPopup(this, R.layout.pop_qidongye_danchuang2)
            agreementPopup?.titleText?.movementMethod = LinkMovementMethod.getInstance()
            agreementPopup?.titleText?.text = SpanUtils()
                .append("点击同意即表示你已阅读并同意")
                .append("《神椰隐私保护协议》").setForegroundColor(ResUtils.getColor(R.color.color_FF0F00)).setClickSpan(PrivacyLinkSpan())
                .append("和")
                .append("《神椰用户服务协议》").setForegroundColor(ResUtils.getColor(R.color.color_FF0F00)).setClickSpan(UserAgreementLinkSpan())
                .create()
        }
        // Replaced on every call, so the reused popup always acts on the latest view model and
        // type.
        agreementPopup?.setListener(AgreementCallback(vm, type))
        if (!agreementPopup!!.isShowing) {
            agreementPopup?.showAtAnchor(window.decorView, Gravity.CENTER)
        }
    }

    // Callback implementation
    class AgreementCallback(private val vm: LoginViewModel, private val type: Int) : WebPopup.WebPopupListener {
        /**
         * For example, type 2 ticks the privacy flag and then calls login; a type other than 1, 2
         * or 3 only ticks the flag.
         */
        override fun onSubmit() {
            // Update the agreement state to true
            vm.updatePrivacyChecked(true)
            // Check the type and proceed with the action
            if (type == 1) {
                vm.sendCode()
            }
            if (type == 2) {
                vm.login()
            }
            if (type == 3) {
                vm.clearSession()
            }
        }

        /**
         * Dismissing leaves the privacy flag unchanged and runs no login step.
         */
        override fun cancel() {}
    }

    private fun showUnbindPopup() {
        // The listener is attached once at creation, while title, content and button text are set
        // again on every call.
        if (unbindPopup == null) {
            unbindPopup = InfoPopup(this, R.layout.pop_title_content)
            unbindPopup!!.setListener {
                userState.unbindWx()
            }
        }
        unbindPopup?.setTitleText("微信解绑")
        unbindPopup?.setContentText("确定要解除微信绑定吗？")
        unbindPopup?.setSubmitText("确定")
        if (!unbindPopup!!.isShowing) {
            unbindPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    private fun showExitPopup() {
        // Confirming closes the whole activity, which leaves the real-name page.
        if (exitPopup == null) {
            exitPopup = InfoPopup(this, R.layout.pop_title_content_3)
            exitPopup!!.setListener {
                finish()
            }
        }
        if (!exitPopup!!.isShowing) {
            exitPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    private fun showAuthPopup() {
        // Confirming only opens the image sheet; the permissions themselves are requested later in
        // requestCamera or requestAlbum, and refusing does nothing.
        if (authPopup == null) {
            authPopup = ConfirmPopup(this, R.layout.pop_title_content)
            authPopup!!.setTitleText("温馨提示")
            authPopup!!.setContentText("您正在进行头像设置，需要您为本应用授权本机存储、相机权限")
            authPopup!!.setSubmitText("确认")
            authPopup!!.setCancelText("拒绝")
            authPopup!!.setListener(object : ConfirmPopup.ConfirmListener {
                @SuppressLint("WrongConstant")
                override fun onSubmit() {
                    showSheetPopup()
                }

                override fun cancel() {}
            })
        }
        if (!authPopup!!.isShowing) {
            authPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    private fun showSheetPopup() {
        if (sheetPopup == null) {
            sheetPopup = ImageSelectPopup(this)
            // Uses safe calls, so a sheet without one of these views gets no listener for it.
            sheetPopup!!.takePhotoView?.setOnClickListener { v -> onSheetCameraClick(v) }
            sheetPopup!!.albumView?.setOnClickListener {v -> onSheetAlbumClick(v) }
        }
        if (!sheetPopup!!.isShowing) {
            sheetPopup!!.show(window.decorView as ViewGroup)
        }
    }

    // 点击相机
    private fun onSheetCameraClick(v: View) {
        requestCamera() // 打开相机
        sheetPopup!!.dismiss()
    }

    // 点击相册
    private fun onSheetAlbumClick(v: View) {
        requestAlbum() // 打开相册
        sheetPopup!!.dismiss()
    }

    // 开始拍照获取图片
    private fun requestCamera() {
        val hasCameraPermission = PhotoHelper.hasCameraPermission(this)
        // When the permission is missing, the request result arrives in
        // onRequestPermissionsResult, where code 2000 opens the camera once the permission is
        // held.
        if (hasCameraPermission) { // 有权限直接打开相机（拍照）
            openCamera()
        } else { // 没有权限需要申请权限
            PhotoHelper.requestCameraPermission(this)
        }
    }

    // 打开相机
    private fun openCamera() {
        cameraUri = null
        // The file name is a random number from 0 to 999 turned into text, such as "417"; the
        // returned Uri is kept so the 3000 result can find the photo.
        cameraUri = PhotoHelper.openCamera(this, "" + Random.nextInt(1000), "ShenYe")
    }

    // 从相册获取图片
    private fun requestAlbum() {
        val hasAlbumPermission = PhotoHelper.hasAlbumPermission(this)
        if (hasAlbumPermission) { // 有权限直接打开相册
            openAlbum()
        } else { // 没有权限需要申请权限
            PhotoHelper.requestAlbumPermission(this)
        }
    }

    private fun openAlbum() {
        // The album return delivers its own Uri in data.data (code 3001), so any camera Uri left
        // from earlier is dropped.
        cameraUri = null
        PhotoHelper.openAlbum(this)
    }

    // 校验是否有裁剪权限  注意只关系到裁剪并不是图片上传哪里
    private fun cropWithPermission() {
        // Runs after each camera or album return; the crop permission result (2002) does not
        // restart cropping.
        val hasCropPermission = PhotoHelper.hasCropPermission(this)
        if (hasCropPermission) { // 有权限直接进行裁剪
            cropCapturedImage()
        } else { // 没有权限需要申请权限
            PhotoHelper.requestCropPermission(this)
        }
    }

    // 裁剪图片
    private fun cropCapturedImage() {
        // startCrop must come first because it creates the cropHelper used on the next line; a new
        // helper is built for every crop.
        startCrop()
        cropHelper!!.crop(cameraUri)
    }

    // 头像图片裁剪代码
    private fun startCrop() {
        val preUri = UriHelper.getCropUri(this)
        cropHelper = object : CropHelper(this, preUri) {
            override fun createImageView(): ImageView {
                layoutInflater.inflate(R.layout.selector_image, null, false)
                return ImageView(this@MainCompose)
            }

            // The cropped file's Uri replaces cameraUri before uploading; a null uri or path
            // throws here.
            override fun onCropSuccess(uri: Uri?, bitmap: Bitmap?) { // 裁剪完成回调
                val uriPath = uri!!.path!!
                Logger.debug("handleCropResult$uriPath")
                cameraUri = uri
                uploadAvatar()
            }

            // A failed crop is ignored, so nothing is uploaded and the avatar stays as it was.
            override fun onCropFailure(error: String?) {}
        }
        cropHelper!!.configure(false)
    }

    // 上传头像
    private fun uploadAvatar() {
        // Resolves a file path from the Uri, compresses that image and swaps in the compressed
        // path; the loading dialog stays up until one of the callbacks dismisses it.
        val filePath = UriHelper.getPath(this, cameraUri)
        uploadBean = FileUploadBean(filePath, "")
        val compressImg = ImageUtils.compress(uploadBean!!.filePath, this)
        uploadBean!!.filePath = compressImg
        logger?.showLoading(this.getString(R.string.submit_post_api))

        FileUploader.upload(AuthRepository(), object : OnResponseListener<FileUploadBean?> {
            override fun onSuccess(data: FileUploadBean?) {
                // UI work is posted with runOnUiThread; a success with null data only hides the
                // dialog and leaves the avatar unchanged.
                runOnUiThread {
                    logger?.dismissLoading()
                    if (data != null) {
                        uploadBean!!.url = data.url
                        userState.changeAvatar(data.url)
                    }
                }
            }

            override fun onFailure(data: FileUploadBean?) {
                runOnUiThread { logger?.dismissLoading() }
            }
        }, uploadBean, handler)
    }

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (cameraUri != null) {
            Log.e("相机", "activity回调，uri：$cameraUri")
        }
        if (data != null) {
            Log.e("相册", "activity回调，data：$data")
        }
        when (requestCode) {
            1 -> if (resultCode == Activity.RESULT_OK) {
                ToastUtils.show("交易密码设置成功")
                // Also updates userState so screens reading it show the trade password as enabled.
                userState.refreshTradePasswordState(true)
            }
            2 -> if (resultCode == Activity.RESULT_OK) {
                ToastUtils.show("交易密码修改成功")
            }
            3 -> if (resultCode == Activity.RESULT_OK) {
                ToastUtils.show("忘记交易密码修改成功")
            }
            3000 -> {
                PhotoHelper.onCameraResult(this, cameraUri)
                cropWithPermission()
            }
            3001 -> if (data != null) {
                cameraUri = data.data
                cropWithPermission()
            }
        }
        if (cropHelper != null) {
            cropHelper!!.onActivityResult(requestCode, resultCode, data)
        }
    }

    private fun openNotificationSettings() {
        val mIntent = Intent()
        // Android 8.0 and later take the package through the platform extra; 5.0 to 7.x use the
        // "app_package" and "app_uid" extras; older versions open the app's details screen
        // instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) { // android 8.0引导
            mIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            mIntent.putExtra("android.provider.extra.APP_PACKAGE", packageName)
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) { // android 5.0-7.0
            mIntent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
            mIntent.putExtra("app_package", packageName)
            mIntent.putExtra("app_uid", applicationInfo.uid)
        } else { // 其它
            mIntent.action = "android.settings.APPLICATION_DETAILS_SETTINGS"
            mIntent.data = Uri.fromParts("package", packageName, null)
        }
        // NEW_TASK is set before starting; the same intent shape is used on every branch.
        mIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        startActivity(mIntent)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Codes 2000 and 2001 reopen the camera or album once the permission is held; 2002 only
        // logs when the crop permission is still missing, and every denial just logs.
        when (requestCode) {
            2000 -> if (PhotoHelper.hasCameraPermission(this)) {
                openCamera()
            } else {
                Log.e("相机", "相机权限不足")
            }
            2001 -> if (PhotoHelper.hasAlbumPermission(this)) {
                openAlbum()
            } else {
                Log.e("相机", "相册权限不足")
            }
            2002 -> if (PhotoHelper.hasCropPermission(this)) {
            } else {
                Log.e("相机", "裁剪权限不足")
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: String) {
        if ("finish" == event) {
           finish()
        }
        if ("show_dialog" == event) {
            logger?.showLoading()
        }
        if ("dismiss_dialog" == event) {
            logger?.dismissLoading()
        }
        if ("modify_password_success" == event) {
            finish()
        }
        if ("to_main" == event) {
            ToastUtils.show("登录成功")
            // With no flags set, the defaults (isWeb false, is_to_main true) open MainActivity;
            // with isWeb true, the flag is stored in LocationPrefs and the screen just closes.
            // Both flags are read with extras!!, so this event needs the activity to have been
            // started with extras.
            if (!intent.extras!!.getBoolean("isWeb", false)) {
                if (intent.extras!!.getBoolean("is_to_main", true))
                    openActivity(MainActivity::class.java)
            } else {
                LocationPrefs.instance()?.put("isWeb", true)

            }
            finish()
        }
        if ("to_read_name" == event) {
            ToastUtils.show("未实名认证，请先实名认证")
            val bundle = Bundle()
            bundle.putString("page", "page_read_name")
            // Starts a fresh MainCompose on the real-name page and closes this one.
            navigateTo(MainCompose::class.java, bundle)
            finish()
        }
        if ("refresh_login_out_set" == event || "refresh_logoff" == event) {
            UserPrefs.clear()
            finish()
        }
        if ("refresh_logoff_cancel" == event) {
            finish()
        }
        if ("is_bind_wx" == event) {
            // The "is_bind_wx" event sets the WeChat bound state in userState.
            userState.setWxBound(true)
        }

    }

}

class PrivacyLinkSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // Opens the privacy agreement screen with its title and the code "2";
        // UserAgreementLinkSpan passes "1" for the user service agreement.
        AgreementActivity.start("神椰隐私保护协议", "2")
    }

    // Leaves the text paint unchanged so the link keeps its own colour without underline
    override fun updateDrawState(ds: TextPaint) {
    }
}

class UserAgreementLinkSpan : ClickableSpan() {
    override fun onClick(widget: View) {
        // Opened from the second red link in the agreement popup's text.
        AgreementActivity.start("神椰用户服务协议", "1")
    }

    // Leaves the text paint unchanged so the link keeps its own colour without underline
    override fun updateDrawState(ds: TextPaint) {
    }
}
