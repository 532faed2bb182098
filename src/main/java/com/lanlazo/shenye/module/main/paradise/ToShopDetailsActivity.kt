package com.lanlazo.shenye.module.main.paradise

import android.os.Bundle
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import app.card.list.ParadiseToShopViewModel
import app.format.PhoneDialer
import app.format.ToastUtils
import app.theme.AppColors
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityComposeBinding
import com.lanlazo.shenye.module.main.apply_stores.ApplyStoresActivity
import com.lanlazo.shenye.module.main.coconut.DigitalBoxUseRule
import com.lanlazo.shenye.third.tencent.map.LocationMarkerMoveActivity
import me.share.utils.ActionBar
import router.Router

/**
 * 超值到店 详情
 */
class ToShopDetailsActivity : BaseActivity<ActivityComposeBinding>() {
    companion object {
        /**
         * All four values are passed as strings; "type" equal to "2" switches the title in
         * initView.
         */
        fun start(id : String,commodityId : String,shopId : String,type: String) {
            val parameters: MutableMap<String, Any> = HashMap()
            parameters["id"] = id
            parameters["commodityId"] = commodityId
            parameters["shopId"] = shopId
            parameters["type"] = type
            Router.open(ToShopDetailsActivity::class.java, parameters)
        }
    }

    val presenter = ParadiseToShopViewModel()

    var itemId           = ""
    var shopId           = ""
    var commodityId      = ""

    override fun initView() {
        binding.composeView.setContent {
            Column(
                modifier                  = Modifier
                    .fillMaxSize()
                    .background(AppColors.pageBackground()),
                verticalArrangement       = Arrangement.Top,
                horizontalAlignment       = Alignment.Start
            ) {
                AndroidView(
                    factory = { context ->
                        ActionBar(context).apply {
                            applyStatusBarPadding()
                            setTitleText("超值到店详情",true)
                            // The default title is set first and replaced only when the type extra
                            // is "2"; any other or missing type keeps the default.
                            when (intent.getStringExtra("type")) {
                                "2" -> {
                                    setTitleText("椰椰邮差详情",true)
                                }
                                else -> {}
                            }
                        }
                    }
                )

                // Height 0 plus weight 1 lets the list fill whatever space the action bar leaves,
                // so the bar stays fixed while the list scrolls.
                LazyColumn(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.dp)
                        .weight(1f)
                ) {
                    item {
                        ToShopDetailsTop(presenter)
                    }
                    item {
                        ToShopDetailsShop(
                            presenter,
                            {
                                // An empty phone string shows a toast instead of dialling, so the
                                // dialer is never opened with no number.
                                if (presenter.paradiseToShop.phone.isEmpty()) {
                                    ToastUtils.show("该店铺没有添加联系方式")
                                } else {
                                    PhoneDialer.dial(this@ToShopDetailsActivity, presenter.paradiseToShop.phone)
                                }
                            },
                            {
                                navigateTo(
                                    ApplyStoresActivity::class.java,
                                    Bundle().apply {
                                        // The apply screen receives the loaded commodityId from
                                        // the presenter, not the commodityId extra passed to this
                                        // activity.
                                        putString("action_id", presenter.paradiseToShop.commodityId)
                                    }
                                )
                            },
                            {
                                // A latitude of exactly 0.0 is treated as "no location set", so a
                                // shop whose latitude really is zero cannot open the map screen.
                                if (presenter.paradiseToShop.lat == 0.0) {
                                    ToastUtils.show("该店铺没有添加定位地址")
                                } else {
                                    navigateTo(
                                        LocationMarkerMoveActivity::class.java,
                                        Bundle().apply {
                                            putDouble("shopLat", presenter.paradiseToShop.lat)
                                            // The key is spelled "shopLnt", not "shopLng"; the
                                            // receiving screen must read this same key.
                                            putDouble("shopLnt", presenter.paradiseToShop.lnt)
                                            putString("address", presenter.paradiseToShop.address)
                                        }
                                    )
                                }
                            }
                        )
                    }
                    item {
                        // The validity row appears only when couponNoType is "1"; for any other
                        // value this item renders nothing.
                        if (presenter.paradiseToShop.couponNoType == "1") {
                            ToShopDetailsTime(
                                presenter.paradiseToShop.couponValidityType,
                                when (presenter.paradiseToShop.couponValidityType) {
                                    "3" -> "${presenter.paradiseToShop.validityStartTime}至${presenter.paradiseToShop.validityEndTime}有效"
                                    else -> {
                                        // For every validity type except "3", the row shows
                                        // validityDay as is, with no date range.
                                        presenter.paradiseToShop.validityDay
                                    }
                                }
                            )
                        }
                    }

                    item {
                        DigitalBoxUseRule(
                            Modifier
                                .padding(start = 15.dp, end = 15.dp, bottom = 30.dp),
                            presenter.paradiseToShop.useDetail
                        )
                    }
                }
            }
        }

        // Extras are read only after setContent; an absent extra leaves the field as the empty
        // string, which is still passed to the load call.
        intent.getStringExtra("id")?.let { itemId = it }
        intent.getStringExtra("shopId")?.let { shopId = it }
        intent.getStringExtra("commodityId")?.let { commodityId = it }

        // The content is built before this call, so the items first render from the presenter's
        // initial paradiseToShop and update when loading finishes.
        presenter.loadParadiseToShop(this, itemId,commodityId,shopId)
    }
}
