/*
 * Binds one medal card per MedalBean: a nested level list, the medal name, an optional progress
 * bar and a status line whose wording and style depend on levelName, finished, full and how
 * contribution compares with nextContribution. The status text also decides what a tap does.
 * onContributionClick matches the call-to-action phrase in the current text and posts an EventBus
 * event. Plain progress text posts nothing. The details tap goes to detailsClickListener, which
 * the owning adapter assigns.
 */
package medal

import android.content.Context
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.listener.ItemClickListener
import com.xuexiang.xui.utils.SpanUtils
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.LinearProgressView
import com.lanlazo.shenye.utils.http.bean.EventBean
import com.lanlazo.shenye.utils.http.bean.MedalBean
import app.format.BoxUtils
import org.greenrobot.eventbus.EventBus
import app.adapter.BaseAdapter
import app.adapter.BaseHistoryViewHolder

@Suppress("DEPRECATION")
class MedalAdapter(context: Context, data: List<MedalBean>, layoutId: Int) :
    BaseAdapter<MedalBean>(context, data, layoutId) {

    override fun bindItem(
        holder: BaseHistoryViewHolder,
        bean: MedalBean,
        i: Int
    ) {
        val recyclerView: RecyclerView = holder.getView(R.id.recyclerView)
        // A fresh level adapter is built on every bind, so the disabled flag must be set before it
        // is attached to the RecyclerView.
        val ferulaAdapter =
            MedalLevelAdapter(mContext, bean.medalLevelList, R.layout.item_medal_wall_medal_medal)
        // Levels are dimmed only when the medal is finished and has no level name. The null check
        // on levelName is wider than the isNotEmpty checks below.
        ferulaAdapter.disabled = bean.finished && bean.levelName.isNullOrEmpty()
        recyclerView.adapter = ferulaAdapter

        holder.setText(R.id.medalName, bean.medalName)
        holder.getView<TextView>(R.id.details)
            .setOnClickListener { notifyDetailsClick(bean, i, it) }

        // Holders are recycled, so visibility is reset on each bind. After these three lines
        // progress is hidden and contribution is shown.
        holder.setVisible(R.id.progress, false)
        holder.setVisible(R.id.contribution, false)
        holder.setVisible(R.id.contribution, true)
        // Progress is shown for medals that already have a level and for medals not yet finished.
        if (bean.levelName.isNotEmpty() || !bean.finished) {
            holder.setVisible(R.id.progress, true)
            holder.getView<LinearProgressView>(R.id.progress).apply {
                // Progress is contribution measured against nextContribution through
                // BoxUtils.percentOf, drawn against a maximum of 100.
                setProgress(BoxUtils.instance.percentOf(bean.contribution.toFloat(), bean.nextContribution.toFloat()), 100f)
            }
        }
        val contributionText = holder.getView<TextView>(R.id.contribution)
        // Text size and gravity are reset here because the sold-out branch switches them to 15sp
        // and centred, and a recycled row would otherwise keep that style.
        contributionText.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.sp2px(12f).toFloat())
        contributionText.gravity = Gravity.LEFT
        // The listener reads the text when it is tapped, so it always acts on whatever bindItem
        // wrote last.
        contributionText.setOnClickListener { onContributionClick(contributionText, bean, i, it) }

        // A non-empty levelName selects the upgrade wording. Otherwise the activation wording is
        // used.
        if (bean.levelName.isNotEmpty()) {
            if (bean.full) {
                contributionText.text = "${bean.medalName}勋章已晋升满级"
            } else {
                // For example, contribution 30 and nextContribution 120 give
                // "还需获取90贡献值晋升…(30/120)".
                if (bean.contribution < bean.nextContribution) {
                    contributionText.text =
                        "还需获取${bean.nextContribution - bean.contribution}贡献值晋升${bean.nextLevelName}(${bean.contribution}/${bean.nextContribution})"
                } else {
                    // Once contribution reaches or passes nextContribution, the red "立即升级 >"
                    // suffix appears. onContributionClick keys on that exact phrase.
                    contributionText.text =
                        SpanUtils().append("可晋升下一等级${bean.nextLevelName} ").append("立即升级 >")
                            .setForegroundColor(ResUtils.getColor(R.color.color_FF3A3A)).create()
                }
            }
        } else {
            // Finished with no level: the message is centred at 15sp and carries no
            // call-to-action, so tapping it does nothing.
            if (bean.finished) {
                contributionText.text = "勋章已领光，无法通过累积贡献值获得"
                contributionText.setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    DensityUtils.sp2px(15f).toFloat()
                )
                contributionText.gravity = Gravity.CENTER
            } else {
                if (bean.contribution < bean.nextContribution) {
                    contributionText.text =
                        "还需获取${bean.nextContribution - bean.contribution}贡献值激活${bean.nextLevelName}(${bean.contribution}/${bean.nextContribution})"
                } else {
                    // The "立即激活" phrase here is what onContributionClick matches to send the
                    // activate event.
                    contributionText.text =
                        SpanUtils().append("可花费${bean.nextContribution}点贡献值激活该勋章 ").append("立即激活 >")
                            .setForegroundColor(ResUtils.getColor(R.color.color_FF3A3A))
                            .create()
                }
            }
        }

    }

    // The posted action depends on which call-to-action the text currently shows
    private fun onContributionClick(
        contributionText: TextView,
        bean: MedalBean,
        i: Int,
        view: View
    ) {
        // Type 0 marks an upgrade. Only texts built in bindItem reach this point, and each of them
        // contains at most one of the two phrases.
        if (contributionText.text.contains("立即升级")) {
            EventBus.getDefault()
                .post(EventBean("medal_up_or_activity", bean, i, 0))
        }
        // Type 1 marks an activation. Both events share the "medal_up_or_activity" key, so
        // receivers tell them apart by this last argument.
        if (contributionText.text.contains("立即激活")) {
            EventBus.getDefault()
                .post(EventBean("medal_up_or_activity", bean, i, 1))
        }
    }

    private fun notifyDetailsClick(medal: MedalBean, i: Int, it: View) {
        // Forwards the medal id and row position with a fixed type of 1. If no listener is set,
        // the tap is dropped.
        detailsClickListener?.onItemClick(medal.medalId, i, 1)
    }

    var detailsClickListener: ItemClickListener<String>? = null
}
