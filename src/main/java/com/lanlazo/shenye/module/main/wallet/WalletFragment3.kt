/*
 * Builds the wallet screen as Compose content inside a fragment: a 290dp top image and a
 * transparent action bar sit behind a scrolling list with a header, a tab selector, an asset card
 * and navigation rows. One WalletViewModel instance is shared by every composable, and its
 * medalCount value (0, 1 or 2) decides which card and which rows appear and where the transfer row
 * leads. Data is loaded in onResume only for a logged-in user. onHiddenChanged calls onResume when
 * the fragment is shown again, so returning to the tab reloads the data. A logged-out user causes
 * a to_wallet_login event to be posted on the default EventBus.
 */
package com.lanlazo.shenye.module.main.wallet

import android.view.Gravity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.popup.TitledPopup
import app.prefs.LocationPrefs
import app.prefs.UserPrefs
import app.theme.AppColors
import app.wallet.WalletViewModel
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.bazaar.BazaarListActivity
import com.lanlazo.shenye.module.main.coin.CoinActivity2
import com.lanlazo.shenye.module.main.dividend_pool.DividendPoolActivity
import com.lanlazo.shenye.module.main.give.IntegralRecordListActivity
import com.lanlazo.shenye.module.main.nfr.EquityNFRListActivity
import com.lanlazo.shenye.module.main.nfr.NFRListActivity
import com.lanlazo.shenye.utils.http.bean.EventBean
import me.share.utils.ActionBar
import org.greenrobot.eventbus.EventBus

class WalletFragment3 : BaseFragment<ActivityComposeBinding>() {

    /**
     * Created on first use in showAboutPopup and then reused, so the same popup instance is shown
     * again on later taps.
     */
    var aboutPopup: TitledPopup? = null

    /**
     * Built with a direct constructor call when the fragment is created, so it lives as long as
     * this fragment instance; the composables and the loaders in onResume all read and update this
     * same object.
     */
    val walletModel = WalletViewModel()

    /**
     * Sets the Compose content first, then checks login and reads the coco visibility flag into
     * the model.
     */
    override fun initView() {


        binding.composeView.setContent {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(Color.White),
                contentAlignment = Alignment.TopStart
            ) {
                Image(
                    painter = painterResource(R.mipmap.bg_wallet_top_3),
                    contentDescription = null,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(290.dp),
                    contentScale = ContentScale.FillBounds
                )
                // The ActionBar is created by the factory and hosted as a classic view; its
                // transparent background lets the top image show through behind the title.
                AndroidView(factory = { context ->
                    val bar = ActionBar(context)
                    bar.applyStatusBarPadding()
                    bar.setTitleText("钱包", true)
                    bar.setBackVisible(false)
                    bar.setBgColor(R.color.transparent)

                    bar
                })

                // The 80dp top padding starts the list below the action bar, so the list scrolls
                // over the top image.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(top = 80.dp),
                ) {

                    item {
                        // The trailing lambda is the header's callback for opening the about
                        // popup.
                        Wallet3Top(walletModel) {
                            showAboutPopup()
                        }
                    }

                    item {
                        Wallet3Tab(walletModel)
                    }

                    // The asset card shown depends on the selected asset type
                    if (walletModel.medalCount == 0) item {
                        Wallet3TabIntegralAsset(walletModel)
                    }
                    if (walletModel.medalCount == 1) item {
                        Wallet3TabEquityAsset(walletModel, requireActivity())
                    }
                    if (walletModel.medalCount == 2) item {
                        Wallet3TabMedalAsset(walletModel)
                    }

                    item {
                        // When medalCount is 0, this shows the asset flow, integral bazaar and
                        // dividend pool rows, each followed by a divider.
                        if (walletModel.medalCount == 0) {

                            WalletTab(
                                Modifier
                                    .height(47.dp)
                                    .clickable {
                                        launchActivity(CoinActivity2::class.java)
                                    },
                                R.mipmap.ic_wallet_3_ic_zcls,
                                "资产流水",
                                ""
                            )
                            // Padding comes before background, so the 0.5dp divider line is drawn
                            // inset 10dp from each side, not edge to edge.
                            Spacer(
                                Modifier
                                    .fillMaxWidth()
                                    .height(0.5.dp)
                                    .padding(start = 10.dp, end = 10.dp)
                                    .background(AppColors.divider())
                            )
                            WalletTab(
                                Modifier
                                    .height(54.dp)
                                    .clickable {
                                        launchActivity(BazaarListActivity::class.java)
                                    },
                                R.mipmap.ic_wallet_3_ic_syjs,
                                "积分集市",
                                ""
                            )
                            Spacer(
                                Modifier
                                    .fillMaxWidth()
                                    .height(0.5.dp)
                                    .padding(start = 10.dp, end = 10.dp)
                                    .background(AppColors.divider())
                            )
                            WalletTab(
                                Modifier
                                    .height(54.dp)
                                    .clickable {
                                        DividendPoolActivity.open()
                                    },
                                R.mipmap.ic_wallet_3_ic_fhc,
                                "分红池",
                                ""
                            )

                            Spacer(
                                Modifier
                                    .fillMaxWidth()
                                    .height(0.5.dp)
                                    .padding(start = 10.dp, end = 10.dp)
                                    .background(AppColors.divider())
                            )
                        }

                        // When medalCount is 1, only the asset list row is added before the shared
                        // transfer row.
                        if (walletModel.medalCount == 1) {

                            WalletTab(
                                Modifier
                                    .height(54.dp)
                                    .clickable {
                                        launchActivity(EquityNFRListActivity::class.java)
                                    },
                                R.mipmap.ic_wallet_3_ic_zclb,
                                "资产列表",
                                ""
                            )

                            Spacer(
                                Modifier
                                    .fillMaxWidth()
                                    .height(0.5.dp)
                                    .padding(start = 10.dp, end = 10.dp)
                                    .background(AppColors.divider())
                            )

                        }


                        // The transfer record row is shown for every medalCount. Its destination
                        // is chosen when it is clicked: 0 opens IntegralRecordListActivity, while
                        // 1 or 2 opens NFRListActivity. Any other value makes the click do
                        // nothing.
                        WalletTab(
                            Modifier
                                .height(54.dp)
                                .clickable {
                                    if (walletModel.medalCount == 0) launchActivity(
                                        IntegralRecordListActivity::class.java
                                    )
                                    if (walletModel.medalCount == 1) launchActivity(
                                        NFRListActivity::class.java
                                    )
                                    if (walletModel.medalCount == 2) launchActivity(
                                        NFRListActivity::class.java
                                    )
                                },
                            R.mipmap.ic_wallet_3_ic_zzjl,
                            "转赠记录",
                            ""
                        )

                        // Adds 10dp of space after the last row so the list does not end flush
                        // with the bottom.
                        Spacer(Modifier.fillMaxWidth().height(10.dp))
                    }

                }

            }


        }

        // The event is posted after the content is set, so the screen is already built when the
        // login flow is requested.
        if (!UserPrefs.isLoggedIn()) {
            EventBus.getDefault().post(EventBean("to_wallet_login"))
        }
        // The flag defaults to true when it was never stored. The !! throws if sharedPrefs()
        // returns null, and the cast throws if the stored value is not a Boolean.
        var isSeeCoCo: Boolean =
            LocationPrefs.sharedPrefs()!!.get("isSeeCoCo", true) as Boolean
        walletModel.saveCocoVisible(isSeeCoCo)
    }


    /**
     * Fragments that are shown or hidden within the same container do not get onResume again, so
     * calling it here by hand reloads the wallet data each time the fragment becomes visible.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            onResume()
            if (!UserPrefs.isLoggedIn()) {
                EventBus.getDefault().post(EventBean("to_wallet_login"))
            }
        }
    }


    override fun onResume() {
        super.onResume()

        if (UserPrefs.isLoggedIn()) {

            // All three loaders run on every resume of a logged-in user. When logged out, nothing
            // is loaded and the model keeps whatever data it held before.
            walletModel.loadEquity()
            walletModel.loadMedalAsset()
            walletModel.loadWalletInfo()
        }


    }

    /**
     * Creates the popup on the first call. Later calls show it centred over the activity's decor
     * view only when it is not already visible, so repeated taps never open a second copy on top.
     */
    fun showAboutPopup() {
        if (aboutPopup == null) {
            aboutPopup = TitledPopup(requireContext(), R.layout.pop_about_wallet)
        }
        if (!aboutPopup!!.isShowing) {
            aboutPopup!!.showAt(
                requireActivity().window.decorView, Gravity.CENTER
            )
        }

    }

}
