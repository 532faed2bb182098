/*
 * Shows a ranked list of InviteRankBean entries, each with avatar, phone and total invite count,
 * plus an empty-state row for emptyViewType. Rank comes from list position alone, so the data must
 * arrive already in rank order. showStartupCards replaces the data and showMoreStartupCards
 * appends a page, both through BaseListAdapter, whose scroll listener is exposed for loading more.
 */
package app.invite.adapter

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.adapter2.BaseListAdapter
import com.bumptech.glide.Glide
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.InviteRankBean
import holder.EmptyViewHolder

class InviteRankAdapter(
    context: Context,
    layoutManager: RecyclerView.LayoutManager,
    isScrollHorizontal: Boolean
):
    BaseListAdapter<InviteRankBean>(context, layoutManager, false) {

    @JvmField
    var activity: Activity? = null

    init {
        // The constructor flag is handed to the base class's showEmpty property rather than kept
        // here.
        showEmpty = isScrollHorizontal
    }

    fun setActivity(activity: Activity?) {
        this.activity = activity;
    }

    /**
     * Takes an untyped list and treats it as InviteRankBean items; because of type erasure this
     * cast does not check the elements themselves.
     */
    @Suppress("UNCHECKED_CAST")
    fun showStartupCards(list: List<*>?) = setData(list as List<InviteRankBean>?)

    @Suppress("UNCHECKED_CAST")
    fun showMoreStartupCards(list: List<*>?) = addData(list as List<InviteRankBean>?)

    fun requireLoadMoreListener() = getScrollListener()

    /**
     * 创建ViewHolder
     *
     * @param parent
     * @param viewType
     * @return
     */
    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        viewHolder = if (viewType == emptyViewType) {
            val view = mInflater.inflate(R.layout.item_empty, parent, false)
            EmptyViewHolder(view, -1,R.string.no_data_record)
        } else {
            val view = mInflater.inflate(R.layout.item_rank, parent, false)
            InviteRankViewHolder(view)
        }
        return viewHolder
    }



    /**
     * 绑定ViewHolder
     *
     * @param viewHolder
     * @param position
     */
    @SuppressLint("SetTextI18n")
    override fun onBindItemViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        if (viewHolder is EmptyViewHolder) {
            return
        }
        val inviteViewholder = viewHolder as InviteRankViewHolder
        val bean = getDataList()[position]

        // Glide loads the avatar URL into the row's ImageView and shows the default user drawable
        // if loading fails.
        Glide.with(mContext)
            .load(bean.avatar)
            .error(R.drawable.ic_default_user)
            .into(inviteViewholder.avatar)

        inviteViewholder.phone.text = bean.phone
        inviteViewholder.number.text = "总邀请："+bean.totalNum
        // Both rank views are hidden first and exactly one is shown again below, so a recycled row
        // never shows a medal and a number together.
        inviteViewholder.rankIcon.visibility = View.GONE
        inviteViewholder.rankText.visibility = View.GONE

        // The first three places get a medal icon, the rest show their number
        if(position <= 2){
            inviteViewholder.rankIcon.visibility = View.VISIBLE
            if(position == 0) inviteViewholder.rankIcon.setImageResource(R.mipmap.ic_rank_1)
            if(position == 1) inviteViewholder.rankIcon.setImageResource(R.mipmap.ic_rank_2)
            if(position == 2) inviteViewholder.rankIcon.setImageResource(R.mipmap.ic_rank_3)
        }else {
            inviteViewholder.rankText.visibility = View.VISIBLE
            // Positions start at zero, so position 3 shows "4"; the rank follows list order, not
            // any value in the bean.
            inviteViewholder.rankText.text = (position+1).toString()
        }

    }


    inner class InviteRankViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val rankIcon: ImageView = view.findViewById(R.id.ivRank)
        val avatar: ImageView = view.findViewById(R.id.head)
        val rankText: TextView = view.findViewById(R.id.rank)
        val phone: TextView = view.findViewById(R.id.phone)
        val number: TextView = view.findViewById(R.id.number)

    }
}
