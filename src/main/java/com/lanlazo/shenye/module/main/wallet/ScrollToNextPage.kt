/*
 * Suspend extension that animates the pager from its current page to the next one.
 */
package com.lanlazo.shenye.module.main.wallet

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
private suspend fun PagerState.scrollToNextPage() {
      animateScrollToPage(currentPage + 1)
}
