/*
 * Fragment that reuses the wallet layout to show only the Compose medal asset tab, hiding the
 * layout's other views, and reloads medal data when resumed while logged in.
 */
package com.lanlazo.shenye.module.main.wallet

import android.view.View
import app.prefs.UserPrefs
import app.wallet.WalletViewModel
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentWalletDkBinding
import com.lanlazo.shenye.utils.http.bean.EventBean

class WalletXZFragment4 : BaseFragment<FragmentWalletDkBinding>() {
    val walletModel = WalletViewModel()

    override fun initView() {
        binding.composeView.setContent {
            Wallet3TabMedalAsset(walletModel)
        }
        binding.toNfr.visibility = View.GONE
        binding.recyclerView.visibility = View.GONE
        binding.viewBanner.visibility = View.GONE
        binding.composeEquity.visibility = View.GONE
    }

    override fun onEvent(data: EventBean?) {
        // A wallet_re event re-runs onResume so the medal list refreshes without a lifecycle
        // change.
        if (data?.event == "wallet_re") {
            onResume()
        }
    }

    override fun onResume() {
        super.onResume()
        // Skipped when logged out, so no load is made.
        if (UserPrefs.isLoggedIn()) {
            walletModel.loadMedalAsset()
        }
    }
}
