package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.lazy.LazyListScope

/**
 * Builds the certificate list in a fixed order; some sections depend on the view model's type and
 * detail.
 */
class BlockChainCertificateLazyContent(private val activity: BlockChainCertificateActivity) :
    (LazyListScope) -> Unit {
    override fun invoke(lazyColumn: LazyListScope) {
        lazyColumn.item { BlockChainCertificateItem1(activity = activity) }
        lazyColumn.item { BlockChainCertificateItem2(activity = activity) }
        // Section 3 appears only for type "2".
        if (activity.viewModel.type == "2") {
            lazyColumn.item { BlockChainCertificateItem3(activity = activity) }
        }
        lazyColumn.item { BlockChainCertificateItem4(activity = activity) }
        lazyColumn.item { BlockChainCertificateItem5(activity = activity) }
        // Sections 6, 8 and 9 appear only for types "3" and "4".
        if (activity.viewModel.type == "3" || activity.viewModel.type == "4") {
            lazyColumn.item { BlockChainCertificateItem6(activity = activity) }
        }
        // Section 7 is skipped when the voucher is empty.
        if (activity.viewModel.detail.voucher.isNotEmpty()) {
            lazyColumn.item { BlockChainCertificateItem7(activity = activity) }
        }
        if (activity.viewModel.type == "3" || activity.viewModel.type == "4") {
            lazyColumn.item { BlockChainCertificateItem8(activity = activity) }
        }
        if (activity.viewModel.type == "3" || activity.viewModel.type == "4") {
            lazyColumn.item { BlockChainCertificateItem9(activity = activity) }
        }
    }
}
