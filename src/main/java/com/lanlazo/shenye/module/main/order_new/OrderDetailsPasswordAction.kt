/*
 * Shows the password dialog through a helper on OrderDetailsActivity, passing the screen.
 */
package com.lanlazo.shenye.module.main.order_new

internal class OrderDetailsPasswordAction(private val activity: OrderDetailsActivity) : () -> Unit {
    override fun invoke() {
        OrderDetailsActivity.showPasswordDialog(this.activity)
    }
}
