/*
 * A TimerTask that, on each run, launches a coroutine in scope to advance the pager by one page.
 * It does so only while vm.postsListLoading is true and the pager has pages.
 */
@file:OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)

package com.lanlazo.shenye.module.main.home

import com.google.accompanist.pager.PagerState
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.viewmodel.HomeViewModel

private class HomeNotify2TimerTask(
    private val scope: CoroutineScope,
    private val vm: HomeViewModel,
    private val pagerState: PagerState
) : TimerTask() {
    override fun run() {
        // The scroll is a suspend call, so run hands it to scope instead of calling it from the
        // timer thread.
        scope.launch {
            if (vm.postsListLoading && pagerState.pageCount != 0) {
                // The target is currentPage + 1, with no wrap-around applied here.
                pagerState.animateScrollToPage(pagerState.currentPage.plus(1))
            }
        }
    }
}
