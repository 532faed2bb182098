/*
 * Holds a real-name verification form (name, id card, typed captcha) as Compose state and calls
 * UserRepository to prefill it, fetch a captcha and submit it. Progress dialogs and closing the
 * screen are driven by string events on the default EventBus, not by state here. loadCaptcha must
 * succeed before submitVerify for a non-empty captcha uuid to be sent, and submitVerify reads
 * every field at call time.
 */
package app.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import app.prefs.UserPrefs
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.CaptchaImageBean
import com.lanlazo.shenye.utils.http.bean.ReadNameBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class IdentityVerifyViewModel : ViewModel() {
    private val name = mutableStateOf("")
    private val idCard = mutableStateOf("")
    private val inputCode = mutableStateOf("")
    private val errorMessage = mutableStateOf("")
    private val captchaCode = mutableStateOf("")
    private val captchaUuid = mutableStateOf("")

    fun getName(): String = name.value
    fun setName(value: String) {
        name.value = value
    }

    fun getIdCard(): String = idCard.value
    fun setIdCard(value: String) {
        idCard.value = value
    }

    fun getInputCode(): String = inputCode.value
    fun setInputCode(value: String) {
        inputCode.value = value
    }

    fun getErrorMessage(): String = errorMessage.value
    fun setErrorMessage(value: String) {
        errorMessage.value = value
    }

    fun getCaptchaCode(): String = captchaCode.value
    fun setCaptchaCode(value: String) {
        captchaCode.value = value
    }

    fun getCaptchaUuid(): String = captchaUuid.value
    fun setCaptchaUuid(value: String) {
        captchaUuid.value = value
    }

    fun loadUserInfo() {
        UserRepository().fetchReadName(object : OnHttpResponseListener<ReadNameBean> {
            override fun onSuccess(bean: ResponseDataBean<ReadNameBean>?) {
                // dismiss_dialog is posted from the callback's own thread before the switch; only
                // the state writes wait for the UI thread.
                org.greenrobot.eventbus.EventBus.getDefault().post("dismiss_dialog")
                ThreadUtils.runOnUiThread {
                    val data = bean?.data
                    // Missing data keeps whatever the user has typed; a failure changes nothing.
                    if (data != null) {
                        setName(data.name)
                        setIdCard(data.idCard)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<ReadNameBean>?) {
            }
        })
    }

    fun submitVerify() {
        org.greenrobot.eventbus.EventBus.getDefault().post("show_dialog")
        UserRepository().updateReadName(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                org.greenrobot.eventbus.EventBus.getDefault().post("dismiss_dialog")
                ThreadUtils.runOnUiThread {
                    // onSuccess still checks isSuccessful; only then is the toast shown, the
                    // authenticated flag stored in UserPrefs and "finish" posted.
                    if (bean != null && bean.isSuccessful) {
                        ToastUtils.show("认证成功")
                        UserPrefs.setRealNameAuthenticated(true)
                        org.greenrobot.eventbus.EventBus.getDefault().post("finish")
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
                org.greenrobot.eventbus.EventBus.getDefault().post("dismiss_dialog")
                ThreadUtils.runOnUiThread {
                    // A failure without a message keeps the previous errorMessage.
                    val msg = bean?.msg
                    if (msg != null) {
                        setErrorMessage(msg)
                    }
                }
            }
        }, getName(), getCaptchaUuid(), getInputCode(), getIdCard())
    }

    fun loadCaptcha() {
        UserRepository().fetchCaptchaImage(object : OnHttpResponseListener<CaptchaImageBean> {
            override fun onSuccess(bean: ResponseDataBean<CaptchaImageBean>?) {
                org.greenrobot.eventbus.EventBus.getDefault().post("dismiss_dialog")
                ThreadUtils.runOnUiThread {
                    // A null result keeps the previous code and uuid, as does a failure.
                    val result = bean?.result ?: return@runOnUiThread
                    setCaptchaCode(result.code)
                    setCaptchaUuid(result.uuid)
                }
            }

            override fun onFailure(bean: ResponseDataBean<CaptchaImageBean>?) {
                org.greenrobot.eventbus.EventBus.getDefault().post("dismiss_dialog")
            }
        })
    }

    /**
     * These handlers only store the text; nothing is checked before the server answers
     * submitVerify.
     */
    fun onIdCardChanged(idCard: String) {
        setIdCard(idCard)
    }

    fun onNameChanged(name: String) {
        setName(name)
    }

    fun onInputCodeChanged(code: String) {
        setInputCode(code)
    }
}
