/*
 * A Compose screen for one industry: its name, contribution, the count of medals waiting for
 * activation, and each medal that can be promoted with its levels. Data comes from the view model,
 * loaded in onResume from the "id" extra that open puts in, so the list is loaded again each time
 * the screen returns, such as after giving a card away. Each level row can offer promotion, which
 * calls the repository and reloads on success, and giving away, which starts TurnGiveActivity with
 * the level's card id.
 */
package com.lanlazo.shenye.module.main.medal

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.api.equitycard.UserRepository
import app.format.ToastUtils
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.turn.TurnGiveActivity
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import me.share.utils.ActionBar
import medal.MedalDetailViewModel
import router.Router
import thread.ThreadUtils

/**
 * 勋章晋升/转赠详情：一个行业下待激活的勋章数、可晋升的勋章与各等级，每个等级可晋升或转赠。
 */
class MedalUpOrTurnDetailsActivity : BaseActivity<ActivityComposeBinding>() {
    /**
     * Built directly as a field, so it lives and dies with this activity instance; the Compose
     * content reads its fields on every recomposition.
     */
    private val viewModel = MedalDetailViewModel()

    override fun initView() {
        binding.composeView.setContent {
            Column(modifier = Modifier.fillMaxSize().background(Color(0xFFF8FBFF))) {
                // The action bar is a classic view hosted in Compose; it gets status bar padding
                // because this column starts at the top of the screen.
                AndroidView(factory = { context ->
                    ActionBar(context).apply {
                        applyStatusBarPadding()
                        setTitleText("勋章晋升/转赠", true)
                    }
                })
                Text(
                    text = viewModel.name,
                    modifier = Modifier.padding(start = 20.dp, top = 15.dp),
                    color = Color(0xFF222222), fontSize = 17.sp
                )
                // Only the size of noActivateMedals is shown; those medals are not listed on this
                // screen.
                Text(
                    text = "贡献点：${viewModel.contribution}　待激活勋章：${viewModel.noActivateMedals.size}",
                    modifier = Modifier.padding(start = 20.dp, top = 6.dp),
                    color = Color(0xFF555555), fontSize = 14.sp
                )
                LazyColumn(modifier = Modifier.fillMaxWidth().padding(top = 10.dp)) {
                    // One white block per medal that can be promoted, with one row for each of its
                    // levels.
                    items(viewModel.upgradeMedals) { medal ->
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 15.dp, vertical = 6.dp)
                                .background(Color.White)
                                .padding(15.dp)
                        ) {
                            Text(text = medal.medalName, color = Color(0xFF222222), fontSize = 15.sp)
                            medal.medalLevelList.forEach { level ->
                                Row(
                                    modifier = Modifier.fillMaxWidth().padding(top = 10.dp),
                                    horizontalArrangement = Arrangement.SpaceBetween,
                                    verticalAlignment = Alignment.CenterVertically
                                ) {
                                    Text(
                                        text = "编号${level.cardNo} ${level.medalLevelName}",
                                        color = Color(0xFF555555), fontSize = 13.sp
                                    )
                                    Row {
                                        // A full level has nothing to be promoted to
                                        if (!level.full) {
                                            Text(
                                                text = "晋升",
                                                modifier = Modifier
                                                    .clickable { promote(level.customerMedalId) }
                                                    .padding(horizontal = 8.dp),
                                                color = Color(0xFF1774FF), fontSize = 13.sp
                                            )
                                        }
                                        // Giving away depends on the medal, not the level: with
                                        // donationStatus "1" every level row of that medal offers
                                        // it.
                                        if (medal.donationStatus == "1") {
                                            Text(
                                                text = "转赠",
                                                modifier = Modifier
                                                    .clickable { TurnGiveActivity.start(this@MedalUpOrTurnDetailsActivity, level.customerEquityCardId) }
                                                    .padding(horizontal = 8.dp),
                                                color = Color(0xFF6752EA), fontSize = 13.sp
                                            )
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The "!!" throws when the screen is started without an "id" extra, so every entry has to
        // supply it, as open does.
        viewModel.loadMedalUpgrade(intent.getStringExtra("id")!!)
    }

    private fun promote(customerMedalId: String) {
        // The loading indicator is shown before the request; both callbacks hide it on the UI
        // thread, since they may run on another thread.
        helper.showLoading()
        UserRepository().fetchMedalUp(object : OnHttpResponseListener<Any> {
            override fun onSuccess(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread {
                    helper.hideLoading()
                    // A null or unsuccessful answer only hides the loading, with no message and no
                    // reload.
                    if (bean != null && bean.isSuccessful) {
                        ToastUtils.show("晋升成功")
                        // Reloading with the same id refreshes the counts and levels after a
                        // promotion.
                        viewModel.loadMedalUpgrade(intent.getStringExtra("id")!!)
                    }
                }
            }

            override fun onFailure(bean: ResponseDataBean<Any>?) {
                ThreadUtils.runOnUiThread { helper.hideLoading() }
            }
        }, customerMedalId)
    }

    companion object {
        fun open(id: String) {
            // The key must match the one onResume reads, or the screen throws when it resumes.
            val map = HashMap<String, Any>()
            map["id"] = id
            Router.open(MedalUpOrTurnDetailsActivity::class.java, map)
        }
    }
}
