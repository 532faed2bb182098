/*
 * Lists followed entries, drawing each row with the FocusItem composable inside a ComposeView and
 * using a placeholder row for the empty state. The constructor's enabled flag is copied into the
 * inherited showEmpty field, and BaseListAdapter supplies the item list, the layout manager and
 * the view types. The stored callback and activity are set from outside through their setters.
 */
package com.lanlazo.shenye.module.main.focus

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
import com.lanlazo.shenye.module.item.FocusItem
import com.lanlazo.shenye.utils.http.bean.FocusBean
import app.adapter2.BaseListAdapter
import holder.EmptyViewHolder

class FocusAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, enabled: Boolean) :
    BaseListAdapter<FocusBean>(context, layoutManager, false) {

    private var callback: ItemClickListener<FocusBean>? = null
    private var activity: Activity? = null

    init {
        this.showEmpty = enabled
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity
    }

    fun setCallback(callback: ItemClickListener<FocusBean>?) {
        this.callback = callback
    }

    /**
     * Only emptyViewType gets the placeholder holder, built with the focus-specific empty drawable
     * and no-data text; every other view type is inflated as a compose row.
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return if (viewType == emptyViewType) {
            val emptyView: View = mInflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(emptyView, R.drawable.ic_bg_empty_focus, R.string.no_data_focus)
        } else {
            val view = mInflater.inflate(R.layout.item_compose, parent, false)
            ComposeHolder(view)
        }
    }

    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder needs no binding. Data rows read the bean at the same position from
        // getItems(), so position must index that list.
        if (viewHolder is EmptyViewHolder) return
        val holder = viewHolder as ComposeHolder
        val bean = getItems()[position]
        // setContent replaces the holder's earlier composition, so a recycled holder shows the
        // newly bound bean. The click lambda passed to the row does nothing.
        holder.composeView.setContent {
            FocusItem(bean, {}, position)
        }
    }

    inner class ComposeHolder(view: View) : RecyclerView.ViewHolder(view) {

        val composeView: ComposeView = view.findViewById(R.id.composeView)

        init {
            // The composition is disposed when the lifecycle of the view tree is destroyed, not on
            // each detach, so rows scrolled out and back in keep their composition.
            composeView.setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

    }

}
