/*
 * A private zero-argument callback object whose invoke does nothing when called.
 */
package com.lanlazo.shenye.module.main.home

private object HomeNotifyNoOp2 : () -> Unit {
    override fun invoke() {}
}
