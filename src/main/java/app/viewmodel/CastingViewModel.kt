/*
 * Holds the Compose state for a casting screen and fills it from three TaskApi requests.
 * loadSelections fetches the selectable entries for the current filterValue, selects the first id
 * and chains into loadCasting, which fetches a CastingBean for that id. loadCastingDetail fetches
 * a CastingBeanV2, pre-selects cards for every material, then derives rate and stage from it.
 * Every success callback writes state inside a ThreadUtils.runOnUiThread block. The requesting
 * flag keeps loadCasting from overlapping itself.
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
import com.lanlazo.shenye.utils.http.bean.CastingBean
import com.lanlazo.shenye.utils.http.bean.CastingBeanV2
import com.lanlazo.shenye.utils.http.bean.CastingSelectBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

class CastingViewModel : ViewModel() {
    /**
     * Cleared whenever a selection response carries a non-null result, and refilled only when that
     * list is non-empty.
     */
    val selections = mutableStateListOf<CastingSelectBean>()
    /**
     * Sent as the id argument of fetchCastingDetails; loadSelections sets it to the first entry's
     * id.
     */
    var selectedId by mutableStateOf("")
    /**
     * Alternates between "" and "1" through toggleFilter and is passed to fetchCastingSelect.
     */
    var filterValue by mutableStateOf("")
    var castingBean by mutableStateOf(CastingBean(equityCardTagList = arrayListOf(), castingMaterials = arrayListOf()))
    /**
     * selectMode accepts any Int, but toggleMode maps 0 to 1 and every other value to 0, so a mode
     * of 2 toggles to 0.
     */
    var mode by mutableStateOf(1)
    var isReady by mutableStateOf(false)
    var selectedCount by mutableStateOf(0)
    var castingDetail by mutableStateOf(CastingBeanV2())
    /**
     * Percentage that computeRate builds and caps at 100.
     */
    var rate by mutableStateOf(0.0)
    /**
     * Takes castingType after a detail load; checkMainMaterials overwrites it with 1 or 3.
     */
    var stage by mutableStateOf(0)

    // Set to 1 when a casting request starts; cleared once that request completes
    var requesting = 0

    // The names the screens read these by
    val ready get() = isReady
    val checkMode get() = mode
    val castingResult get() = castingBean
    val count get() = selectedCount
    val probability get() = rate
    fun castingState() = stage
    fun toggleAutoSelect() = toggleMode()
    fun refresh() = loadCasting()

    init {
        // Read once when the view model is created, so a later login does not change isReady.
        isReady = UserPrefs.isLoggedIn()
    }

    fun selectMode(mode: Int) {
        this.mode = mode
    }

    fun toggleMode() {
        this.mode = if (this.mode == 0) 1 else 0
    }

    fun toggleFilter() {
        this.filterValue = if (this.filterValue == "1") "" else "1"
        // Refetches the selections with the new filter, which may in turn reload the casting data.
        this.loadSelections()
    }

    fun checkMainMaterials() {
        // Starts at 1 and drops to 3 if any main material has fewer or more selected ids than its
        // amount. For example, amounts 2 and 1 with 2 and 0 selections give 3, and an empty list
        // keeps 1.
        this.stage = 1
        castingDetail.mainCastingMaterials.forEach {
            if (it.selectId.size != it.amount) {
                this.stage = 3
            }
        }
    }

    fun computeRate() {
        // Sums the base rate and the increaseRate of each fully selected sub material. Base 60
        // plus +30 and +20 gives 110, which the cap turns into 100, and a sub with 1 of 2 cards
        // adds nothing.
        this.rate = castingDetail.successRate
        castingDetail.subCastingMaterials.forEach {
            if (it.selectId.size == it.amount) {
                this.rate += it.increaseRate
            }
        }
        if (this.rate > 100) {
            this.rate = 100.0
        }
    }

    fun loadCasting() {
        // Returns without fetching while an earlier call is still pending, so a new selectedId is
        // not requested until that call completes.
        if (this.requesting == 1) {
            return
        }
        this.requesting = 1
        TaskApi().fetchCastingDetails(object : OnHttpResponseListener<CastingBean?> {
            override fun onFailure(responseDataBean: ResponseDataBean<CastingBean?>?) {
                // A failure only clears the flag and keeps the previous castingBean.
                ThreadUtils.runOnUiThread { requesting = 0 }
            }

            override fun onSuccess(responseDataBean: ResponseDataBean<CastingBean?>?) {
                ThreadUtils.runOnUiThread {
                    requesting = 0
                    // A null result still clears the flag but leaves castingBean unchanged.
                    responseDataBean?.result?.let {
                        castingBean = it
                    }
                }
            }
        }, this.selectedId)
    }

    fun loadCastingDetail(id: String) {
        TaskApi().fetchCastingDetailsV2(object : OnHttpResponseListener<CastingBeanV2?> {
            override fun onFailure(responseDataBean: ResponseDataBean<CastingBeanV2?>?) {
                ThreadUtils.runOnUiThread { }
            }

            override fun onSuccess(responseDataBean: ResponseDataBean<CastingBeanV2?>?) {
                ThreadUtils.runOnUiThread {
                    responseDataBean?.result?.let { bean ->
                        castingDetail = bean
                        // Each material selects its first min(amount, cardNoList.size) cards. With
                        // amount 3 and 2 cards it holds 2 ids, which checkMainMaterials counts as
                        // incomplete.
                        for (castingMaterial in castingDetail.mainCastingMaterials) {
                            castingMaterial.selectId = arrayListOf()
                            for (i in 0 until castingMaterial.amount) {
                                if (castingMaterial.cardNoList.size > i) {
                                    castingMaterial.selectId.add(castingMaterial.cardNoList[i].id)
                                    castingMaterial.cardNoList[i].check = true
                                }
                            }
                        }
                        for (castingMaterial in castingDetail.subCastingMaterials) {
                            castingMaterial.selectId = arrayListOf()
                            for (i in 0 until castingMaterial.amount) {
                                if (castingMaterial.cardNoList.size > i) {
                                    castingMaterial.selectId.add(castingMaterial.cardNoList[i].id)
                                    castingMaterial.cardNoList[i].check = true
                                }
                            }
                        }
                        // Must run after the selectId lists are rebuilt, because it counts them.
                        computeRate()
                        stage = castingDetail.castingType
                    }
                }
            }
        }, id)
    }

    fun loadSelections() {
        TaskApi().fetchCastingSelect(object : OnHttpResponseListener<List<CastingSelectBean>> {
            override fun onSuccess(responseDataBean: ResponseDataBean<List<CastingSelectBean>>?) {
                ThreadUtils.runOnUiThread {
                    responseDataBean?.result?.let { list ->
                        selections.clear()
                        if (list.isNotEmpty()) {
                            selections.addAll(list)
                            selectedId = list[0].id
                            loadCasting()
                        }
                    }
                }
            }

            override fun onFailure(responseDataBean: ResponseDataBean<List<CastingSelectBean>>?) {
                ThreadUtils.runOnUiThread { }
            }
        }, this.filterValue)
    }
}
