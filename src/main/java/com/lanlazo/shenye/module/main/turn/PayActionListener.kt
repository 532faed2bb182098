/*
 * Routes the password popup's callbacks into the transfer screen's payments: submit either starts
 * WeChat payment or reveals the password entry, and an entered password pays with the selected
 * card and transfer ids.
 */
package com.lanlazo.shenye.module.main.turn

import android.view.View
import app.popup.PasswordPopup
import com.lanlazo.shenye.utils.http.bean.TurnGiveConfigBean

class PayActionListener(
    private val bean: TurnGiveConfigBean,
    private val activity: TurnGiveActivity2
) : PasswordPopup.PasswordCallback {
    override fun onSubmit() {
        // Only feeType "2" pays by WeChat at once; every other type first needs the trade password
        // typed in.
        if (bean.feeType == "2") {
            activity.payWithWechat(
                activity.viewModel.card.id,
                activity.viewModel.id
            )
        } else {
            activity.turnGivePopup!!.verificationView.visibility = View.VISIBLE
            activity.turnGivePopup!!.inputPassword = ""
            activity.turnGivePopup!!.submitButton.visibility = View.GONE
        }
    }

    override fun onPasswordEntered(password: String) {
        activity.payWithPassword(
            activity.viewModel.card.id,
            password,
            activity.viewModel.id
        )
    }
}
