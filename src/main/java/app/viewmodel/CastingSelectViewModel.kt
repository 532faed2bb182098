/*
 * Holds the state for a screen that lists casting entries and shows the detail of one of them,
 * with most fields held as Compose state so the UI recomposes when they change. loadCastingList
 * fetches the list for the current filterMark, selects the first entry's id and chains into
 * loadSelectedDetail, which replaces detail and clears checkState. The check, edit and expand
 * flags are 0/1 integers flipped by small toggle methods, and the alias functions forward to these
 * same few methods. Network replies change state only inside blocks passed to ThreadUtils.post.
 */
package app.viewmodel

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import app.api.equitycard.TaskApi
import app.prefs.UserPrefs
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.CastingSelectBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.SmeltingBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

internal class CastingSelectViewModel : ViewModel() {
    /**
     * 0 or 1; 1 means every card in detail.holdEquityCardList is checked, either forced by
     * toggleAllChecks or computed by syncCheckState.
     */
    var checkState by mutableStateOf(0)
        private set
    var selectList = mutableStateListOf<CastingSelectBean>()
        private set
    var ready by mutableStateOf(false)
    var selectedId by mutableStateOf("")
    /**
     * Either empty or "1", flipped by toggleFilter and sent as the filter argument of the list
     * request.
     */
    var filterMark by mutableStateOf("")
        private set
    /**
     * Starts as a SmeltingBean with empty card lists, so the card lists can be read before any
     * detail has loaded.
     */
    var detail by mutableStateOf(SmeltingBean(equityCardTagList = arrayListOf(), holdEquityCardList = arrayListOf()))
        private set
    var editState by mutableStateOf(0)
        private set
    // 1 while a detail request started by loadSelectedDetail is pending
    var fetchState = 0
    var expandState by mutableStateOf(0)
        private set

    init {
        // Read once at construction; setLogin and updateUser overwrite it afterwards.
        ready = UserPrefs.isReady()
    }

    // The names the screens call these by
    fun furnaceList() = selectList
    fun showSmeltableType() = filterMark
    fun smeltingBean() = detail
    fun currentState() = detail
    fun getDetailState() = detail
    fun selectedId() = selectedId
    fun isLogin() = ready
    fun isReady() = ready
    fun setLogin(login: Boolean) { ready = login }
    fun updateUser(user: Any?) { ready = user != null }
    fun pageType() = editState
    fun toggleShowSmeltable() = toggleFilter()
    fun loadFurnaceList() = loadCastingList()
    fun loadSmelting() = loadSelectedDetail()
    fun reload() = loadSelectedDetail()
    fun onCountClick() = toggleAllChecks()
    fun confirm() = toggleAllChecks()
    fun selectHoldCards() = toggleAllChecks()
    fun recalculateSelection() = syncCheckState()
    fun notifyStateChanged() = toggleEdit()

    /**
     * Flips the select-all flag and pushes it onto every held card, and also flips editState, so
     * two calls bring both flags back where they started.
     */
    fun toggleAllChecks() {
        checkState = if (checkState == 0) 1 else 0
        if (checkState == 1) {
            detail.holdEquityCardList.forEachIndexed { _, cardBean ->
                cardBean.check = true
            }
        } else {
            detail.holdEquityCardList.forEachIndexed { _, cardBean ->
                cardBean.check = false
            }
        }
        editState = if (editState == 0) 1 else 0
    }

    fun toggleExpand() {
        expandState = if (expandState == 0) 1 else 0
    }

    fun toggleFilter() {
        // "1" becomes "" and any other value becomes "1", and the list is requested again right
        // away with the new value.
        filterMark = if (filterMark == "1") "" else "1"
        loadCastingList()
    }

    fun toggleEdit() {
        editState = if (editState == 0) 1 else 0
    }

    fun syncCheckState() {
        var count = 0
        detail.holdEquityCardList.forEachIndexed { _, cardBean ->
            if (cardBean.check) count++
        }
        // With no held cards, count 0 equals size 0, so checkState becomes 1.
        checkState = if (count == detail.holdEquityCardList.size) 1 else 0
    }

    fun loadSelectedDetail() {
        // Drops overlapping detail loads; any reply, success or failure, resets this to 0.
        if(fetchState == 1) return
        fetchState = 1
        TaskApi().fetchDestroyDetails(object : OnHttpResponseListener<SmeltingBean> {
            override fun onSuccess(bean: ResponseDataBean<SmeltingBean?>?) {
                ThreadUtils.post {
                    val detailBean = bean?.result
                    // A null result keeps the previous detail, but the pending flag below is still
                    // cleared.
                    if(detailBean != null) {
                        detail = detailBean
                        // The new detail carries its own check flags, so the select-all flag is
                        // cleared rather than carried over.
                        checkState = 0
                    }
                    fetchState = 0
                }
            }

            override fun onFailure(bean: ResponseDataBean<SmeltingBean?>?) {

                ThreadUtils.post { fetchState = 0 }
            }
        }, selectedId)
    }

    /**
     * Unlike loadSelectedDetail, there is no fetchState guard and checkState is untouched, so with
     * overlapping calls the last reply to arrive sets detail.
     */
    fun loadDetail(id: String) {
        TaskApi().fetchDestroyDetails(object : OnHttpResponseListener<SmeltingBean> {
            override fun onSuccess(bean: ResponseDataBean<SmeltingBean?>?) {
                ThreadUtils.post {
                    val detailBean = bean?.result
                    if(detailBean != null) {
                        detail = detailBean
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<SmeltingBean?>?) {

                ThreadUtils.post { }
            }
        }, id)
    }

    fun loadCastingList() {
        TaskApi().fetchDestroySelect(object : OnHttpResponseListener<List<CastingSelectBean>> {
            override fun onSuccess(bean: ResponseDataBean<List<CastingSelectBean>?>?) {
                ThreadUtils.post {
                    val result = bean?.result
                    if (result != null) {
                        // The list is cleared only for a non-null result; a null result or a
                        // failure keeps the old list, while an empty result empties it but leaves
                        // selectedId and detail unchanged.
                        selectList.clear()
                        if (result.isNotEmpty()) {
                            selectList.addAll(result)
                            // The first entry becomes the selection, e.g. ids ["a", "b"] give
                            // selectedId "a" and a detail request for "a", which is dropped if a
                            // detail load is still pending.
                            selectedId = result[0].id
                            loadSelectedDetail()
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<List<CastingSelectBean>?>?) {
                ThreadUtils.post { }
            }
        }, filterMark)
    }
}
