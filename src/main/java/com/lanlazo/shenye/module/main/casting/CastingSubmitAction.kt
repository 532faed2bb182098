/*
 * Click handler for the casting submit button. A logged-out user is sent to login. For a logged-in
 * user the checks run in order: a recipe whose status is "2" shows a not-started toast, and a
 * surplus of zero or less shows an out-of-stock toast. Submission happens only when the view
 * model's castingState() is 1. Any other state does nothing and shows no message.
 */
package com.lanlazo.shenye.module.main.casting

import com.lanlazo.shenye.utils.http.bean.CastingBeanV2
import app.format.ToastUtils
import app.prefs.UserPrefs

internal class CastingSubmitAction(
    private val activity: CastingDetailsActivity,
    private val castingBean: CastingBeanV2
) : () -> Unit {
    override fun invoke() {
        if (UserPrefs.isLogin()) {
            if (castingBean.status == "2") {
                // 还未开始
                ToastUtils.show("合成活动还未开始")
            } else if (castingBean.surplus <= 0) {
                ToastUtils.show("合成剩余数量不足，无法合成")
            } else if (CastingDetailsActivity.getViewModel(
                    activity
                ).castingState() == 1
            ) {
                CastingDetailsActivity.submitCasting(activity)
            }
        } else {
            activity.navigateToLogin(false)
        }
    }
}
