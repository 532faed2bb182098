/*
 * Suspend extension that animates the pager from its current page back to the previous one.
 */
package com.lanlazo.shenye.module.main.wallet

import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.PagerState

@OptIn(ExperimentalPagerApi::class)
private suspend fun PagerState.scrollToPreviousPage() {
      animateScrollToPage(currentPage - 1)
}
