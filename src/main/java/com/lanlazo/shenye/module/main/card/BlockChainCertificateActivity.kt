/*
 * Shows a blockchain certificate screen built with Compose inside a view-binding activity. Callers
 * open it through the companion launcher, which passes an id and a type as extras. On every resume
 * the activity stores the type in the view model's selectedId and uses it to pick one of four
 * loaders for the id. initView composes a native action bar, a holding-days line shown only for
 * type "2", and a bordered list whose sections read the same view model.
 */
package com.lanlazo.shenye.module.main.card

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.equity.BlockDetailViewModel
import app.theme.AppColors
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import me.share.utils.ActionBar
import router.Router
import java.util.HashMap

class BlockChainCertificateActivity() : BaseActivity<ActivityComposeBinding>() {
    /**
     * Public and created along with the activity instance, so the section composables in other
     * files reach this same view model through activity.viewModel.
     */
    val viewModel = BlockDetailViewModel()
    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only on create, so returning to the screen loads again.
        // The type is stored before the id branch because that branch compares selectedId; with no
        // type extra, the previous selectedId stays.
        intent?.getStringExtra("type")?.let { viewModel.selectedId = it }
        intent?.getStringExtra("id")?.let {
            // A type outside "1" to "4" still sets selectedId but starts no load. For example,
            // type "5" with id "42" leaves blockDetail as it was.
            if (viewModel.selectedId == "1") viewModel.loadBlockDetail(it)
            if (viewModel.selectedId == "2") viewModel.reloadBlockDetail(it)
            if (viewModel.selectedId == "3") viewModel.loadBlockDetailById(it)
            if (viewModel.selectedId == "4") viewModel.loadBlockDetailByCode(it)
        }
    }

    override fun initView() {
        binding.composeView.setContent {
            Column(
                modifier = Modifier.background(Color(0xFFF8FBFF)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The factory runs only when the view is first created, so the title and
                // status-bar padding are applied once.
                AndroidView(factory = { context ->
                    ActionBar(context).apply {
                        applyStatusBarPadding()
                        setTitleText("区块链证书", true)
                    }
                })

                if (viewModel.selectedId == "2") {
                    Text(
                        text = "持卡${viewModel.blockDetail.holdDay}天",
                        color = AppColors.textPrimary(),
                        fontSize = 14.sp,
                        modifier = Modifier
                            .padding(top = 10.dp, end = 20.dp)
                            .align(Alignment.End)
                    )
                }

                // The first padding is an outer margin, the background and border are drawn inside
                // it, and the last padding insets the items from the border.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(15.dp)
                        .background(Color.White, RoundedCornerShape(8.dp))
                        .border(
                            width = 0.5.dp,
                            color = AppColors.borderColor(),
                            shape = RoundedCornerShape(12.dp)
                        )
                        .padding(start = 15.dp, top = 20.dp, end = 15.dp, bottom = 20.dp)
                ) {
                    // The sections read blockDetail through the activity, so they show whatever the
                    // last load put there.
                    BlockChainCertificateLazyContent(this@BlockChainCertificateActivity)(this)
                }

                // Takes the remaining height below the list
                Spacer(
                    modifier = Modifier
                        .height(0.dp)
                        .weight(1f)
                        .padding(top = 15.dp)
                )
            }
        }
    }

    companion object {
        fun start(id: String, type: String) = launch(id, type)
        /**
         * These map keys must match the extras read in onResume; start only forwards to this
         * method.
         */
        fun launch(id: String, type: String) {
            Router.startActivity(BlockChainCertificateActivity::class.java, HashMap<String, Any>().apply {
                put("id", id)
                put("type", type)
            })
        }
    }

}
