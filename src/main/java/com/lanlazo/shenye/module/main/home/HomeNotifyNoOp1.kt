/*
 * A private single-String callback object that ignores its argument and does nothing.
 */
package com.lanlazo.shenye.module.main.home

private object HomeNotifyNoOp1 : (String) -> Unit {
    override fun invoke(it: String) {}
}
