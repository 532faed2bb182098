/*
 * Caches the views of an item_platform_coconut row that PlatformCouponAdapter binds; hintRule is
 * the tap target that shows or hides rule, and submit carries the row's action.
 */
package app.coupon2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlazo.shenye.R

class PlatformCouponViewHolder(view: View): RecyclerView.ViewHolder(view){
    val cover: ImageView = view.findViewById(
        R.id.cover)
    val title: TextView = view.findViewById(
        R.id.title)
    val value: TextView = view.findViewById(R.id.value)
    val time: TextView = view.findViewById(R.id.time)

    val submit: TextView = view.findViewById(R.id.submit)


    val hintRule: TextView = view.findViewById(R.id.hintRule)
    val rule: TextView = view.findViewById(R.id.rule)
}
