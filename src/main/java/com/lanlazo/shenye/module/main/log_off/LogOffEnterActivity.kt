/*
 * Shows the account-deletion introduction page. initView wires the cancel, submit and checkbox
 * views and loads the agreement text into the web view. Submitting only works once the checkbox
 * has set agreed; it opens a confirmation popup that leads to logOff, which posts "refresh_logoff"
 * and closes the page on a successful response. Cancelling goes through a separate popup that
 * posts "refresh_logoff_cancel" and closes the page. Each popup is built on first use and then
 * reused.
 */
package com.lanlazo.shenye.module.main.log_off

import android.view.Gravity
import android.view.View
import app.api.equitycard.ApiRequests
import app.api.equitycard.AuthRepository
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import app.popup.InfoPopup
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityLogOffEnterBinding
import com.lanlazo.shenye.ui.page.loadHtmlContent
import com.lanlazo.shenye.utils.http.bean.AgreementBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils
import org.greenrobot.eventbus.EventBus
import router.Router

/**
 * 注销账号介绍页
 */
class LogOffEnterActivity : BaseActivity<ActivityLogOffEnterBinding>() {
    /**
     * 是否同意协议
     */
    private var agreed = false

    /**
     * Built by showDiscardDialog on the first cancel click and kept for reuse afterwards; it is
     * null until then.
     */
    private var discardPopup: InfoPopup? = null
    /**
     * Built by showLogOffDialog on the first submit with agreement, then reused.
     */
    private var confirmPopup: InfoPopup? = null

    fun onCancelClick(view: View) {
        showDiscardDialog()
    }

    fun onSubmitClick(view: View) {
        // Without agreement the popup is never shown, so logOff can only be reached after the
        // checkbox is ticked.
        if (agreed) {
            showLogOffDialog()
        } else {
            ToastUtils.show("请阅读并同意“注销协议”")
        }
    }

    fun onCheckClick(view: View) {
        // Each click flips the flag and then sets the matching icon, so the image always reflects
        // agreed.
        agreed = !agreed
        if (agreed) {
            vb.check.setImageResource(R.drawable.ic_box_check_p)
        } else {
            vb.check.setImageResource(R.drawable.ic_box_check_n)
        }
    }

    /**
     * 放弃
     */
    private fun onDiscardConfirm() {
        // The event is a bare String, so the same text must be used wherever it is handled.
        EventBus.getDefault().post("refresh_logoff_cancel")
        finish()
    }

    /**
     * 确认注销
     */
    private fun onLogOffConfirm() {
        logOff()
    }

    fun loadAgreement(type: String) {
        // Both callbacks move to the UI thread before touching views. A null bean or a null result
        // leaves the web view as it was, and a failure shows nothing.
        ApiRequests.getAgreement(AuthRepository(), type, object : OnHttpResponseListener<AgreementBean?> {
            override fun onSuccess(bean: ResponseDataBean<AgreementBean?>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        val result = bean.result
                        if (result != null) {
                            loadHtmlContent(vb.webView, result.agreement)
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<AgreementBean?>?) {
                ThreadUtils.runOnUiThread {
                }
            }
        })
    }

    private fun logOff() {
        // The loader is dismissed in both callbacks. A response that arrives but is not successful
        // only hides the loader and keeps the page open.
        helper.showLoading()
        UserRepository().logOff(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                    if (bean != null && bean.isSuccessful()) {
                        ToastUtils.show("账号注销成功")
                        // The event is posted before finish, so subscribers learn of the deletion
                        // while this page is still closing.
                        EventBus.getDefault().post("refresh_logoff")
                        finish()
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    helper.dismissLoading()
                }
            }
        })
    }

    /**
     * 放弃确认弹窗
     */
    private fun showDiscardDialog() {
        // apply returns the popup itself, so the elvis branch runs only when no popup exists yet.
        // A popup that is already visible returns early instead of being shown twice.
        discardPopup?.apply {
            if (isShowing) return
        } ?: InfoPopup(this, R.layout.pop_title_content).let { p ->
            discardPopup = p
            p.apply {
                setTitleText("提示")
                setContentText("是否放弃？")
                setSubmitText("确认")
                setListener { onDiscardConfirm() }
            }
        }
        // Reached for a newly built popup or a hidden existing one, and shown centred on the
        // window.
        discardPopup?.showAt(activity.window.decorView, Gravity.CENTER)
    }

    /**
     * 确认注销
     */
    private fun showLogOffDialog() {
        // Same build-once and skip-if-visible pattern as showDiscardDialog.
        confirmPopup?.apply {
            if (isShowing) return
        } ?: InfoPopup(this, R.layout.pop_title_content).let { p ->
            confirmPopup = p
            p.apply {
                setTitleText("注销账号")
                setContentText("确认注销您的账号，一旦被注销成功将不可恢复，您将无法再使用本账号或找回您添加、绑定的任何账号内容或信息")
                setSubmitText("确认注销")
                setListener { onLogOffConfirm() }
            }
        }
        confirmPopup?.showAt(activity.window.decorView, Gravity.CENTER)
    }

    override fun initView() {
        vb.cancel.setOnClickListener { onCancelClick(it) }
        vb.submit.setOnClickListener { onSubmitClick(it) }
        vb.viewCheck.setOnClickListener { onCheckClick(it) }
        // The agreement is fetched as soon as the views are bound; the type code is passed
        // unchanged to the request.
        loadAgreement("7")
    }

    companion object {
        fun start() {
            Router.start(LogOffEnterActivity::class.java)
        }
    }
}
