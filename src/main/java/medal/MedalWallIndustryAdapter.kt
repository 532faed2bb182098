/*
 * Binds an industry group. The group holds a nested MedalAdapter built from its medalList and
 * shows the name, the total contribution, the contribution and a bonus line. Details taps inside
 * the nested adapter are forwarded through medalClickListener with their id, position and type
 * unchanged. A tap on the bonus line reports the whole bean to itemClickListener with type 0.
 */
package medal

import android.content.Context
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.format.PriceFormatter
import app.listener.ItemClickListener
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.MedalWallIndustryBean
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder

@Suppress("DEPRECATION")
class MedalWallIndustryAdapter(context: Context, data: List<MedalWallIndustryBean>, layoutId: Int) :
    BaseAdapter<MedalWallIndustryBean>(context, data, layoutId) {


    override fun bindItem(
        holder: BaseHistoryViewHolder,
        bean: MedalWallIndustryBean,
        i: Int
    ) {
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView)
        val ferulaAdapter = MedalAdapter(mContext, bean.medalList, R.layout.item_medal_wall_medal)
        // The lambda reads medalClickListener when the tap happens, so it can be assigned after
        // rows are bound.
        ferulaAdapter.detailsClickListener = ItemClickListener<String> { details, position, type ->
            medalClickListener?.onItemClick(details, position, type)
        }
        recyclerView.adapter = ferulaAdapter


        holder.setText(R.id.name, bean.name)
        holder.setText(R.id.totalContribution, "累计贡献点：${bean.totalContribution}")
        holder.setText(R.id.contribution, "贡献点：${bean.contribution}")
        // isTrade 0 gives "行业加成" and any other value gives "勋章加成". stimulateMax 1 appends "(MAX)".
        // For example, isTrade 0 with stimulateMax 1 gives "行业加成：+" plus the formatted stimulate,
        // then "%(MAX)".
        val text = (if (bean.isTrade == 0) "行业加成" else "勋章加成") + "：+" + PriceFormatter.format(bean.stimulate) + "%" + if (bean.stimulateMax == 1) "(MAX)" else ""
        holder.setText(R.id.stimulate, text)
        holder.getView<TextView>(R.id.stimulate)
            .setOnClickListener {
                itemClickListener?.onItemClick(bean, i, 0)
            }
    }

    /**
     * A null listener means taps on the bonus line are ignored.
     */
    var itemClickListener: ItemClickListener<MedalWallIndustryBean>? = null
    var medalClickListener: ItemClickListener<String>? = null
}
