/*
 * Binds each help topic's title and a plain-text summary of its HTML content into the rows of the
 * one-layout BaseAdapter, and opens the details screen for that topic when a row is tapped.
 */
package adapters

import android.content.Context
import android.view.View
import androidx.core.text.HtmlCompat
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.help.HelpDetailsActivity
import com.lanlazo.shenye.utils.http.bean.ContentDTOListBean

/**
 * 使用指南列表：问题与描述摘要，点击打开详情
 */
class HelpListAdapter(context: Context, data: List<ContentDTOListBean>, layoutId: Int) :
    BaseAdapter<ContentDTOListBean>(context, data, layoutId) {

    override fun convert(holder: BaseHistoryViewHolder, item: ContentDTOListBean, position: Int) {
        holder.setText(R.id.tvTitle, item.title)
        // The HTML is parsed to styled text, then turned into a String and trimmed, which drops
        // the markup and any whitespace at either end.
        holder.setText(R.id.tvContent, HtmlCompat.fromHtml(item.content, HtmlCompat.FROM_HTML_MODE_LEGACY).toString().trim())
        // Only the last row hides its divider; with three items, position 2 gets GONE and
        // positions 0 and 1 get VISIBLE.
        holder.getView<View>(R.id.viewLine).visibility = if (position == data.size - 1) View.GONE else View.VISIBLE
        holder.setOnClickListener {
            HelpDetailsActivity.launch(item.title, item.id)
        }
    }
}
