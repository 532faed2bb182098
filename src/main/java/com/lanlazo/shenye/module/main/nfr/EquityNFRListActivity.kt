/*
 * Lists the customer's held cards with keyword search, a type filter, an equity-balance popup and
 * drag-to-reorder. loadData runs on each onResume and after a search or filter change; it sends
 * the shared screeningType and searchKeyword fields and refills the adapter. The manager button
 * switches between edit mode, where dragHelper is attached and drags swap entries in
 * adapter.dataList, and saving, where saveSortOrder posts that order. Tapping a card either
 * fetches its card numbers for a chooser popup or opens the details screen. Popups are built once
 * and reused, and network callbacks switch to the UI thread before touching views.
 */
package com.lanlazo.shenye.module.main.nfr

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.UserRepository
import app.equity.EquityAdapter
import app.format.ToastUtils
import app.popup.EquityCodePopup
import app.popup.EquityTypePopup
import app.popup.ListPopup
import app.popup.SimplePopup
import app.prefs.UserPrefs
import app.ui.adapter.CardListAdapter
import app.card2.CardNoAdapter
import app.listener.ItemClickListener
import app.keyboard.KeyboardUtils
import log.Logger
import thread.ThreadUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityEquityNfrListBinding
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.CardListSortBean
import com.lanlazo.shenye.utils.http.bean.CardNoBean
import com.lanlazo.shenye.utils.http.bean.EquityBean
import com.lanlazo.shenye.utils.http.bean.EquityNumBean
import com.lanlazo.shenye.utils.http.bean.IssueTypeBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import java.util.ArrayList
import java.util.Collections

class EquityNFRListActivity : BaseActivity<ActivityEquityNfrListBinding>() {

    /**
     * The popups start null, are created on first use in their show methods and are reused
     * afterwards, so only their contents change between showings.
     */
    private var cardNoPopup: ListPopup? = null
    private var equityPopup: EquityCodePopup? = null
    private var screeningPopup: EquityTypePopup? = null

    private var adapter: CardListAdapter? = null
    /**
     * Index of the last tapped card, set by the adapter click listener and handed to the details
     * navigator as the starting position.
     */
    private var currentPosition = 0
    /**
     * Holder currently enlarged by a drag; onSelectedChanged resets its scale when the drag goes
     * idle.
     */
    var selectedHolder: RecyclerView.ViewHolder? = null
    /**
     * Filter sent to fetchCustomerCardList; starts as "-1" and is replaced by whatever type the
     * filter popup reports.
     */
    private var screeningType: String = "-1"

    private var meFirstPopup: SimplePopup? = null
    /**
     * Updated only on submit or Enter, so typing alone never changes the query that loadData
     * sends.
     */
    private var searchKeyword: String = ""

    override fun onResume() {
        super.onResume()
        // Reloads the equity count and the card list each time the screen returns to the
        // foreground.
        loadData()
    }

    override fun initView() {
        binding.search.let { search ->
            // 点击事件
            binding.submit.setOnClickListener { view ->
                KeyboardUtils.hideKeyboard(this@EquityNFRListActivity, view)
                // Clearing focus after hiding the keyboard keeps the field from reopening it.
                search.clearFocus()
                searchKeyword = search.text.toString()
                loadData()
            }

            // 回车事件
            search.setOnKeyListener { view, keyCode, event ->
                if (event.action == KeyEvent.ACTION_UP && (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    // Only the ACTION_UP of Search or Enter triggers a load, so one key press does
                    // not load twice for down and up.
                    KeyboardUtils.hideKeyboard(this@EquityNFRListActivity, view)
                    searchKeyword = search.text.toString()
                    loadData()
                }
                // Returning false leaves the key event unconsumed, so the field still gets its
                // default handling.
                false
            }
        }

        // 筛选
        binding.screening.setOnClickListener {
            showScreeningPopup()
        }

        // 权益余额
        binding.currentEquityNum.setOnClickListener {
            loadCards()
        }

        // 管理
        binding.manager.setOnClickListener { view ->
            if (binding.manager.text.toString() == "管理") {
                // The guide popup appears only until it has been dismissed once, because its
                // dismiss listener stores the shown flag.
                if (!UserPrefs.isGuideShown()) {
                    showMeFirstPopup()
                }

                // The mode is read back from this label, so the text must stay exactly "管理" or
                // "保存" for the toggle to work.
                binding.manager.text = "保存"
                dragHelper.attachToRecyclerView(binding.recyclerView)
            } else {
                // Drag is detached before the save request so the order cannot change while it is
                // being sent; the failure callback reattaches it.
                dragHelper.attachToRecyclerView(null)
                saveSortOrder()
                binding.manager.text = "管理"
            }
        }

        // RecyclerView
        adapter = CardListAdapter(this, LinearLayoutManager(this), true)
        // The adapter supplies its own scroll listener and layout manager, so both must be wired
        // from the same instance.
        binding.recyclerView.addOnScrollListener(adapter!!.scrollListener)
        binding.recyclerView.layoutManager = adapter!!.layoutManager
        binding.recyclerView.adapter = adapter

        adapter?.activity = this
        adapter?.setLoadMoreEnabled(false)
        // Starts empty until the first loadData response arrives.
        adapter?.setNewData(null)
        // Type 0 opens the card-number chooser; any other type goes straight to the details
        // screen.
        adapter?.setClickListener { bean, position, type ->
            currentPosition = position
            if (type == 0) {
                loadCardNos(bean.id, bean.cardName, bean.equityIssueStatus)
            } else {
                // With more than one card, every card is mapped to an IssueTypeBean so the details
                // screen can page through them; type "2" maps to "" and any other type to "1", so
                // types ["1","2"] become ["1",""].
                if (adapter?.dataList?.size!! > 1) {
                    val list = ArrayList<IssueTypeBean>()
                    adapter?.dataList?.forEach { listBean ->
                        list.add(IssueTypeBean(listBean.customerCardId, if (listBean.type == "2") "" else "1"))
                    }

                    EquityCardDetailsActivity.navigator.startByPosition(list, currentPosition)
                } else {
                    EquityCardDetailsActivity.navigator.startByIssueType(bean.customerCardId, if (bean.type == "2") "" else "1")
                }
            }
        }
    }

    /**
     * Allows vertical dragging only; swipe flags are 0, so onSwiped never needs to act.
     */
    val dragHelper: ItemTouchHelper = ItemTouchHelper(object : ItemTouchHelper.Callback() {
        override fun getMovementFlags(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder): Int {
            //只响应上下拖动
            return makeMovementFlags(ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0)
        }

        override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
            val fromPosition = viewHolder.adapterPosition
            val toPosition = target.adapterPosition

            // Guards against a target index past the adapter's data list. fromPosition is not
            // range-checked, so both positions are assumed to be valid indices into dataList.
            if (toPosition < adapter!!.dataList.size) {
                // Each onMove swaps one step at a time; dragging A past B in [A,B,C] gives
                // [B,A,C], and further moves repeat the swap with the next neighbour.
                Collections.swap(adapter!!.dataList, fromPosition, toPosition)
                adapter?.notifyItemMoved(fromPosition, toPosition)
            }
            // Returns true even when the swap is skipped.
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, i: Int) {}

        override fun onSelectedChanged(holder: RecyclerView.ViewHolder?, i: Int) {
            super.onSelectedChanged(holder, i)
            Logger.debug("actionState:$i")
            Logger.debug("viewHolder:${holder?.adapterPosition}")

            // State 0 is ItemTouchHelper's idle state: the previously dragged item is scaled back
            // and the whole list is redrawn.
            if (i == 0 && selectedHolder != null) {
                selectedHolder!!.itemView.scaleX = 1.0f
                selectedHolder!!.itemView.scaleY = 1.0f
                adapter?.notifyDataSetChanged()
            }

            // State 2 is the drag state: the picked item grows by 5% and is remembered for the
            // reset.
            if (i == 2 && holder != null) {
                selectedHolder = holder
                holder.itemView.scaleX = 1.05f
                holder.itemView.scaleY = 1.05f
            }
        }
    })

    /**
     * 获取卡号 - 列表
     */
    fun loadCardNos(cardId: String?, cardName: String?, equityIssueStatus: String?) {
        // A failed lookup shows nothing; on success the unchecked cast result is shown only when
        // it is non-null.
        EquityCardRepository().fetchCardNoList(object : OnHttpResponseListener<Any> {
            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUi { }
            }

            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUi {
                    if (bean != null) {
                        val cardNoList = bean.result as List<CardNoBean>?
                        if (cardNoList != null) {
                            showCardNoPopup(cardNoList, cardName, equityIssueStatus)
                        }
                    }
                }
            }
        }, cardId.orEmpty())
    }

    /**
     * 获取当前卡权益 - 弹窗
     */
    fun loadCards() {
        // The loading indicator is hidden in both callbacks, so it cannot stay up after a
        // response.
        helper.showLoading()
        EquityCardRepository().fetchCurrentEquity(object : OnHttpResponseListener<Any> {
            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUi {
                    helper.hideLoading()
                }
            }

            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUi {
                    helper.hideLoading()
                    if (bean != null) {
                        val equityList = bean.result as List<EquityBean>?

                        if (equityList != null) {
                            showEquityPopup(equityList)
                        }
                    }
                }
            }
        })
    }

    /**
     * 获取当前权益数量
     */
    fun loadCurrentEquityNum() {
        EquityCardRepository().fetchEquityNum(object : OnHttpResponseListener<EquityNumBean> {
            override fun onSuccess(bean: ResponseDataBean<EquityNumBean?>?) {
                ThreadUtils.runOnUi {
                    if (bean != null) {
                        bean.result?.let { result ->
                            binding.currentEquityNum.text = "当前权益：${result.currentEquityNum}"
                            if (result.currentEquityNum > 0) {
                                binding.currentEquityNum.visibility = View.VISIBLE
                            } else {
                                binding.currentEquityNum.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<EquityNumBean?>?) {}
        })
    }

    /**
     * 获取客户持卡 - 列表
     */
    fun loadData() {
        // The equity count and the card list are separate requests whose responses may arrive in
        // either order.
        loadCurrentEquityNum()
        EquityCardRepository().fetchCustomerCardList(object : OnHttpResponseListener<Any> {
            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUi {
                }
            }

            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUi {
                    if (bean != null) {
                        // A null result leaves the adapter unchanged; an empty list clears it and
                        // hides the manager button.
                        val cardList = bean.result as MutableList<CardBean>?

                        if (cardList != null) {
                            adapter?.setNewData(cardList)
                            if (cardList.isNotEmpty()) {
                                binding.manager.visibility = View.VISIBLE
                            } else {
                                binding.manager.visibility = View.GONE
                            }
                        }
                    }
                }
            }
        },screeningType,searchKeyword)
    }

    fun saveSortOrder() {
        // Ranks are 1-based positions in the current dataList: [A,B,C] becomes
        // (A.id,1),(B.id,2),(C.id,3). If the adapter or its dataList is null the list is sent
        // empty.
        val list: MutableList<CardListSortBean> = ArrayList()

        adapter?.let { cardAdapter ->
            cardAdapter.dataList?.forEachIndexed { index, cardBean ->
                list.add(CardListSortBean(cardBean.id, index + 1))
            }
        }

        helper.showLoading()
        UserRepository().setCardListSort(object : OnHttpResponseListener<Any> {
            override fun onFailure(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUi {
                    helper.hideLoading()
                    // On failure the screen returns to edit mode with the dragged order kept, so
                    // the user can save again.
                    binding.manager.text = "保存"
                    dragHelper.attachToRecyclerView(binding.recyclerView)
                }
            }

            override fun onSuccess(bean: ResponseDataBean<Any?>?) {
                ThreadUtils.runOnUi {
                    helper.hideLoading()

                    // If a response arrives but isSuccessful is false, no toast appears and the
                    // label stays "管理" as set before the request.
                    if (bean != null && bean.isSuccessful) {
                        // On success this detaches drag again; it was already detached before
                        // saveSortOrder was called from the "保存" branch. On failure the screen
                        // goes back to edit mode, with the order as dragged, so it can be saved again.
                        dragHelper.attachToRecyclerView(null)
                        ToastUtils.show("保存成功")
                    }
                }
            }
        }, list)
    }

    fun showMeFirstPopup() {
        if (meFirstPopup == null) {
            // The dismiss listener is attached once at creation and records that the guide has
            // been seen.
            meFirstPopup = SimplePopup(this, R.layout.pop_me_first).apply {
                setOnDismissListener { UserPrefs.setGuideShown(true) }
            }
        }
        if (!meFirstPopup!!.isShowing) {
            meFirstPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    fun showScreeningPopup() {
        if (screeningPopup == null) {
            screeningPopup = EquityTypePopup(this)
            // The listener is registered only at creation; each selection stores the type and
            // reloads the list.
            screeningPopup!!.setListener(object : EquityTypePopup.OnTypeSelectListener {
                override fun onTypeSelected(type: String) {
                    screeningType = type
                    // Reload data with the new filter
                    loadData()
                }
            })
        }
        
        // The current filter is highlighted before each showing, so reopening the popup reflects
        // the active type.
        screeningPopup!!.highlightType(screeningType)
        
        if (!screeningPopup!!.isShowing) {
            screeningPopup!!.showAt(binding.screening, Gravity.BOTTOM)
        }
    }

    /**
     * 卡号选择-弹窗
     */
    fun showCardNoPopup(cardNos: List<CardNoBean>, cardName: String?, issueStatus: String?) {
        if (cardNoPopup == null) {
            cardNoPopup = ListPopup(this, R.layout.pop_card_no)
        }

        // Title and status view are refreshed on every call because the popup is reused across
        // cards; the status view is hidden only when issueStatus is "2".
        cardNoPopup?.titleText!!.text = cardName
        if (issueStatus == "2") {
            cardNoPopup?.statusView!!.visibility = View.GONE
        } else {
            cardNoPopup?.statusView!!.visibility = View.VISIBLE
        }

        cardNoPopup?.let { popup ->
            CardNoAdapter(this, cardNos.toMutableList(), R.layout.item_card_no).run {
                mode = issueStatus ?: ""
                popup.recyclerView.adapter = this
                itemClickListener = ItemClickListener { listBean, position, value ->
                    popup.dismiss()

                    // The lambda's listBean is the chosen card number, and its id goes to the
                    // details screen with every card's issue type; the inner forEach parameter
                    // shadows that name.
                    if (adapter?.dataList?.size!! > 1) {
                        val list = ArrayList<IssueTypeBean>()
                        adapter?.dataList?.forEach { listBean ->
                            list.add(IssueTypeBean(listBean.customerCardId, if (listBean.type == "2") "" else "1"))
                        }

                        EquityCardDetailsActivity.navigator.startByIdList(listBean.id, list, currentPosition)
                    } else {
                        // With a single card, the details screen opens for the first card by its
                        // customerCardId and issue type.
                        EquityCardDetailsActivity.navigator.startByIssueType(adapter?.dataList!![0].customerCardId, if (adapter?.dataList!![0].type == "2") "" else "1")
                    }
                }
            }
        }

        if (!cardNoPopup!!.isShowing) {
            cardNoPopup!!.showAtAnchor(window.decorView, Gravity.CENTER)
        }
    }

    /**
     * 当前权益 - 弹窗
     */
    fun showEquityPopup(list: List<EquityBean>) {
        if (equityPopup == null) {
            equityPopup = EquityCodePopup(this, R.layout.pop_equity_history)
        }

        equityPopup?.run {
            val view: TextView? = tvTitle
            // tvTitle may be null; in that case the title is left unchanged.
            if (view != null) {
                view.text = "当前卡权益"
            }

            // A fresh EquityAdapter is set on each call, so the reused popup shows the latest
            // equity list.
            EquityAdapter(this@EquityNFRListActivity, list, R.layout.item_equity_current).run {
                recyclerView?.adapter = this
            }
        }

        // If the popup is already showing, only its content is updated in place.
        if (!equityPopup!!.isShowing) {
            equityPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }
}
