/*
 * Binds a list of shop records into rows of a RecyclerView, with an optional empty-state row
 * supplied by the base list adapter when hasEmpty is set. onCreateHolder picks the empty layout or
 * the shop row layout by view type. onBindHolder fills the shop row from data[position]. Taps go
 * through the companion's onShopClick, which either hands the record to the registered
 * ItemClickListener or opens the shop detail screen. Tag and background colors arrive as strings
 * and are parsed inline, and the product block is shown or hidden depending on the runtime type of
 * productDTO.
 */
package app.card.list

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import holder.EmptyViewHolder
import app.listener.ItemClickListener
import app.adapter2.BaseListAdapter
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.xuexiang.xui.utils.DensityUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.module.main.paradise.ParadiseShop4Activity
import com.lanlazo.shenye.utils.http.bean.ParadiseShopBean
import com.lanlazo.shenye.utils.http.bean.ProductDTOBean
import app.format.BoxUtils
import app.format.PriceFormatter

/**
 * hs reaches hasEmpty through init rather than the base constructor, which always receives false
 * here.
 */
class ParadiseShopAdapter(context: Context, layoutManager: RecyclerView.LayoutManager, hs: Boolean) :
    BaseListAdapter<ParadiseShopBean>(context, layoutManager, false) {
    /**
     * Only records whose type is "2" reach this listener; taps on other records open the detail
     * screen directly.
     */
    fun setListener(listener: ItemClickListener<ParadiseShopBean>?) {
        this.listener = listener
    }

    var activity: Activity? = null

    init {
        this.hasEmpty = hs
    }

    @SuppressLint("SetTextI18n")
    override fun onBindHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is EmptyViewHolder) {
            // The empty view is pushed down by 100 units converted through DensityUtils.dp2px before display.
            holder.itemView.setPadding(0, DensityUtils.dp2px(100f), 0, 0)
            return
        }
        // Any holder that is not the empty one is taken to come from onCreateHolder's shop branch,
        // so this cast holds only while the two view types stay in step.
        val shopHolder = holder as ParadiseShopHolder
        val bean = data[position]
        // The lambda captures bean and position at bind time, so a tap reports the position the
        // row had when it was last bound.
        shopHolder.itemView.setOnClickListener { v -> onShopClick(bean, this, position, v) }
        Glide.with(context).load(bean.logo).into(shopHolder.icon)
        shopHolder.tag.text = bean.industryName

        // Colors longer than 7 chars are parsed as r,g,b,a after a 5-char prefix
        if(bean.tagColor.isNotEmpty()){
            if (bean.tagColor.length > 7) {
                val nTextColor = bean.tagColor.substring(5,bean.tagColor.length-1)
                val nTextColorArr = nTextColor.split(",")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    shopHolder.tag.setTextColor(
                        Color.argb(
                            (nTextColorArr[3].trim().toFloat() * 255).toInt(),
                            nTextColorArr[0].trim().toInt(),
                            nTextColorArr[1].trim().toInt(),
                            nTextColorArr[2].trim().toInt()
                        )
                    )
                }
            }
        }else{
            shopHolder.tag.setTextColor(Color.parseColor("#623BFF"))
        }
        // Same parsing as the tag color, but the result tints the bgTag image through a color
        // filter instead of setting a text color.
        if(bean.bgColor.isNotEmpty()){
            if (bean.bgColor.length > 7) {
                val nTextColor = bean.bgColor.substring(5,bean.bgColor.length-1)
                val nTextColorArr = nTextColor.split(",")
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    shopHolder.bgTag.setColorFilter(
                        Color.argb(
                            (nTextColorArr[3].trim().toFloat() * 255).toInt(),
                            nTextColorArr[0].trim().toInt(),
                            nTextColorArr[1].trim().toInt(),
                            nTextColorArr[2].trim().toInt()
                        )
                    )
                }
            }
        }else{
            shopHolder.bgTag.setColorFilter(Color.parseColor("#50EFF3FF"))
        }

        shopHolder.title.text = bean.shortName
        shopHolder.tag.visibility =
            if (bean.industryName.isNotEmpty()) View.VISIBLE else View.GONE
        // shenyeShopTagType and bonus are compared as strings, so only the exact text "2" shows
        // each icon.
        shopHolder.gold.visibility =
            if (bean.shenyeShopTagType == "2") View.VISIBLE else View.GONE
        shopHolder.jiang.visibility =
            if (bean.bonus == "2") View.VISIBLE else View.GONE

        shopHolder.distance.text =
            if (bean.distance.isNotEmpty()) BoxUtils.formatDistance(bean.distance.toDouble(), 1) else ""
        shopHolder.address.text = bean.address
        shopHolder.time.text = bean.businessTime

        // This visibility stands only when productDTO is null, because both branches below
        // overwrite it.
        shopHolder.view2.visibility = if (bean.customerAward.isNotEmpty()) View.VISIBLE else View.GONE

        // productDTO is untyped: a String value hides the whole product block, with viewLayout
        // kept INVISIBLE so it still takes its space, while any other object shows it. When
        // productDTO is null none of these views is touched, so they keep the visibility from the
        // record the row last showed.
        if (bean.productDTO != null) {
            if (bean.productDTO is String) {
                shopHolder.bonus.visibility = View.GONE
                shopHolder.view2.visibility = View.GONE
                shopHolder.earnings.visibility = View.GONE
                shopHolder.view1.visibility = View.GONE
                shopHolder.viewLayout.visibility = View.INVISIBLE
            } else {
                shopHolder.bonus.visibility = View.VISIBLE
                shopHolder.view2.visibility = View.VISIBLE
                shopHolder.earnings.visibility = View.VISIBLE
                shopHolder.view1.visibility = View.VISIBLE
                shopHolder.viewLayout.visibility = View.VISIBLE

                // Serializing the value back to JSON and parsing it as ProductDTOBean turns
                // whatever shape Gson produced for the untyped field, such as a map, into the
                // typed bean.
                val jsProduct = Gson().toJson(bean.productDTO)
                val product = Gson().fromJson<ProductDTOBean>(jsProduct, ProductDTOBean::class.java)
                shopHolder.bonus.text = "¥" + PriceFormatter.format(product.productPrice.toDouble())
                shopHolder.earnings.text = product.productName
            }
        }
    }

    /**
     * emptyViewType comes from the base adapter, which decides when the empty row appears.
     */
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == emptyViewType) {
            val root = inflater.inflate(R.layout.item_empty_xiao, parent, false)
            return EmptyViewHolder(root, -1, R.string.no_data)
        }
        val root = inflater.inflate(R.layout.item_paradise, parent, false)
        return ParadiseShopHolder(root)
    }

    /**
     * Each view is looked up once per holder and reused on every bind.
     */
    inner class ParadiseShopHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(com.lanlazo.shenye.R.id.icon)
        val gold: ImageView = view.findViewById(R.id.gold)
        val bgTag: ImageView = view.findViewById(R.id.bgTag)
        val jackpot: TextView = view.findViewById(R.id.jackpot)
        val tag: TextView = view.findViewById(R.id.tag)
        val title: TextView = view.findViewById(com.lanlazo.shenye.R.id.title)
        val distance: TextView = view.findViewById(R.id.distance)
        val time: TextView = view.findViewById(com.lanlazo.shenye.R.id.time)
        val address: TextView = view.findViewById(R.id.address)
        val phone: TextView = view.findViewById(R.id.phone)
        val bonus: TextView = view.findViewById(R.id.bonus)
        val earnings: TextView = view.findViewById(R.id.earnings)
        val view1: View = view.findViewById(R.id.view1)
        val view2: View = view.findViewById(R.id.view2)
        val jiang: View = view.findViewById(R.id.jiang)
        val viewLayout: View = view.findViewById(R.id.view_layout_xiaofeisongfen)
        val coin: TextView = view.findViewById(R.id.tvCoin)

    }

    private var listener: ItemClickListener<ParadiseShopBean>? = null

    companion object {
        /**
         * Being in the companion, it has no outer instance, so the adapter is passed in to read
         * its private listener. Type "2" forwards the record with action code 0 and does nothing
         * if no listener is set; every other type starts ParadiseShop4Activity with the record's
         * id.
         */
        private fun onShopClick(
            bean: ParadiseShopBean,
            adapter: ParadiseShopAdapter,
            position: Int,
            v: View
        ) {
            if (bean.type == "2") {
                adapter.listener?.onItemClick(bean, position, 0)
            } else {
                ParadiseShop4Activity.start(bean.id)
            }
        }
    }
}
