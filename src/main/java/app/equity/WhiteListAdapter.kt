/*
 * Binds each WhiteBean's name and phone into the row's name and phone text views, using the layout
 * given to the constructor, with no click handling.
 */
package app.equity

import android.content.Context
import androidx.compose.runtime.internal.StabilityInferred
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.WhiteBean

@StabilityInferred(parameters = 0)
class WhiteListAdapter(
    context: Context, data: List<WhiteBean>, itemViewLayout: Int
) : app.adapter.BaseAdapter<WhiteBean>(context, data, itemViewLayout) {


    override fun convert(holder: app.adapter.BaseHistoryViewHolder, model: WhiteBean, i: Int) {
        holder.setText(R.id.name, model.name)
        holder.setText(R.id.phone, model.phone)
    }
}
