/*
 * A TimerTask that, on each run, launches a coroutine in scope to animate the pager to currentPage
 * + 1. The step is skipped while the pager has no pages.
 */
@file:OptIn(com.google.accompanist.pager.ExperimentalPagerApi::class)

package com.lanlazo.shenye.module.main.home

import com.google.accompanist.pager.PagerState
import java.util.TimerTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class HomeNotifyTimerTask(
    private val scope: CoroutineScope,
    private val pagerState: PagerState
) : TimerTask() {
    override fun run() {
        // The page count is checked inside the coroutine, so the check uses its value when the
        // coroutine runs.
        scope.launch { if (pagerState.pageCount > 0) pagerState.animateScrollToPage(pagerState.currentPage.plus(1)) }
    }
}
