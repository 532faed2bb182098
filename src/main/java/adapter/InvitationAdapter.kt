/*
 * Shows the friends the user has invited, each as an avatar, a name and an invite time, on the
 * RecyclerView list base from app.adapter2. Kotlin gives that explicit import priority over the
 * same-named ListView adapter in this package. When the base asks for its empty view type, a
 * placeholder row is built instead of an invitation row. Binding skips that placeholder and fills
 * invitation rows from dataList by position.
 */
package adapter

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
import com.lanlazo.shenye.utils.http.bean.CurrentInviteBean
import holder.EmptyViewHolder

/**
 * 我邀请的好友：头像、昵称、邀请时间
 */
class InvitationAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, showEmpty: Boolean) :
    BaseListAdapter<CurrentInviteBean>(context, layoutManager, false) {

    private var activity: Activity? = null

    init {
        // The base is always built with false, and the caller's flag is written to showEmpty here,
        // once construction has reached the init block.
        this.showEmpty = showEmpty
    }

    fun attach(activity: Activity?) {
        this.activity = activity
    }

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // The empty row uses the shared item_empty layout with this screen's own picture and text.
        if (viewType == emptyViewType) {
            val view = inflater.inflate(R.layout.item_empty, parent, false)
            return EmptyViewHolder(view, R.drawable.ic_bg_empty, R.string.no_data_record)
        }
        return InvitationViewHolder(inflater.inflate(R.layout.item_invitation, parent, false))
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The placeholder row has no data to bind, so the method returns before dataList is
        // indexed.
        if (holder is EmptyViewHolder) return
        val bean = dataList[position]
        val invitationHolder = holder as InvitationViewHolder
        // Glide shows ic_default_user when the avatar cannot be loaded, for example when img is
        // null or the request fails.
        Glide.with(context).load(bean.img).error(R.drawable.ic_default_user).into(invitationHolder.head)
        invitationHolder.name.text = bean.customerName
        invitationHolder.time.text = bean.createTime
    }

    inner class InvitationViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val head: ImageView = view.findViewById(R.id.head)
        val name: TextView = view.findViewById(R.id.name)
        val time: TextView = view.findViewById(R.id.time)
    }
}
