/*
 * Center popup that confirms recycling a box. bind fills the labels and stores the box id; the
 * submit button sends that id through BoxApi.recycleBox. On a successful reply the popup closes
 * and notifies the RecycleListener. A loading dialog is requested by posting "show_dialog" on the
 * default EventBus before the request, and every callback path posts "dismiss_dialog" on the UI
 * thread. bind must run before submit, or the request carries the empty default boxId.
 */
package app.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import app.api.equitycard.BoxApi
import app.base.BaseCenterPopup
import app.format.PriceFormatter
import app.format.ToastUtils
import thread.ThreadUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.BoxMyBean
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import org.greenrobot.eventbus.EventBus

class BoxRecyclePopup(context: Context, layoutId: Int = R.layout.pop_box_recycling) :
  BaseCenterPopup(context, layoutId), View.OnClickListener {

  private var listener: RecycleListener? = null
  var boxId: String = ""

  var titleView: TextView? = null
  var unitView: TextView? = null
  var totalView: TextView? = null
  var submitView: TextView? = null

  override fun bindViews(view: View) {
    view.findViewById<View>(R.id.viewRoot)
      .setOnClickListener(this)

    // onClick has no case for viewContent, so taps inside the card are consumed here and never
    // reach viewRoot, which would dismiss.
    view.findViewById<View>(R.id.viewContent)
      .setOnClickListener(this)

    view.findViewById<View>(R.id.btnSubmit)
      .setOnClickListener(this)

    titleView = view.findViewById(R.id.tvTitle)
    unitView = view.findViewById(R.id.tvUnit)
    totalView = view.findViewById(R.id.tvTotal)
    submitView = view.findViewById(R.id.btnSubmit)
  }

  fun bind(bean: BoxMyBean, id: String) {

    boxId = id

    titleView?.text = "${bean.activityName}*${bean.boxAmount}"

    // The "CoCo" unit is used only when integralRecyclingType is exactly "1"; any other value,
    // null included, gives the other label.
    val getName =
      if (bean.integralRecyclingType == "1")
        "CoCo"
      else
        "椰分"

    unitView?.text =
      "回收单价：${PriceFormatter.format(bean.integralRecyclingPrice)} $getName"

    // The total is the unit price times boxAmount before formatting. For example, a unit price of
    // 5 with 3 boxes gives 15.
    totalView?.text =
      "合计：${PriceFormatter.format(bean.integralRecyclingPrice * bean.boxAmount)} $getName"
  }

  private fun submit() {

    EventBus.getDefault()
      .post("show_dialog")

    val listener =
      object : OnHttpResponseListener<Any?> {

        // A failure only closes the loading dialog, so the popup stays open and the user can
        // submit again.
        override fun onFailure(bean: ResponseDataBean<Any?>?) {

          ThreadUtils.runOnUiThread {
            EventBus.getDefault().post("dismiss_dialog")
          }

        }

        override fun onSuccess(bean: ResponseDataBean<Any?>?) {

          ThreadUtils.runOnUiThread {

            // A reply that arrives but is not successful dismisses the loading dialog and leaves the
            // popup open, since only the successful branch dismisses the popup.
            if (bean != null && bean.isSuccessful) {

              EventBus.getDefault()
                .post("dismiss_dialog")

              ToastUtils.show("回收成功,回收奖励已发放至钱包")

              dismiss()

              // Qualified with this@ because the local val listener above shadows the field. It is
              // called after dismiss.
              this@BoxRecyclePopup.listener?.onRecycled()
            } else {
              EventBus.getDefault().post("dismiss_dialog")
            }
          }
        }
      }

    BoxApi().recycleBox(listener, boxId)
  }

  interface RecycleListener {

    fun onRecycled()

  }

  fun setListener(listener: RecycleListener?) {
    this.listener = listener
  }

  /**
   * Taps on viewRoot (outside the content) dismiss the popup, btnSubmit sends the request, and any
   * other id does nothing.
   */
  override fun onClick(v: View) {
    when (v.id) {
      R.id.btnSubmit -> submit()
      R.id.viewRoot -> dismiss()
    }
  }
}
