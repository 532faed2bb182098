/*
 * Shows notifications in a RecyclerView, drawing each row with a Compose NotifyItem inside a
 * ComposeView, plus an empty-state row when the base adapter asks for one. A row click goes to the
 * listener field with the row's item, its position and type 0.
 */
package com.lanlazo.shenye.module.main.notify

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.NotifyBean
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

/**
 * The pageable flag sets showEmpty and is not passed on; the base class always receives false.
 */
class NotifyAdapter(context: Context, manager: RecyclerView.LayoutManager, pageable: Boolean) :
    BaseListAdapter<NotifyBean>(context, manager, false) {
    private var activity: Activity? = null
    var listener: ItemClickListener<NotifyBean>? = null

    init {
        this.showEmpty = pageable
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) return
        // Only EmptyViewHolder and ComposeHolder are created below, so any other holder type
        // reaching this line would fail the cast.
        val composeHolder = holder as ComposeHolder
        val item = getData()[position]
        // Each bind replaces the composition's content, so a recycled holder shows the new item.
        // The click lambda keeps the position as it was at bind time.
        composeHolder.composeView.setContent {
            com.lanlazo.shenye.module.item.NotifyItem(
                item
            ) {
                listener?.onItemClick(item, position, 0)
            }
        }
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == BaseListAdapter.VIEW_TYPE_EMPTY) {
            val view =
                inflater.inflate(R.layout.item_empty, parent, false)
            return EmptyViewHolder(view, R.drawable.ic_bg_empty_notify, R.string.no_data_msg)
        }
        val view =
            inflater.inflate(R.layout.item_compose, parent, false)
        return ComposeHolder(view)
    }

    inner class ComposeHolder(view: View) : RecyclerView.ViewHolder(view) {
        val composeView = view.findViewById<ComposeView>(R.id.composeView).apply {
            // The composition survives detach and recycling and is disposed only when the view
            // tree's lifecycle owner is destroyed.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed
            )
        }
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }
}
