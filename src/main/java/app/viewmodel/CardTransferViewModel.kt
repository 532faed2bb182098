package app.viewmodel

import androidx.compose.runtime.mutableStateOf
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

    private val loading = mutableStateOf(false)
    private val transferEnabled = mutableStateOf(false)
    /**
     * Placeholder card until loadCard succeeds, so the UI can read fields before any response.
     */
    private val card = mutableStateOf(
        CardBean(
            "", "", "", "", 0.0, "", "", "", "", "", "", "", "", 0, 0, 0, "", "", "", "",
            0L, "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", 0L, 0L, 0L, 0.0,
            false, false, false, false, "", "", "", "1", "", 0.0,
            emptyList(), emptyList(), arrayListOf(), ArrayList(), false, 0.0, 0.0, "", "", "", ""
        )
    )

    private val transferTarget = mutableStateOf("")
    private val id = mutableStateOf("")
    private val phone = mutableStateOf("")
    private val accountAddress = mutableStateOf("")
    private val message = mutableStateOf("")

    fun isLoading(): Boolean = loading.value
    fun isTransferEnabled(): Boolean = transferEnabled.value
    fun getCard(): CardBean = card.value
    fun getTransferTarget(): String = transferTarget.value
    fun getId(): String = id.value
    fun getPhone(): String = phone.value
    fun getAccountAddress(): String = accountAddress.value
    fun getMessage(): String = message.value

    fun updateTransferTarget(phoneNumber: String) {
        setTransferTarget(phoneNumber)
    }

    fun updateTransferEnabled(flag: Boolean) {
        setTransferEnabled(flag)
    }

    fun setLoading(flag: Boolean) {
        loading.value = flag
    }

    fun setTransferEnabled(flag: Boolean) {
        transferEnabled.value = flag
    }

    fun setCard(card: CardBean) {
        this.card.value = card
    }

    fun setTransferTarget(value: String) {
        transferTarget.value = value
    }

    fun setId(value: String) {
        id.value = value
    }

    fun setPhone(value: String) {
        phone.value = value
    }

    fun setAccountAddress(value: String) {
        accountAddress.value = value
    }

    fun setMessage(value: String) {
        message.value = value
    }

    fun loadCard(cardId: String) {
        EquityCardRepository().fetchEquityCardDetails(object : OnHttpResponseListener<CardBean> {
            override fun onSuccess(data: ResponseDataBean<CardBean>?) {
                ThreadUtils.runOnUiThread {
                    data?.result?.let { setCard(it) }
                }
            }

            // Failure is ignored, so the placeholder or previously loaded card stays shown.
            override fun onFailure(data: ResponseDataBean<CardBean>?) {}
        }, cardId)
    }

    fun loadTurnGive() {
        setLoading(true)
        EquityCardRepository().fetchCustomerInfoByPhone(object : OnHttpResponseListener<TurnGiveBean> {
            override fun onSuccess(data: ResponseDataBean<TurnGiveBean>?) {
                // Loading is cleared on the callback thread before the result is posted to the UI
                // thread.
                setLoading(false)
                ThreadUtils.runOnUiThread { handleTurnGive(this@CardTransferViewModel, data) }
            }

            override fun onFailure(data: ResponseDataBean<TurnGiveBean>?) {
                // Failure only clears loading; it shows no message and leaves the earlier
                // recipient fields unchanged.
                setLoading(false)
            }
        }, getTransferTarget())
    }

    fun loadTurnGiveByQr(qrContent: String) {
        setLoading(true)
        UserRepository().fetchScanInfo(object : OnHttpResponseListener<TurnGiveBean> {
            override fun onSuccess(data: ResponseDataBean<TurnGiveBean>?) {
                setLoading(false)
                ThreadUtils.runOnUiThread { handleTurnGive(this@CardTransferViewModel, data) }
            }

            override fun onFailure(data: ResponseDataBean<TurnGiveBean>?) {
                setLoading(false)
            }
        }, qrContent)
    }

    // flag "3" means the recipient was found; any other flag is reported to the user
    private fun handleTurnGive(viewModel: CardTransferViewModel, result: ResponseDataBean<TurnGiveBean>?) {
        result?.result?.let {
            // The message is cleared first so a toast never repeats an earlier result.
            viewModel.setMessage("")
            if (it.flag == "3") {
                viewModel.setId(it.id)
                viewModel.setPhone(it.phone)
                viewModel.setAccountAddress(it.accountAddress)
            } else {
                // Clearing phone marks that no recipient is available for this lookup; id and
                // account address keep their earlier values.
                viewModel.setPhone("")
                if (it.flag == "1") viewModel.setMessage("用户不存在")
                if (it.flag == "2") viewModel.setMessage("您的好友未进行实名认证，快去提醒他吧。")
                // For flags other than "1" and "2" the message stays empty, and an empty toast is
                // requested.
                ToastUtils.show(viewModel.getMessage())
            }
        } ?: ToastUtils.show(result?.msg)
    }
}
