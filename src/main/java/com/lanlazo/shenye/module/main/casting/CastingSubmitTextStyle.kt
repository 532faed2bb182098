/*
 * Styles the casting submit TextView. The idle background and pale text colour are set first, and
 * later branches may override them. The login check runs last, so a logged-out user always sees
 * the login label, whatever the casting state is. Gravity and size are applied in every case.
 */
package com.lanlazo.shenye.module.main.casting

import android.view.Gravity
import android.widget.TextView
import com.xuexiang.xui.utils.DensityUtils
import com.xuexiang.xui.utils.ResUtils
import com.lanlazo.shenye.R
import com.lanlazo.shenye.utils.http.bean.CastingBeanV2
import app.prefs.UserPrefs

internal class CastingSubmitTextStyle(
    private val activity: CastingDetailsActivity,
    private val castingBean: CastingBeanV2
) : (TextView) -> Unit {
    override fun invoke(textView: TextView) {
        textView.setBackgroundResource(R.drawable.ic_casting_details_submit_n)
        textView.setTextColor(ResUtils.getColor(R.color.color_FFF7D5))
        // State 1, a status of "2", or a surplus of exactly 0 all give the pressed look with the
        // submit label. States 2 and 3 keep the idle look and only change the text. If none of
        // these match, the text is left as it was.
        if (CastingDetailsActivity.getViewModel(activity).castingState() == 1 || castingBean.status == "2" || castingBean.surplus == 0) {
            textView.setBackgroundResource(R.drawable.ic_casting_details_submit_p)
            textView.setText("立即合成")
            textView.setTextColor(ResUtils.getColor(R.color.white))
        } else if (CastingDetailsActivity.getViewModel(activity).castingState() == 2) {
            textView.setText("合成库存不足")
        } else if (CastingDetailsActivity.getViewModel(activity).castingState() == 3) {
            textView.setText("请添加材料")
        }

        if (!UserPrefs.isLogin()) {
            textView.setBackgroundResource(R.drawable.ic_casting_details_submit_p)
            textView.setText("立即登录")
            textView.setTextColor(ResUtils.getColor(R.color.white))
        }

        textView.gravity = Gravity.CENTER
        // Unit 0 means pixels, so the pixel value computed from 18sp is used as it is.
        textView.setTextSize(0, DensityUtils.sp2px(18.0f))
    }
}
