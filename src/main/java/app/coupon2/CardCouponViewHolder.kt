/*
 * Looks up every view of an item_exchange_coconut row that CardCouponAdapter fills or hides, once
 * when the holder is created, so binding a recycled row needs no further lookups. Each field is
 * non-null, so a layout lacking one of these ids fails with a NullPointerException at
 * construction.
 */
package app.coupon2

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanlazo.shenye.R

class CardCouponViewHolder(view: View): RecyclerView.ViewHolder(view){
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
    /**
     * code and copy are looked up here, but CardCouponAdapter only ever hides them.
     */
    val code: TextView = view.findViewById(
        R.id.code)
    val copy: ImageView = view.findViewById(
        R.id.copy)
    val cardNo: TextView = view.findViewById(
        R.id.cardNo)
    val cardPsw: TextView = view.findViewById(
        R.id.cardPsw)
    val cardTime: TextView = view.findViewById(
        R.id.cardTime)
}
