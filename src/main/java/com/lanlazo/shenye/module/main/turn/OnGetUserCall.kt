/*
 * Wraps a no-argument callback in a function object that forwards every invoke to it.
 */
package com.lanlazo.shenye.module.main.turn

class OnGetUserCall(
    private val onGetUser: () -> Unit
) : () -> Unit {

    override fun invoke() {
        onGetUser()
    }
}
