/*
 * Shows the user's equity cards in a list that can be searched, filtered by type, reordered by
 * dragging, and opened in a details screen. Each resume calls reloadList, which fetches the
 * available-equity count and the card list for the current filterType and keyword; the search
 * field, the submit button and the screening popup change those values and reload. Tapping a card
 * either fetches its card numbers into a list popup or opens the details screen directly, and
 * picking a card number in that popup also opens details. The manage button switches drag editing
 * on and off through itemTouchHelper and posts the new order when editing ends. The count label
 * opens a paged history popup, and page is shared by loadCards, that popup's load-more listener
 * and the failure rollback.
 */
package com.lanlazo.shenye.module.main.nfr

import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.api.equitycard.EquityCardRepository
import app.api.equitycard.ShopApi
import app.api.equitycard.UserRepository
import app.equity.TgCardAdapter
import app.format.ToastUtils
import app.popup.ListPopup
import app.popup.EquityCodePopup
import app.popup.EquityTypePopup
import app.popup.SimplePopup
import app.prefs.UserPrefs
import app.ui.adapter.CardListAdapter
import app.adapter2.BaseListAdapter
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityEquityNfrList2Binding
import com.lanlazo.shenye.module.main.card.EquityCardDetailsActivity
import com.lanlazo.shenye.utils.http.bean.BaseListBean
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.CardListSortBean
import com.lanlazo.shenye.utils.http.bean.CardNoBean
import com.lanlazo.shenye.utils.http.bean.IssueTypeBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.TGCardBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import app.card2.CardNoAdapter
import thread.ThreadUtils
import router.Router
import log.Logger
import app.keyboard.KeyboardUtils
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap

/**
 * Acts as the item click listener of the history popup adapter, which showHistoryPopup registers,
 * so onItemClick handles taps on available-equity rows.
 */
class EquityNFRListActivity2 : BaseActivity<ActivityEquityNfrList2Binding>(),
    ItemClickListener<TGCardBean?> {

    // --- Adapters ---
    private var listAdapter: CardListAdapter? = null
    /**
     * Created together with historyPopup the first time that popup is shown; until then it is null
     * and every call made through it is skipped.
     */
    private var historyLoader: TgCardAdapter? = null

    // --- Popups (Dialogs) ---
    private var historyPopup: EquityCodePopup? = null
    /**
     * Each popup is built on first use and then reused, so later calls only refresh its content.
     */
    private var cardNoPopup: ListPopup? = null
    private var guidePopup: SimplePopup? = null
    private var screeningPopup: EquityTypePopup? = null

    // --- Drag State ---
    private var selectedPosition = 0
    /**
     * Holds the row last enlarged by a drag, so its scale can be set back when the drag ends.
     */
    private var draggedHolder: RecyclerView.ViewHolder? = null

    // --- Data State ---
    private var filterType: String = "-1"
    /**
     * Updated only when a search is submitted, not on every edit of the field.
     */
    private var keyword: String = ""
    /**
     * One-based page of the history popup. Load-more raises it, a tap on the count label resets it
     * to 1, and a failed later page lowers it again.
     */
    private var page = 1

    companion object {
        fun launch() {
            // Opens this screen through Router with an empty parameter map.
            Router.open(EquityNFRListActivity2::class.java, HashMap<String, String>())
        }

        fun start() = launch()
    }

    override fun onResume() {
        super.onResume()
        // The count and the list are fetched again every time the screen returns to the
        // foreground.
        reloadList()
    }

    override fun initView() {
        // itemTouchHelper is a property that is created with the activity, so the manage listener
        // can use it before setupAdapter runs.
        setupListeners()
        setupAdapter()
    }

    // region Listeners Setup

    private fun setupListeners() {
        // 1. Submit Search
        binding.submit.setOnClickListener { view ->
            KeyboardUtils.hideSoftInput(this, view)
            binding.search.clearFocus()
            // Focus is cleared before the text is read, so the field stops editing and the keyword
            // is taken from what was typed.
            keyword = binding.search.text.toString()
            reloadList()
        }

        // 2. Search Input (IME)
        binding.search.setOnKeyListener { view, keyCode, event ->
            if (event.action == KeyEvent.ACTION_UP &&
                (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)
            ) {
                KeyboardUtils.hideSoftInput(this, view)
                keyword = binding.search.text.toString()
                reloadList()
            }
            // Only ACTION_UP is handled, so each key press searches once. Returning false leaves
            // the key to the view's default handling.
            false
        }

        // 3. Screening
        binding.screening.setOnClickListener { view ->
            showScreeningPopup()
        }

        // 4. Current Equity / History
        binding.currentEquityNum.setOnClickListener {
            // Page goes back to 1 so that showHistoryPopup replaces the popup's items instead of
            // appending to them.
            page = 1
            loadCards()
        }

        // 5. Edit / Save Toggle
        binding.manager.setOnClickListener {
            // The button's own text holds the edit state: "管理" means not editing, and any other
            // text means editing. The literals set here and in saveCardOrder must stay in step.
            if (binding.manager.text.toString() == "管理") {
                // A user who is not logged in gets the guide popup, but edit mode is still
                // entered.
                if (!UserPrefs.isLoggedIn()) {
                    showGuidePopup()
                }
                binding.manager.text = "保存"
                itemTouchHelper.attachToRecyclerView(binding.recyclerView)
            } else {
                // Dragging is turned off before the order is sent. The failure handler in
                // saveCardOrder sets the text back to "保存" and turns dragging on again.
                itemTouchHelper.attachToRecyclerView(null)
                saveCardOrder()
                binding.manager.text = "管理"
            }
        }
    }

    // endregion

    // region Adapter & Drag Setup

    private fun setupAdapter() {
        // The recycler view takes its layout manager and scroll listener from the adapter, so both
        // belong to the adapter.
        listAdapter = CardListAdapter(this, LinearLayoutManager(this), true)
        binding.recyclerView.addOnScrollListener(listAdapter!!.scrollListener)
        binding.recyclerView.layoutManager = listAdapter!!.layoutManager
        binding.recyclerView.adapter = listAdapter
        listAdapter?.activity = this
        // The list starts empty with no load-more; the reloadList call in onResume fills it.
        listAdapter?.setHasMore(false)
        listAdapter?.setItems(null)

        listAdapter?.setClickListener(ItemClickListener { bean, position, mode ->
            selectedPosition = position
            // Mode 0 fetches the card's numbers and shows them in a popup; any other mode opens
            // the details screen at once.
            if (mode == 0) {
                loadCardNos(bean.id, bean.cardName, bean.equityIssueStatus)
            } else {
                // With more than one card, details receives an entry for every card in display
                // order plus the tapped position. A type of "2" maps to an empty issue type and
                // any other type maps to "1"; for example, types ["1","2"] give ["1",""].
                if (listAdapter?.items?.size!! > 1) {
                    val position4CardNoList = ArrayList<IssueTypeBean>()
                    listAdapter?.items?.forEach { data ->
                        position4CardNoList.add(
                            IssueTypeBean(
                                data.customerCardId,
                                if (data.type == "2") "" else "1"
                            )
                        )
                    }
                    EquityCardDetailsActivity.Navigator.startByPosition(
                        position4CardNoList,
                        position
                    )
                } else {
                    // The single-card path uses the same mapping, written the other way round:
                    // type "2" gives an empty string, and anything else gives "1".
                    EquityCardDetailsActivity.Navigator.startByIssueType(
                        bean.customerCardId,
                        if (bean.type != "2") "1" else ""
                    )
                }
            }
        })
    }

    private val itemTouchHelper =
        ItemTouchHelper(object : ItemTouchHelper.Callback() {
            override fun getMovementFlags(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder
            ): Int {
                // Rows can only be dragged up and down; the swipe flags are 0, so onSwiped is
                // never needed.
                return makeMovementFlags(
                    ItemTouchHelper.UP or ItemTouchHelper.DOWN, 0
                )
            }

            override fun onMove(
                recyclerView: RecyclerView,
                viewHolder: RecyclerView.ViewHolder,
                target: RecyclerView.ViewHolder
            ): Boolean {
                val fromPosition = viewHolder.adapterPosition
                val toPosition = target.adapterPosition
                // The swap happens only when the target lies inside the items list; otherwise
                // nothing moves, though true is still returned.
                if (toPosition < listAdapter!!.items!!.size) {
                    // The backing list is swapped before the view is told of the move, so the
                    // adapter's items always match the on-screen order that saveCardOrder reads.
                    Collections.swap(listAdapter!!.items, fromPosition, toPosition)
                    listAdapter?.notifyItemMoved(fromPosition, toPosition)
                }
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
                // No swipe action
            }

            override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
                super.onSelectedChanged(viewHolder, actionState)
                Logger.log("actionState:$actionState")
                Logger.log("viewHolder:${viewHolder?.adapterPosition}")

                // Reset previous dragged item
                if (actionState == ItemTouchHelper.ACTION_STATE_IDLE && draggedHolder != null) {
                    draggedHolder!!.itemView.scaleX = 1.0f
                    draggedHolder!!.itemView.scaleY = 1.0f
                    listAdapter?.notifyDataSetChanged()
                }

                // Animate selected item
                if (actionState == ItemTouchHelper.ACTION_STATE_DRAG && viewHolder != null) {
                    draggedHolder = viewHolder
                    viewHolder.itemView.scaleX = 1.05f
                    viewHolder.itemView.scaleY = 1.05f
                }
            }
        })

    // endregion

    // region Business Logic

    /**
     * Reloads the equity count and the card list for the current filter and keyword
     */
    private fun reloadList() {
        loadEquityCount()
        // The count request and the list request are sent together and answer independently, in
        // any order.
        EquityCardRepository().fetchCustomerCardList(object :
            OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    bean?.let {
                        // The result is cast without a check; a null result leaves the current
                        // list untouched.
                        val list = it.result as List<CardBean>?
                        list?.let { dataList ->
                            listAdapter?.setItems(dataList)
                            // The manage button is hidden when there are no cards, so editing
                            // cannot start on an empty list.
                            if (dataList.isNotEmpty()) {
                                binding.manager.visibility = View.VISIBLE
                            } else {
                                binding.manager.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
                // On failure the list keeps whatever it showed before.
                ThreadUtils.runOnUiThread { }
            }
        }, filterType, keyword)
    }

    private fun loadEquityCount() {
        ShopApi().getWalletEquityCardCount(object : OnHttpResponseListener<Int?> {
            override fun onSuccess(bean: ResponseDataBean<Int?>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        val result = bean.result
                        if (result != null) {
                            val intValue = result
                            // For example, a count of 3 shows "可用权益：3". A count of 0 hides the
                            // label, and with it the way into the history popup.
                            binding.currentEquityNum.text = "可用权益：$intValue"

                            if (intValue > 0) {
                                binding.currentEquityNum.visibility = View.VISIBLE
                            } else {
                                binding.currentEquityNum.visibility = View.GONE
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Int?>?) {
                // Nothing to do on failure
            }
        })
    }

    private fun loadCardNos(cardId: String?, cardName: String, issueStatus: String) {
        EquityCardRepository().fetchCardNoList(object :
            OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        // The popup opens whenever the result is not null, even when the list is
                        // empty.
                        val list = bean.result as List<CardNoBean>?
                        list?.let {
                            showCardNoPopup(list, cardName, issueStatus)
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread { }
            }
        }, cardId.orEmpty())
    }

    /**
     * Saves the order of cards to the server
     */
    private fun saveCardOrder() {
        // Sort numbers start at 1 and follow the current adapter order; for example, items [A, B,
        // C] after a drag give (A,1), (B,2), (C,3).
        val sortList = ArrayList<CardListSortBean>()
        listAdapter?.items?.forEachIndexed { index, bean ->
            sortList.add(CardListSortBean(bean.id, index + 1))
        }

        // The loading indicator stays up until either callback hides it.
        helper.showLoading()
        UserRepository().setCardListSort(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    bean?.let {
                        if (it.isSuccessful) {
                            itemTouchHelper.attachToRecyclerView(null)
                            ToastUtils.showToast("保存成功")
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    // Not saved: back to edit mode, with the order as dragged, so it can be saved again.
                    binding.manager.text = "保存"
                    itemTouchHelper.attachToRecyclerView(binding.recyclerView)
                }
            }
        }, sortList)
    }

    // endregion

    // region Popups

    private fun showCardNoPopup(list: List<CardNoBean>, title: String, issueStatus: String) {
        // The popup is built once, but its title, status visibility and a new CardNoAdapter are
        // set on every call.
        if (cardNoPopup == null) {
            cardNoPopup = ListPopup(this, R.layout.pop_card_no)
        }
        cardNoPopup?.titleText!!.text = title

        // An issue status of "2" hides the status view; the same value becomes the adapter's mode.
        if (issueStatus == "2") {
            cardNoPopup?.statusView!!.visibility = View.GONE
        } else {
            cardNoPopup?.statusView!!.visibility = View.VISIBLE
        }

        // Setup RecyclerView
        cardNoPopup?.let { popup ->
            val adapter = CardNoAdapter(this, list.toMutableList(), R.layout.item_card_no)
            adapter.mode = issueStatus
            popup.recyclerView.adapter = adapter
            adapter.itemClickListener = (ItemClickListener { bean, position, mode ->
                cardNoPopup?.dismiss()

                // bean here is the chosen card number; selectedPosition is the main-list row whose
                // numbers were shown, and it is passed with the list of every card.
                if (listAdapter?.items?.size!! > 1) {
                    val position4CardNoList = ArrayList<IssueTypeBean>()
                    listAdapter?.items?.forEach { data ->
                        position4CardNoList.add(
                            IssueTypeBean(
                                data.customerCardId,
                                if (data.type == "2") "" else "1"
                            )
                        )
                    }
                    EquityCardDetailsActivity.Navigator.startByIdList(
                        bean.id,
                        position4CardNoList,
                        selectedPosition
                    )
                } else {

                    // With a single card, items[0] is that card, so its type decides the issue
                    // type.
                    EquityCardDetailsActivity.Navigator.startByIssueType(
                        listAdapter?.items!![0].customerCardId,
                        if (listAdapter?.items!![0].type != "2") "1" else ""
                    )
                }
            })
        }

        // If the popup is already visible, it keeps showing with the refreshed content.
        if (!cardNoPopup!!.isShowing) {
            cardNoPopup!!.showAtAnchor(window.decorView, Gravity.CENTER)
        }
    }

    override fun onItemClick(bean: TGCardBean?, position: Int, mode: Int) {
        // In this mapping only type "1" gives "1", and every other type gives an empty string,
        // unlike the main list, where only "2" gives an empty string.
        EquityCardDetailsActivity.Navigator.startByIssueType(
            bean!!.id,
            if (bean.type == "1") "1" else ""
        )
        historyPopup?.dismiss()
    }

    /**
     * Loads the current page of available equity cards into the history popup
     */
    private fun loadCards() {
        ShopApi().getWalletEquityCardList(object :
            OnHttpResponseListener<BaseListBean<TGCardBean>> {

            override fun onSuccess(bean: ResponseDataBean<BaseListBean<TGCardBean>>?) {
                ThreadUtils.runOnUiThread {
                    if (bean != null) {
                        bean.result?.let {
                            val list = it.records
                            list?.let {
                                // A page of at least 10 records allows another load; for example,
                                // 10 records allow more and 7 do not.
                                historyLoader?.setHasMore(list.size >= 10)
                                showHistoryPopup(list)
                            }
                        }
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<BaseListBean<TGCardBean>>?) {
                ThreadUtils.runOnUiThread {
                    // Only a failed first page clears the history popup list; a failed later page
                    // leaves the list as it is and steps page back.
                    if (page == 1) {
                        historyLoader?.setItems(null)
                    } else {
                        page--
                    }
                }
            }
        }, page)
    }

    private fun showHistoryPopup(list: List<TGCardBean>) {
        // The popup and its adapter are built together once. Load-more raises page and fetches
        // again, and row taps reach this activity's onItemClick.
        if (historyPopup == null) {
            historyPopup = EquityCodePopup(this, R.layout.pop_equity_history)
            historyLoader = TgCardAdapter(this, LinearLayoutManager(this), true)
            historyPopup?.recyclerView?.addOnScrollListener(historyLoader!!.scrollListener)
            historyPopup?.recyclerView?.layoutManager = historyLoader!!.layoutManager
            historyPopup?.recyclerView?.adapter = historyLoader
            historyLoader?.setHasMore(false)
            historyLoader?.setOnLoadMoreListener(object : BaseListAdapter.ItemActionListener {
                override fun onLoadMore() {
                    page++
                    loadCards()
                }
            })
            historyLoader?.setItemClickListener(this)
        }
        // Page 1 replaces the items; a later page appends only when it brought records.
        if (page == 1) {
            historyLoader?.setItems(list)
        } else {
            if (list.isNotEmpty()) {
                historyLoader?.addItems(list)
            }
        }
        historyPopup?.tvTitle?.text = "可用权益"
        if (!historyPopup!!.isShowing) {
            historyPopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    private fun showGuidePopup() {
        if (guidePopup == null) {
            guidePopup =
                SimplePopup(this, R.layout.pop_me_first)
            // Closing the guide in any way records through UserPrefs that it has been shown.
            guidePopup!!.setOnDismissListener { onGuideDismissed() }
        }
        if (!guidePopup!!.isShowing) {
            guidePopup!!.showAt(window.decorView, Gravity.CENTER)
        }
    }

    private fun onGuideDismissed() {
        UserPrefs.setGuideShown(true)
    }

    private fun showScreeningPopup() {
        if (screeningPopup == null) {
            screeningPopup = EquityTypePopup(this)
            screeningPopup?.setListener(object : EquityTypePopup.OnTypeSelectListener {
                // A new type is stored and the list reloads, and the current keyword is kept.
                override fun onTypeSelected(type: String) {
                    filterType = type
                    reloadList()
                }
            })
        }
        // The current filter is highlighted each time the popup opens; the first time it is "-1".
        screeningPopup?.highlightType(filterType)
        // The popup is anchored below the screening button.
        if (!screeningPopup?.isShowing!!) {
            screeningPopup?.showAt(binding.screening, Gravity.BOTTOM)
        }
    }

    // endregion
}
