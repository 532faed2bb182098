/*
 * Fills a lazy list with the certificate detail rows for the activity it is given, choosing rows
 * from the view model's type string and voucher field; invoking the instance with a LazyListScope
 * adds the items in the order written.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.lazy.LazyListScope

class BlockChainCertificateLazyContent(private val activity: BlockChainCertificateActivity) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { CertificateCoverItem(activity) }
        lazyColumn.item { CertificateTitleItem(activity) }
        if (activity.viewModel.type == "2") {
            lazyColumn.item { CertificateHolderItem(activity) }
        }
        lazyColumn.item { CertificatePriceItem(activity) }
        lazyColumn.item { CertificateDdcItem(activity) }
        // Types "3" and "4" place the holder row after the voucher row instead of after the title,
        // as type "2" does.
        if (activity.viewModel.type == "3" || activity.viewModel.type == "4") {
            lazyColumn.item { InitViewItemContent6(activity)(this) }
        }
        if (activity.viewModel.detail.voucher.isNotEmpty()) {
            lazyColumn.item { InitViewItemContent7(activity)(this) }
        }
        if (activity.viewModel.type == "3" || activity.viewModel.type == "4") {
            lazyColumn.item { CertificateHolderItem(activity) }
        }
        if (activity.viewModel.type == "3" || activity.viewModel.type == "4") {
            lazyColumn.item { CertificateInfoItem(activity)(this) }
        }
    }
}
