/*
 * Shows a list of image URL strings. BaseAdapter calls convert for each row, and convert loads
 * that row's string into the R.id.image view through Glide.
 */
package app.card.list

import android.content.Context
import android.widget.ImageView
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R

class ImageListAdapter(context: Context, data: MutableList<String>, layoutId: Int) :
    BaseAdapter<String>(context, data, layoutId) {
    override fun convert(holder: BaseHistoryViewHolder, s: String, position: Int) {
        val image = holder.getView<ImageView>(R.id.image)
        Glide.with(mContext)
            .load(s)
            .into(image)
    }
}
