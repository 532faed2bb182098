/*
 * A private click callback that, when invoked, reads vm.postsList0 at actualIndex and passes that
 * post's id to onClick.
 */
package com.lanlazo.shenye.module.main.home

import app.viewmodel.HomeViewModel

private class HomeNotify2ItemClick(
    private val onClick: (String) -> Unit,
    private val vm: HomeViewModel,
    private val actualIndex: Int
) : () -> Unit {
    override fun invoke() {
        onClick(vm.postsList0[actualIndex].id)
    }
}
