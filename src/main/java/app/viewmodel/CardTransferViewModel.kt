/*
 * Holds the Compose state for passing an equity card to another user: the card, a recipient found
 * by phone number or by scanned QR content, and a loading flag. Both lookups send a successful
 * result to handleTurnGive and a failure to clearRecipient, each on the UI thread. The phone
 * lookup sends transferTarget, so updateTransferTarget has to run before loadTurnGive.
 */
package app.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TurnGiveBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class CardTransferViewModel : ViewModel() {

    /**
     * Each lookup sets this to true when it starts and back to false in both of its callbacks.
     */
    var isLoading by mutableStateOf(false)
    var transferEnabled by mutableStateOf(false)
    /**
     * Placeholder with empty and zero fields so the UI can read card before loadCard returns. Only
     * a successful response that carries a result replaces it.
     */
    var card by mutableStateOf(
        CardBean(
            "", "", "", "", 0.0, "", "", "", "", "", "", "", "", 0, 0, 0, "", "", "", "",
            0L, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0L, 0L, 0L, 0.0,
            false, false, false, false, "", "", "", "1", "", 0.0,
            emptyList(), emptyList(), arrayListOf(), ArrayList(), false, 0.0, 0.0, "", "", "", "", ""
        )
    )

    /**
     * This is the phone number that loadTurnGive sends. Neither lookup outcome clears it.
     */
    var transferTarget by mutableStateOf("")
    /**
     * id, phone and accountAddress describe the recipient. They are filled together only when the
     * flag is "3".
     */
    var id by mutableStateOf("")
    var phone by mutableStateOf("")
    var accountAddress by mutableStateOf("")
    var message by mutableStateOf("")

    fun updateTransferTarget(phoneNumber: String) {
        transferTarget = phoneNumber
    }

    fun updateTransferEnabled(flag: Boolean) {
        transferEnabled = flag
    }

    fun loadCard(cardId: String) {
        EquityCardRepository().fetchEquityCardDetails(object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(data: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUiThread {
                    data?.result?.let { card = it }
                }
            }

            // On failure card stays as it was, so the placeholder or the last loaded card is still
            // shown.
            override fun onFailure(data: ResponseDataBean<CardBean>?) {}
        }, cardId)
    }

    fun loadTurnGive() {
        isLoading = true
        EquityCardRepository().fetchCustomerInfoByPhone(object : OnHttpResponseListener<TurnGiveBean> {
            override fun onSuccess(data: ResponseDataBean<TurnGiveBean>?) {
                isLoading = false
                ThreadUtils.runOnUiThread { handleTurnGive(this@CardTransferViewModel, data) }
            }

            override fun onFailure(data: ResponseDataBean<TurnGiveBean>?) {
                // Failure clears loading and the earlier recipient fields.
                isLoading = false
                ThreadUtils.runOnUiThread { clearRecipient() }
            }
        }, transferTarget)
    }

    fun loadTurnGiveByQr(qrContent: String) {
        isLoading = true
        UserRepository().fetchScanInfo(object : OnHttpResponseListener<TurnGiveBean> {
            override fun onSuccess(data: ResponseDataBean<TurnGiveBean>?) {
                isLoading = false
                ThreadUtils.runOnUiThread { handleTurnGive(this@CardTransferViewModel, data) }
            }

            override fun onFailure(data: ResponseDataBean<TurnGiveBean>?) {
                isLoading = false
                ThreadUtils.runOnUiThread { clearRecipient() }
            }
        }, qrContent)
    }

    // flag "3" means the recipient was found; any other flag is reported to the user
    private fun handleTurnGive(viewModel: CardTransferViewModel, result: ResponseDataBean<TurnGiveBean>?) {
        // A response with no result only toasts the server msg and changes no field. Otherwise
        // message is cleared first. Flags "1" and "2" set a fixed message. Any other flag that is
        // not "3" toasts an empty message. Every branch that is not "3" clears phone but keeps id
        // and accountAddress.
        result?.result?.let {
            viewModel.message = ""
            if (it.flag == "3") {
                viewModel.id = it.id
                viewModel.phone = it.phone
                viewModel.accountAddress = it.accountAddress
            } else {
                viewModel.phone = ""
                if (it.flag == "1") viewModel.message = "用户不存在"
                if (it.flag == "2") viewModel.message = "您的好友未进行实名认证，快去提醒他吧。"
                ToastUtils.show(viewModel.message)
            }
        } ?: ToastUtils.show(result?.msg)
    }

    /**
     * Unlike the branch in handleTurnGive for flags other than "3", this also empties id and
     * accountAddress.
     */
    private fun clearRecipient() {
        id = ""
        phone = ""
        accountAddress = ""
    }
}
