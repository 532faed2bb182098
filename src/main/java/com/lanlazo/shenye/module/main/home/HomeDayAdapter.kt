/*
 * Binds each DayBean row to a ComposeView that renders HomeDay and forwards taps from it to an
 * optional click listener. Until setListener is called, taps are ignored because the listener is
 * null.
 */
package com.lanlazo.shenye.module.main.home

import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.item.HomeDay
import com.lanlazo.shenye.utils.http.bean.DayBean
import app.listener.ItemClickListener

class HomeDayAdapter(context: Context, data: List<DayBean>, layoutResId: Int) :
    BaseAdapter<DayBean>(context, data, layoutResId) {

    private var listener: ItemClickListener<DayBean>? = null

    fun setListener(listener: ItemClickListener<DayBean>) { this.listener = listener }

    override fun convert(holder: BaseHistoryViewHolder, bean: DayBean, position: Int) {

        // The cast throws ClassCastException if the view with the composeView id in the row layout
        // is not a ComposeView.
        val cv = holder.getView(R.id.composeView) as ComposeView

        cv.setContent {

            HomeDay(bean) {
                // Passes the position captured when this row was bound, and always 0 as the third
                // argument.
                listener?.onClick(bean, position, 0)
            }
        }
    }

}
