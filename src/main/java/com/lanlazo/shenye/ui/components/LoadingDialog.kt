/*
 * A non-cancellable progress dialog whose content view is inflated once, at construction, and
 * reused. showLoading sets the message, falling back to the loading_api string, and shows the
 * dialog only when it is hidden, so repeated calls just change the text. Every other show method
 * calls showLoading, and every hide method calls dismiss.
 */
package com.lanlazo.shenye.ui.components

import android.app.Dialog
import android.content.Context
import com.lanlazo.shenye.R
import me.share.databinding.DialogApiProgressBinding

/**
 * 加载中弹窗，tag 只用于区分调用方
 */
class LoadingDialog(context: Context, val tag: String) : Dialog(context, R.style.CustomDialog) {

    private val binding = DialogApiProgressBinding.inflate(layoutInflater)

    init {
        setContentView(binding.root)
        setCancelable(false)
        setCanceledOnTouchOutside(false)
    }

    fun showLoading(message: String? = null) {
        binding.textLoad.text = message ?: context.getString(R.string.loading_api)
        if (!isShowing) {
            show()
        }
    }

    fun hideLoading() = dismiss()

    fun dismissLoading() = dismiss()

    fun showDialog() = showLoading()

    fun dismissDialog() = dismiss()

    fun createLoadingView() = showLoading()

    fun createMsgView() = dismiss()
}
