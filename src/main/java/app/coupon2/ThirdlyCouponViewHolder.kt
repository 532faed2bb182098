/*
 * Looks up the eight views of an item_exchange_coconut row that ThirdlyCouponAdapter fills, once
 * per created holder. It reads the same ids as CardCouponViewHolder except the code, copy and card
 * rows, which this holder never touches.
 */
package app.coupon2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlazo.shenye.R

class ThirdlyCouponViewHolder(view: View): RecyclerView.ViewHolder(view){
    val cover: ImageView = view.findViewById(
        R.id.cover)
    val orderNo: TextView = view.findViewById(
        R.id.orderNo)
    val state: TextView = view.findViewById(
        R.id.state)
    val title: TextView = view.findViewById(
        R.id.title)
    val phone: TextView = view.findViewById(
        R.id.phone)
    val money: TextView = view.findViewById(
        R.id.money)
    val value: TextView = view.findViewById(
        R.id.value)
    val time: TextView = view.findViewById(
        R.id.time)

}
