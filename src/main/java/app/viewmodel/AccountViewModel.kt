/*
 * Holds the account screen's profile and settings as Compose state, updated from network
 * callbacks. loadUserInfo fills the profile fields from one user response and stores the real-name
 * flag and SMS phone in UserPrefs. unbindWx, changeAvatar, changeNickName and logout post
 * "show_dialog" on EventBus before their request and "dismiss_dialog" when a callback arrives.
 * Edits change local state only after the response reports isSuccessful, and the state is written
 * on the UI thread through ThreadUtils.
 */
package app.viewmodel

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.ViewModel
import app.api.equitycard.AuthRepository
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.UserBean
import com.lanlazo.shenye.utils.http.helper.WxHttpHelper
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus

class AccountViewModel : ViewModel() {
    // Account settings
    var tradePasswordEnabled = mutableStateOf(false); private set
    var addressEnabled = mutableStateOf(false); private set

    // User profile
    var nickName = mutableStateOf(""); private set
    var avatar = mutableStateOf(""); private set
    var wxBound = mutableStateOf(false); private set
    var realNameVerified = mutableStateOf(false); private set

    var notifyOpen = mutableStateOf(true); private set
    var phone = mutableStateOf(""); private set
    /**
     * changeNickName hides this dialog after a successful rename; nothing here hides it on
     * failure.
     */
    var nickNameDialogVisible = mutableStateOf(false); private set


    init {
        // Reads the saved flag with true as the default; the !! throws if getPrefs() returns null,
        // and the cast throws if the stored value is not a Boolean.
        notifyOpen.value = LocationPrefs.getPrefs()!!.get("is_notify_open", true) as Boolean
    }
    fun setNickName(value: String){nickName.value = value}
    fun setNotifyOpen(value: Boolean){notifyOpen.value = value}
    fun setTradePasswordEnabled(value: Boolean){tradePasswordEnabled.value = value}
    fun setPhone(value: String){phone.value = value}
    fun setWxBound(value: Boolean){wxBound.value = value}
    fun setAddressEnabled(value: Boolean){addressEnabled.value = value}
    fun setNickNameDialogVisible(value: Boolean){nickNameDialogVisible.value = value}

    /**
     * Both callbacks dismiss the dialog on the UI thread. wxBound drops to false only when
     * isSuccessful is true, so a success callback with an unsuccessful body just closes the dialog
     * with no message.
     */
    fun unbindWx() {
        EventBus.getDefault().post("show_dialog")
        WxHttpHelper.create("https://api.service.example").unbindWx(object :
            OnHttpResponseListener<Any?> {
            override fun onSuccess(responseData: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread {
                    EventBus.getDefault().post("dismiss_dialog")
                    if (responseData != null && responseData.isSuccessful) {
                        ToastUtils.show("解绑成功")
                        setWxBound(false)
                    }
                }
            }

            // The server message is toasted only when a response body exists; a null response
            // closes the dialog silently and leaves wxBound unchanged.
            override fun onFailure(responseData: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUiThread{
                    EventBus.getDefault().post("dismiss_dialog")
                    if (responseData != null) {
                        ToastUtils.show(responseData.msg)
                    }
                }
            }
        })
    }
    /**
     * These refresh helpers only forward to the setters; changeAvatar and changeNickName call them
     * after a successful update.
     */
    fun refreshAvatar(url: String) = setAvatar(url)
    fun refreshNickName(name: String) = setNickName(name)
    fun refreshTradePasswordState(enabled: Boolean) = setTradePasswordEnabled(enabled)

    fun refreshNickNameDialog(visible: Boolean){
        setNickNameDialogVisible(visible)
    }

    fun isRealNameVerified(): Boolean {
        return realNameVerified.value
    }
    fun isNotifyOpen(): Boolean {
        return notifyOpen.value
    }
    fun isTradePasswordEnabled(): Boolean {
        return tradePasswordEnabled.value
    }
    fun isWxBound(): Boolean {
        return wxBound.value
    }
    fun isAddressEnabled(): Boolean {
        return addressEnabled.value
    }
    fun isNickNameDialogVisible(): Boolean {
        return nickNameDialogVisible.value
    }
    /**
     * No loading dialog is shown, and the failure callback is empty, so on error every field keeps
     * its previous value.
     */
    fun loadUserInfo() {
        val userRepository = UserRepository()
        userRepository.fetchUserInfo(object : OnHttpResponseListener<UserBean?> {
            override fun onSuccess(responseData: ResponseDataBean<UserBean?>?) {
                ThreadUtils.runOnUiThread {
                    val userData = responseData?.data
                    if (userData != null) {
                        realNameVerified.value = userData.isRealName
                        // Both switches arrive as strings: only "2" means enabled, so "1", "" or
                        // any other value gives false.
                        tradePasswordEnabled.value = userData.tradePasswordType == "2"
                        nickName.value = userData.nickName
                        avatar.value = userData.avatar
                        // The phone shown comes from userData.phone, while the value saved to
                        // UserPrefs below is the separate smsPhone field.
                        phone.value = userData.phone
                        wxBound.value = userData.isBindingWx
                        addressEnabled.value = userData.addressType == "2"
                        // 保存实名认证状态和短信手机号
                        UserPrefs.setReadName(userData.isRealName)
                        UserPrefs.setPhone(userData.smsPhone)
                    }
                }
            }

            override fun onFailure(responseData: ResponseDataBean<UserBean?>?) {}
        })
    }


    /**
     * Logout changes no state in this view model; LogoutListener reports the outcome only through
     * EventBus.
     */
    fun logout(){
        EventBus.getDefault().post("show_dialog")
        val authRepository = AuthRepository()
        authRepository.logout(LogoutListener())
    }


    /**
     * The avatar is set to the url passed in, not to anything from the response. Unlike unbindWx,
     * the dismiss event is posted before switching to the UI thread, and a failure shows no toast.
     */
    fun changeAvatar(url: String){
        EventBus.getDefault().post("show_dialog")
        val userRepository = UserRepository()
        userRepository.updateAvatar(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(responseData: ResponseDataBean<Any?>?) {
                EventBus.getDefault().post("dismiss_dialog")
                ThreadUtils.runOnUiThread {
                    if (responseData != null && responseData.isSuccessful) {
                        ToastUtils.show("修改成功")
                        refreshAvatar(url)
                    }
                }
            }
            override fun onFailure(responseData: ResponseDataBean<Any?>?) {
                EventBus.getDefault().post("dismiss_dialog")
            }
        }, url)
    }
    fun setAvatar(value:String){
        avatar.value = value
    }
    /**
     * The parameter shadows the nickName property, so refreshNickName below receives this new
     * string. On failure the dialog stays open.
     */
    fun changeNickName(nickName: String){
        EventBus.getDefault().post("show_dialog")
        val userRepository = UserRepository()
        userRepository.updateNickName(object : OnHttpResponseListener<Any?> {
            override fun onSuccess(responseData: ResponseDataBean<Any?>?) {
                EventBus.getDefault().post("dismiss_dialog")
                ThreadUtils.runOnUiThread {
                    if (responseData != null && responseData.isSuccessful) {
                        ToastUtils.show("修改成功")
                        refreshNickName(nickName)
                        refreshNickNameDialog(false)
                    }
                }
            }
            override fun onFailure(responseData: ResponseDataBean<Any?>?) {
                EventBus.getDefault().post("dismiss_dialog")
            }
        },nickName)
    }
    fun setRealNameVerified(value: Boolean){
        realNameVerified.value = value
    }
    /**
     * A nested, not inner, class, so it holds no reference to the view model.
     * "refresh_login_out_set" is posted only for a successful response; any other outcome just
     * dismisses the dialog.
     */
    class LogoutListener : OnHttpResponseListener<Any?> {
        override fun onSuccess(responseData: ResponseDataBean<Any?>?) {
            EventBus.getDefault().post("dismiss_dialog")
            ThreadUtils.runOnUiThread {
                if (responseData != null && responseData.isSuccessful) {
                    EventBus.getDefault().post("refresh_login_out_set")
                }
            }
        }
        override fun onFailure(responseData: ResponseDataBean<Any?>?) {
            EventBus.getDefault().post("dismiss_dialog")
        }
    }
}
