/*
 * Builds an about screen in Compose inside binding.composeView: a title bar, the app logo, name
 * and version label, then three bordered rows for the update check, the service agreement and the
 * privacy policy. The update row reads updateState.hasNewVersion() to pick its badge and label and
 * to decide whether a tap does anything. When it is true, a tap runs checkAppVersion, which
 * fetches version info through UserRepository and, on success with a non-null result, posts
 * showUpdateDialog to the UI thread. showUpdateDialog configures UpdateAppUtils with a custom
 * layout that UpdateViewBinder fills in, and DownloadLogger logs the download progress. initView
 * sets the content first and only then calls updateState.check().
 */
package com.lanlazo.shenye.module.main.about

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.api.equitycard.UserRepository
import app.theme.AppColors
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.agreement.AgreementActivity
import com.lanlazo.shenye.utils.http.bean.AppVersionBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import state.InputMethodUtils
import me.share.utils.ActionBar
import thread.ThreadUtils
import appinfo.AppInfo
import update.UpdateAppUtils
import model.UiConfig
import model.UpdateConfig

class AboutActivity : BaseActivity<ActivityComposeBinding>() {
    /**
     * Read during composition and by the update row's click handler; initView calls check() on it
     * once, after setting the content.
     */
    val updateState: InputMethodUtils = InputMethodUtils()


    /**
     * Builds the library's UI config and update config from the fetched bean, then chains them
     * into UpdateAppUtils; checkAppVersion only calls it from a block posted to the UI thread.
     */
    private fun showUpdateDialog(bean: AppVersionBean) {
        val updateApi = UiConfig()
        // The CUSTOM type with customLayoutId makes the dialog use layout_updata_version, whose
        // content and version TextViews UpdateViewBinder fills in.
        updateApi.uiType = "CUSTOM"
        updateApi.customLayoutId = R.layout.layout_updata_version
        val updateConfig = UpdateConfig()
        // Only the exact string "2" marks a forced update; "1", any other value or null gives
        // false.
        updateConfig.force = bean.isUpdate == "2"
        updateConfig.isShowNotification = true
        updateConfig.notifyImgRes = R.mipmap.ic_launcher
        updateConfig.alwaysShowDownLoadDialog = true
        // The builder calls set the download URL, UI config, update config, view binder and
        // download listener; update() runs last, after everything is configured.
        UpdateAppUtils
            .getInstance()
            .apkUrl(bean.url)
            .uiConfig(updateApi)
            .updateConfig(updateConfig)
            .setOnInitUiListener(UpdateViewBinder(bean))
            .setUpdateDownloadListener(DownloadLogger())
            .update()

    }


    /**
     * Asynchronous: it returns at once, and the listener later decides whether a dialog appears.
     */
    private fun checkAppVersion() {
        UserRepository().fetchAppVersion(object : OnHttpResponseListener<AppVersionBean> {
            override fun onSuccess(bean: ResponseDataBean<AppVersionBean>?) {
                // A null response or a null result skips the dialog with no message; otherwise
                // showUpdateDialog runs through ThreadUtils.runOnUiThread rather than on the
                // callback's thread.
                ThreadUtils.runOnUiThread { bean?.result?.let { showUpdateDialog(it) } }
            }

            override fun onFailure(bean: ResponseDataBean<AppVersionBean>?) {
                ThreadUtils.runOnUiThread { }
            }
        })
    }


    override fun initView() {
        // All screen content is composed into binding.composeView; the ActionBar view is embedded
        // at the top through AndroidView, so it sits above the scrolling list.
        binding.composeView.setContent {
            Column(modifier = Modifier
                .fillMaxSize()) {
                AndroidView(
                    factory = { ctx ->
                        ActionBar(ctx).apply {
                            applyStatusBarPadding()
                            setTitleText("关于我们", true)
                        }
                    }
                )
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                ) {
                    item {
                        Column(modifier = Modifier.fillMaxWidth(),
                            horizontalAlignment = Alignment.CenterHorizontally) {
                            // A null contentDescription marks the logo as decorative, so
                            // accessibility services skip it.
                            Image(painter = painterResource(id = R.mipmap.ic_app_logo),
                                contentDescription = null,
                                modifier =
                                    Modifier
                                        .padding(top = 50.dp, bottom = 20.dp)
                                        .size(104.dp))

                            Text(text = getString(R.string.app_name),
                                color = AppColors.primaryText(),
                                fontSize = 20.sp)

                            // Prefixes the version name with V, so a versionName of 1.2.0 shows as
                            // V1.2.0.
                            Text(text = "V" + AppInfo.versionName(),
                                color = AppColors.secondaryText(),
                                fontSize = 16.sp,
                                modifier =
                                    Modifier
                                        .padding(top = 2.dp))
                        }
                    }

                    item {
                        // Modifier order matters: the first padding is a margin outside the
                        // border, clickable comes after border and height so the touch area
                        // matches the bordered 58dp box, and the last padding insets the content
                        // inside it.
                        Row(modifier =
                            Modifier
                                .padding(start = 15.dp, end = 15.dp, top = 70.dp, bottom = 20.dp)
                                .border(width = 1.dp, color = Color(0xFFD9D9D9), shape = RoundedCornerShape(12.dp))
                                .height(58.dp)
                                .clickable { if (updateState.hasNewVersion()) checkAppVersion() }
                                .padding(start = 15.dp, end = 15.dp),
                            verticalAlignment = Alignment.CenterVertically) {

                            Text(text = "版本更新", color = AppColors.primaryText(), fontSize = 16.sp)

                            // This weighted zero-width spacer takes all the leftover width, which
                            // pushes the status text and arrow to the right edge.
                            Spacer(modifier = Modifier.width(0.dp).weight(1f))

                            Row(verticalAlignment = Alignment.Top) {
                                if (updateState.hasNewVersion()) {
                                    // A 6dp dot in the badge colour, with 2dp of padding around
                                    // it, appears only when a new version is reported;
                                    // Alignment.Top keeps it level with the top of the text.
                                    Spacer(modifier = Modifier.padding(2.dp).size(6.dp).background(color = AppColors.badge(), shape = CircleShape))
                                }
                                // The same check picks the label, so the dot, the label and the
                                // tap behaviour agree as long as hasNewVersion() returns the same
                                // value within one pass.
                                Text(text = if (updateState.hasNewVersion()) "有新版本可用" else "已是最新版本",
                                    color = AppColors.secondaryText(), fontSize = 15.sp)
                            }
                            Spacer(modifier = Modifier.width(5.dp))
                            Icon(painter = painterResource(id = R.drawable.ic_me_card_right),
                                contentDescription = null, tint = AppColors.primaryText())
                        }
                        Row(modifier =
                            Modifier
                                .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
                                .fillMaxWidth()
                                .border(width = 1.dp, color = Color(0xFFD9D9D9), shape = RoundedCornerShape(12.dp))
                                .height(58.dp)
                                .clickable { AgreementActivity.launcher.start("服务协议", "1") }
                                .padding(start = 15.dp, end = 15.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween) {
                            Text(text = "用户服务协议", color = AppColors.primaryText(), fontSize = 16.sp)
                            Icon(painter = painterResource(id = R.drawable.ic_me_card_right),
                                contentDescription = null, tint = AppColors.primaryText())
                        }

                        Row(modifier =
                            Modifier
                                .padding(start = 15.dp, end = 15.dp, bottom = 20.dp)
                                .fillMaxWidth()
                                .border(width = 1.dp, color = Color(0xFFD9D9D9), shape = RoundedCornerShape(12.dp))
                                .height(58.dp)
                                .clickable { AgreementActivity.launcher.start("隐私政策", "2") }
                                .padding(start = 15.dp, end = 15.dp),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalArrangement = Arrangement.SpaceBetween
                            ) {
                            Text(text = "隐私政策", color = AppColors.primaryText(), fontSize = 16.sp)
                            Icon(painter = painterResource(id = R.drawable.ic_me_card_right),
                                contentDescription = null, tint = AppColors.primaryText())
                        }

                    }
                }
            }
        }
        // Runs after setContent, so the rows above are already set up when check() is called.
        updateState.check()
    }

}
