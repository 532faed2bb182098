/*
 * Centered reward dialog where close dismisses it and callers attach their own action to the
 * submit view via getConfirmView. setNum puts the reward count into the title.
 */
package app.popup

import android.content.Context
import android.view.View
import android.widget.TextView
import app.base.BaseCenterPopup
import com.lanlazo.shenye.R

/**
 * 带标题和提交按钮的弹窗
 */
class RewardPopup(
    context: Context,
    layoutVal: Int = R.layout.pop_one_game_dkjl
) : BaseCenterPopup(context, layoutVal) {

    override fun onContentViewCreated(rootView: View) {
        titleView=rootView.findViewById(R.id.tvTitle)
        submitView=rootView.findViewById(R.id.submit)
        rootView.findViewById<View>(R.id.close)
            .setOnClickListener { dismiss() }

        setShowMode(1)

    }

    /**
     * 标题
     */
    private var titleView:TextView?=null

    /**
     * 提交按钮
     */
    var submitView:View?=null
        private set

    fun getConfirmView(): View? = submitView

    fun setNum(num: Int) {
        // This has no effect if called before the content view is created, because titleView is
        // still null.
        titleView?.text = "恭喜获得${num}份打卡奖励"
    }

}
