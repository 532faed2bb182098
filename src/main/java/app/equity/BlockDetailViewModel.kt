/*
 * Holds the equity block-chain detail bean and the selected id as Compose state, so reads during
 * composition recompose when either changes. Four loaders each create a repository and call a
 * different fetch method with the id. On success each posts to the UI thread, where a non-null
 * result replaces the detail; failures and null results keep the old value. None of the loaders
 * touches selectedId, and when loads overlap, the last success callback to run wins.
 */
package app.equity

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.StabilityInferred
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.EquityCardRepository
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.BlockDetailBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

/**
 * Compose 版本的权益区块链详情 ViewModel
 * 用于显示和管理权益区块链详情页面的数据
 */
@StabilityInferred(parameters = 0)
class BlockDetailViewModel : ViewModel() {
    
    // 私有状态：权益区块链详情数据，使用 mutableStateOf 使Compose能够响应状态变化
    private val blockDetailState: MutableState<BlockDetailBean> = mutableStateOf(BlockDetailBean())
    
    // 状态：当前选中的ID
    @get:JvmName("selectedIdValue") @set:JvmName("selectedIdValue") var selectedId by mutableStateOf("")
    /**
     * blockDetail, detail, certificateInfo() and getBlockDetail() all read the same state; type,
     * certificateType() and getSelectedId() all return selectedId. JvmName on the property
     * accessors keeps them from clashing with the explicit getter and setter methods of the same
     * JVM names.
     */
    @get:JvmName("blockDetailOf") val blockDetail: BlockDetailBean get() = blockDetailState.value
    val detail: BlockDetailBean get() = blockDetailState.value
    val type: String get() = selectedId
    fun certificateInfo(): BlockDetailBean = blockDetailState.value
    fun certificateType(): String = selectedId
    
    /**
     * 获取权益区块链详情数据
     * @return BlockDetailBean 当前的权益区块链详情数据
     */
    fun getBlockDetail(): BlockDetailBean {
        return blockDetailState.value
    }
    
    /**
     * 获取当前选中的ID
     * @return String 当前选中的ID
     */
    fun getSelectedId(): String {
        return selectedId
    }
    
    /**
     * 设置权益区块链详情数据
     * @param blockDetail 要设置的权益区块链详情数据
     */
    fun setBlockDetail(blockDetail: BlockDetailBean) {
        // This is the only writer of the detail state; each loader calls it from inside
        // runOnUiThread.
        blockDetailState.value = blockDetail
    }
    
    /**
     * 设置当前选中的ID
     * @param id 要设置的ID
     */
    fun setSelectedId(id: String) {
        selectedId = id
    }
    
    /**
     * 加载权益区块链详情数据
     * @param id 请求参数ID
     */
    fun loadBlockDetail(id: String) {
        // A new repository is made on every call, and nothing here cancels an earlier request for
        // the same or another id.
        val repository = EquityCardRepository()
        repository.fetchBlockDetail(object : OnHttpResponseListener<BlockDetailBean?> {
            override fun onSuccess(response: ResponseDataBean<BlockDetailBean?>?) {
                // The result is applied on the UI thread. A null response or null result is
                // dropped, so the screen keeps its current detail.
                ThreadUtils.runOnUiThread {
                    if (response != null) {
                        val bean = response.getResult()
                        if (bean != null) {
                            setBlockDetail(bean)
                        }
                    }
                }
            }
            
            // Failure does nothing, so an error leaves the previous detail in place and sets no
            // flag.
            override fun onFailure(response: ResponseDataBean<BlockDetailBean?>?) {}
        }, id)
    }

    /**
     * Same flow as loadBlockDetail, but through fetchBlockDetailEquity.
     */
    fun reloadBlockDetail(id: String) {
        val repository = EquityCardRepository()
        repository.fetchBlockDetailEquity(object : OnHttpResponseListener<BlockDetailBean?> {
            override fun onSuccess(response: ResponseDataBean<BlockDetailBean?>?) {
                ThreadUtils.runOnUiThread {
                    if (response != null) {
                        val bean = response.getResult()
                        if (bean != null) {
                            setBlockDetail(bean)
                        }
                    }
                }
            }

            override fun onFailure(response: ResponseDataBean<BlockDetailBean?>?) {}
        }, id)
    }

    /**
     * 重载权益区块链详情（不影响当前选中 ID）
     * @param id 请求参数ID
     */
    fun loadBlockDetailByCode(id: String) {
        val repository = EquityCardRepository()
        // Uses fetchBlockDetailEquity2; otherwise the same as the other loaders.
        repository.fetchBlockDetailEquity2(object : OnHttpResponseListener<BlockDetailBean?> {
            override fun onSuccess(response: ResponseDataBean<BlockDetailBean?>?) {
                ThreadUtils.runOnUiThread {
                    val bean = response?.result
                    if (bean != null) {
                        setBlockDetail(bean)
                    }
                }
            }

            override fun onFailure(response: ResponseDataBean<BlockDetailBean?>?) {
                // 忽略失败，保留原数据
            }
        }, id)
    }

    /**
     * 重载权益区块链详情（不影响当前选中 ID）
     * @param id 请求参数ID
     */
    fun loadBlockDetailById(id: String) {
        val repository = EquityCardRepository()
        // Uses fetchBlockDetailMedal; otherwise the same as the other loaders.
        repository.fetchBlockDetailMedal(object : OnHttpResponseListener<BlockDetailBean?> {
            override fun onSuccess(response: ResponseDataBean<BlockDetailBean?>?) {
                ThreadUtils.runOnUiThread {
                    val bean = response?.result
                    if (bean != null) {
                        setBlockDetail(bean)
                    }
                }
            }

            override fun onFailure(response: ResponseDataBean<BlockDetailBean?>?) {
                // 忽略失败，保留原数据
            }
        }, id)
    }
}
