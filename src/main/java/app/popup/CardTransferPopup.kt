/*
 * Bottom sheet that walks the user through choosing one asset card to transfer, in four steps
 * tracked by step: category (1), name list (2), number list (3) and card detail (4). Tapping one
 * of the two category views sets type and calls queryByCategory. Picking a name calls queryByName,
 * and picking a number calls showCardDetail, which stores the chosen card. Submit dismisses the
 * sheet and hands that card and type to the TransferListener. showAtBottom adds a tagged dimming
 * view to the given parent and dismiss removes it, so showAtBottom must run before dismiss.
 */
package app.popup

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import util.AnimUtils
import app.api.equitycard.UserRepository
import app.card.CardNameAdapter
import app.card.CardNoAdapter
import thread.ThreadUtils
import com.xuexiang.xui.utils.StatusBarUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CardBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus

class CardTransferPopup(context: Context, private val layoutId: Int) :
  PopupWindow(context), View.OnClickListener {

  /**
   * Assigned in init before initContent, because initViews reads this field for the navigation bar
   * height.
   */
  private val context: Context
  private var parent: ViewGroup? = null
  private val colorMask = Color.parseColor("#90000000")
  // 遮罩视图的 tag
  private val tagMask = 2131297095
  /**
   * Holds the current step from 1 to 4. onBackStep reads it to choose the previous screen.
   */
  private var step = 1
  /**
   * Stays 0 until a category is tapped, then becomes 1 or 2. It is sent to the category query and
   * passed to the listener on submit.
   */
  private var type = 0
  private var bean: CardBean? = null
  private var listener: TransferListener? = null

  /**
   * These null initializers sit above the init block. Kotlin runs initializers and init blocks in
   * source order, so moving these declarations below init would reset the views that initViews
   * just found.
   */
  var textName: TextView? = null
  var textDetail: TextView? = null
  var textUse: TextView? = null
  var titleBar: TextView? = null
  var textSubmit: TextView? = null
  var mLlOneStep: View? = null
  var mLlFourStep: View? = null
  var empty: View? = null
  var mRecyclerView: RecyclerView? = null
  var mRecyclerViewTwo: RecyclerView? = null
  var mIvBack: View? = null
  var mTvMsg: TextView? = null
  var mQyzc: View? = null // 权益资产
  var mXzzc: View? = null // 勋章资产

  /**
   * 初始化
   */
  init {
    this.context = context
    initContent(context)
  }

  /**
   * 按资产类型查询资产名称
   */
  private fun queryByCategory() {
    EventBus.getDefault().post("show_dialog")
    // type is sent as the query argument. The result is cast unchecked to a list of CardBean.
    UserRepository().getEquityCardDonationsById(object : OnHttpResponseListener<Any> {
      override fun onFailure(result: ResponseDataBean<Any>?) {
        ThreadUtils.runOnUiThread { EventBus.getDefault().post("dismiss_dialog") }
      }

      override fun onSuccess(result: ResponseDataBean<Any>?) {
        ThreadUtils.runOnUiThread {
          EventBus.getDefault().post("dismiss_dialog")
          // If the result or the list is null, only the loading dialog closes and the step does
          // not change.
          if (result != null) {
            val bean = result.result as MutableList<CardBean>?
            if (bean != null) {
              // Runs before the emptiness check, so step becomes 2 even for an empty list and back
              // returns to the category screen.
              showNameStep()
              if (bean.isNotEmpty()) {
                val adapter = CardNameAdapter(context, bean, R.layout.item_casting_card_no)
                mRecyclerView?.adapter = adapter
                // The lambda's bean is the tapped card, not the list. Its equityCardId is what
                // queryByName sends.
                adapter.setListener { bean, position, holder ->
                  queryByName(bean.equityCardId)
                }
              } else {
                showEmpty()
              }
            }
          }
        }
      }
    }, type)
  }

  /**
   * 根据名称查询
   */
  private fun queryByName(name: String) {
    EventBus.getDefault().post("show_dialog")
    UserRepository().getEquityCardDonations(object : OnHttpResponseListener<Any> {
      override fun onFailure(result: ResponseDataBean<Any>?) {
        ThreadUtils.runOnUiThread { EventBus.getDefault().post("dismiss_dialog") }
      }

      override fun onSuccess(result: ResponseDataBean<Any>?) {
        ThreadUtils.runOnUiThread {
          EventBus.getDefault().post("dismiss_dialog")
          if (result != null) {
            val bean = result.result as MutableList<CardBean>?
            if (bean != null) {
              // Step becomes 3 even for an empty list. Back then calls showNameStep, and the name
              // list still holds its adapter from the earlier query.
              showNumberStep()
              if (bean.isNotEmpty()) {
                val adapter = CardNoAdapter(context, bean, R.layout.item_casting_card_no)
                mRecyclerViewTwo?.adapter = adapter
                adapter.setListener { bean, _, _ ->
                  showCardDetail(bean)
                }
              } else {
                showEmpty()
              }
            }
          }
        }
      }
    }, name)
  }


  /**
   * 退回上一步
   */
  fun onBackStep() {
    // Step 1 has no branch, so back does nothing there; showCategoryStep also hides the back view.
    if (step == 4) {
      showNumberStep()
    } else if (step == 3) {
      showNameStep()
    } else if (step == 2) {
      showCategoryStep()
    }
  }

  fun showCategoryStep() {
    mRecyclerView!!.visibility = View.GONE
    mRecyclerViewTwo!!.visibility = View.GONE
    mLlOneStep!!.visibility = View.VISIBLE
    mLlFourStep!!.visibility = View.GONE
    mIvBack!!.visibility = View.GONE
    // The empty view is also cleared by the name and number steps.
    empty?.visibility = View.GONE
    step = 1
    titleBar?.text = "选择资产类型"
  }

  /**
   * mIvBack is left as it was, so it stays visible from the name step and back returns to the
   * number list.
   */
  fun showCardDetail(bean: CardBean) {
    this.bean = bean
    step = 4
    mRecyclerViewTwo?.visibility = View.GONE
    mRecyclerView?.visibility = View.GONE
    mLlOneStep?.visibility = View.GONE
    mLlFourStep?.visibility = View.VISIBLE
    titleBar?.text = "选择转赠资产"
    textName?.text = bean.cardName
    textDetail?.text = bean.cardNo
    // type 1 gets one label; type 2, or any other value, gets the other.
    textUse?.text = if (type == 1) "权益资产" else "勋章资产"
  }

  fun showNumberStep() {
    step = 3
    empty?.visibility = View.GONE
    mRecyclerViewTwo?.visibility = View.VISIBLE
    mLlOneStep?.visibility = View.GONE
    mRecyclerView?.visibility = View.GONE
    mLlFourStep!!.visibility = View.GONE
    titleBar?.text = "选择资产编号"
  }

  fun showNameStep() {
    step = 2
    empty?.visibility = View.GONE
    mLlOneStep!!.visibility = View.GONE
    mRecyclerViewTwo!!.visibility = View.GONE
    mRecyclerView!!.visibility = View.VISIBLE
    mLlFourStep!!.visibility = View.GONE
    mIvBack!!.visibility = View.VISIBLE
    titleBar?.text = "选择资产名称"
  }

  /**
   * step is left unchanged, so the empty view is shown on top of the step the caller just set, and
   * back follows that step.
   */
  fun showEmpty() {
    mLlOneStep?.visibility = View.GONE
    mRecyclerViewTwo?.visibility = View.GONE
    mRecyclerView?.visibility = View.GONE
    mLlFourStep?.visibility = View.GONE
    empty?.visibility = View.VISIBLE
    mIvBack!!.visibility = View.VISIBLE
  }

  /**
   * 设置回调
   */
  fun setCallback(listener: TransferListener?) {
    this.listener = listener
  }

  /**
   * 显示
   */
  fun showAtBottom(par: ViewGroup?) {
    // The parent is stored for dismiss. A null par throws here.
    parent = par
    // The mask is added only if none with the tag exists, so repeated calls do not stack masks.
    if (par!!.findViewWithTag<View>(tagMask) == null) {
      val mask = View(context)
      mask.tag = tagMask
      mask.setBackgroundColor(colorMask)
      AnimUtils.fadeIn(mask, 300, 0)
      parent!!.addView(
        mask,
        ViewGroup.MarginLayoutParams(
          ViewGroup.MarginLayoutParams.MATCH_PARENT, ViewGroup.MarginLayoutParams.MATCH_PARENT
        )
      )
    }
    super.showAtLocation(par, Gravity.BOTTOM, 0, 0)
  }

  override fun dismiss() {
    super.dismiss()
    // This override also runs when the focusable popup is closed some other way, such as an
    // outside touch or the back key, so the mask is removed in those cases too.
    if (parent!!.findViewWithTag<View?>(tagMask) != null) {
      parent!!.removeView(parent!!.findViewWithTag(tagMask))
    }
  }

  /**
   * 点击回调
   */
  interface TransferListener {
    fun onSelected(card: CardBean, type: Int)
  }

  override fun onClick(v: View) {
    when (v.id) {
      R.id.qyzc -> {
        type = 1
        queryByCategory()
      }
      R.id.xzzc -> {
        type = 2
        queryByCategory()
      }
      R.id.back -> onBackStep()
      R.id.btnSubmit -> {
        // The sheet is dismissed first and then the listener is called. bean is set only by
        // showCardDetail, so this assumes step 4 was reached.
        dismiss()
        if (listener != null) {
          listener!!.onSelected(bean!!, type)
        }
      }
      else -> {}
    }
  }

  /**
   * 初始化容器
   *
   * @param context 上下文
   */
  @SuppressLint("InflateParams")
  private fun initContent(context: Context) {
    val conentView = LayoutInflater.from(context).inflate(this.layoutId, null)
    contentView = conentView
    width = ViewGroup.LayoutParams.MATCH_PARENT
    height = ViewGroup.LayoutParams.WRAP_CONTENT
    // With clipping disabled the window may extend over the navigation bar area. The padding set
    // in initViews keeps the content above it.
    isClippingEnabled = false
    isFocusable = true
    animationStyle = me.share.R.style.animAlpha
    // A transparent background drawable is set, so only the inflated layout is visible.
    setBackgroundDrawable(ColorDrawable(0x00000000))
    // 设置视图
    initViews(conentView)
  }

  /**
   * 初始化布局
   *
   * @param view view
   */
  private fun initViews(view: View) {

    view.findViewById<View>(R.id.view_content).setPadding(
      0, 0, 0, StatusBarUtils.getNavigationBarHeight(context)
    )

    mRecyclerView = view.findViewById(R.id.recyclerView)
    mRecyclerViewTwo = view.findViewById(R.id.recyclerViewTwo)

    mLlFourStep = view.findViewById(R.id.viewFour)
    mLlOneStep = view.findViewById(R.id.viewOne)
    mIvBack = view.findViewById(R.id.back)
    titleBar = view.findViewById(com.lanlazo.shenye.R.id.title)
    textSubmit = view.findViewById(R.id.btnSubmit)
    textName = view.findViewById(R.id.tvAssetName)
    textDetail = view.findViewById(R.id.tvAssetNo)
    textUse = view.findViewById(R.id.tvAssetType)
    mQyzc = view.findViewById(R.id.qyzc)
    mXzzc = view.findViewById(R.id.xzzc)
    empty = view.findViewById(R.id.empty)

    mTvMsg = view.findViewById(R.id.textMsg)
    // Fixed message for the empty view, which showEmpty reveals when a query returns no cards.
    mTvMsg?.text = "无可用资产"

    mQyzc?.setOnClickListener(this)
    mXzzc?.setOnClickListener(this)
    mIvBack?.setOnClickListener(this)
    textSubmit?.setOnClickListener(this)
  }
}
