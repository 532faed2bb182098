/*
 * Renders a view as a bitmap and saves it under a ShenYe folder on external storage, asking for
 * storage access first when it is needed. The download button leads to
 * checkStoragePermissionAndSave, which branches by SDK level. Android 11 and above needs all-files
 * access granted through a system settings screen, Android 6 to 10 requests the runtime read and
 * write permissions with StoragePermissionListener handling the outcome, and older versions save
 * directly. The two ConfirmPopup dialogs are built on first use and then reused.
 */
package com.lanlazo.shenye.module.main.public_

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.view.View
import com.xuexiang.xutil.system.PermissionUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityPublicBinding
import app.share.ImageUtils
import app.format.ToastUtils
import app.popup.ConfirmPopup

class PublicActivity : BaseActivity<ActivityPublicBinding>() {
    override fun initView() {
        binding.down.setOnClickListener { onDownloadClicked(this, it) }
    }

    /**
     * Created only when first needed and kept afterwards, so repeated taps reuse the same popup
     * instead of building new ones.
     */
    private var storagePermissionDialog: ConfirmPopup? = null
    private var allFilesPermissionDialog: ConfirmPopup? = null
    @SuppressLint("WrongConstant")
    /**
     * 保存二维码图片
     * 检查存储权限，有权限直接保存，无权限弹出授权对话框
     */
    fun checkStoragePermissionAndSave()
    {
        val sdkInt = Build.VERSION.SDK_INT
        if (sdkInt >= Build.VERSION_CODES.R) {
            // Android 11+
            if (Environment.isExternalStorageManager()) {
                saveBitmap()
            } else {
                showAllFilesPermissionDialog()
            }
        } else if (sdkInt >= Build.VERSION_CODES.M) {
            // Android 6~10
            if (PermissionUtils.isGranted("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")) {
                saveBitmap()
            } else {
                showStoragePermissionDialog()
            }
        } else {
            // Android 5以下，默认有权限
            saveBitmap()
        }
    }

    fun saveBitmap()
    {
        // The file name is the current time in milliseconds, so each save gets a new name rather
        // than replacing an earlier image.
        val bitmap = ImageUtils.getBitmapByView(binding.viewPublic)
        val name = "" + System.currentTimeMillis()
        // The path is the external storage root plus /ShenYe/. The toast shows only this folder,
        // not the full file name.
        val path = Environment.getExternalStorageDirectory().path + "/ShenYe/"
        ImageUtils.saveBitmap(this, bitmap, path, name)
        ToastUtils.show("图片已保存到手机,路径:$path")
    }

    fun showStoragePermissionDialog() {
        if (storagePermissionDialog == null) {
            storagePermissionDialog = ConfirmPopup(this, R.layout.pop_title_content)
            storagePermissionDialog!!.setTitleText("温馨提示")
            storagePermissionDialog!!.setContentText("您正在进行公众号二维码保存，需要您为本应用授权本机存储权限")
            storagePermissionDialog!!.setSubmitText("确认")
            storagePermissionDialog!!.setCancelText("拒绝")
            storagePermissionDialog!!.setListener(object : ConfirmPopup.ConfirmListener {
                @SuppressLint("WrongConstant")
                override fun onSubmit() {
                    // If the permission library asks for a rationale, the app settings page opens
                    // directly. The grant or denial goes to StoragePermissionListener, which saves
                    // the image on a grant.
                    PermissionUtils.permission("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .rationale { PermissionUtils.launchAppDetailsSettings() }
                        .callback(StoragePermissionListener(this@PublicActivity))
                        .request()
                }
                override fun cancel() { }
            })
        }
        // The isShowing check stops a second tap from showing the same popup twice.
        if (!storagePermissionDialog!!.isShowing) {
            storagePermissionDialog!!.showAt(window.decorView, android.view.Gravity.CENTER)
        }
    }

    fun showAllFilesPermissionDialog() {
        if (allFilesPermissionDialog == null) {
            allFilesPermissionDialog = ConfirmPopup(this, R.layout.pop_title_content)
            allFilesPermissionDialog!!.setTitleText("温馨提示")
            allFilesPermissionDialog!!.setContentText("您正在进行公众号二维码保存，需要您为本应用授权本机外部存储权限")
            allFilesPermissionDialog!!.setSubmitText("确认")
            allFilesPermissionDialog!!.setCancelText("拒绝")
            allFilesPermissionDialog!!.setListener(object : ConfirmPopup.ConfirmListener {
                override fun onSubmit() {
                    // Opens the per-app all-files-access settings page. Its result comes back to
                    // onActivityResult under request code 1.
                    val intent = Intent(android.provider.Settings.ACTION_MANAGE_APP_ALL_FILES_ACCESS_PERMISSION)
                    intent.data = Uri.parse("package:$packageName")
                    startActivityForResult(intent, 1)
                }
                override fun cancel() { }
            })
        }
        if (!allFilesPermissionDialog!!.isShowing) {
            allFilesPermissionDialog!!.showAt(window.decorView, android.view.Gravity.CENTER)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // This only reports whether access was granted; nothing is saved here, so the user has to
        // tap download again.
        if (requestCode == 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            if (Environment.isExternalStorageManager()) {
                ToastUtils.show("存储权限获取成功")
            } else {
                ToastUtils.show("存储权限获取失败")
            }
        }
    }

    companion object {
        /**
         * Forwards the button click to the activity's SDK-dependent permission check.
         */
        private fun onDownloadClicked(activity: PublicActivity, view: View) {
            activity.checkStoragePermissionAndSave()
        }
    }
}
