/*
 * Shows the processing-factory screen, where four entries each open a list screen for casting,
 * smelting, synthesis or destroy records, and two container views are shown or hidden by flags
 * fetched from the server. initView wires the clicks first and then calls loadWalletButtons. That
 * method's callback posts the visibility change to the UI thread. Until a successful reply
 * arrives, both views keep the visibility the layout gives them.
 */
package com.lanlazo.shenye.module.main.factory

import statusbar.StatusBarUtils
import android.view.View
import app.api.equitycard.ShopApi
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityFactoryBinding
import com.lanlazo.shenye.module.main.casting.CastingListActivity
import com.lanlazo.shenye.module.main.casting.SyntheticListActivity
import com.lanlazo.shenye.module.main.smelting.DestroyListActivity
import com.lanlazo.shenye.module.main.smelting.SmeltingListActivity
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.WalletButtonBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener
import thread.ThreadUtils

/**
 * 加工厂
 */
class FactoryActivity : BaseActivity<ActivityFactoryBinding>() {

    override fun initView() {
        StatusBarUtils.setImmersive(this, false)
        binding.zhuZao.setOnClickListener { openActivity(CastingListActivity::class.java) }
        binding.rongLu.setOnClickListener { openActivity(SmeltingListActivity::class.java) }
        binding.heChengJL.setOnClickListener { openActivity(SyntheticListActivity::class.java) }
        binding.XiaoHuiJL.setOnClickListener { openActivity(DestroyListActivity::class.java) }

        // 加载按钮显示状态配置
        loadWalletButtons()
    }

    /**
     * 从接口获取按钮显示状态配置
     */
    private fun loadWalletButtons() {
        ShopApi().getMarketPlantButton(object : OnHttpResponseListener<WalletButtonBean> {
            override fun onSuccess(bean: ResponseDataBean<WalletButtonBean>?) {
                ThreadUtils.runOnUiThread {
                    // A null bean or null result leaves both views unchanged. Otherwise each flag
                    // maps true to VISIBLE and false to GONE. For example, casting=false with
                    // destroy=true hides viewZhuZao and shows viewRongLu.
                    bean?.result?.let { config ->
                        // 铸造记录按钮
                        if (config.casting) {
                            binding.viewZhuZao.visibility = View.VISIBLE
                        } else {
                            binding.viewZhuZao.visibility = View.GONE
                        }
                        // 熔炉销毁记录按钮
                        if (config.destroy) {
                            binding.viewRongLu.visibility = View.VISIBLE
                        } else {
                            binding.viewRongLu.visibility = View.GONE
                        }
                    }
                }
            }

            // A failed request changes nothing, so both views keep whatever visibility they
            // already have.
            override fun onFailure(bean: ResponseDataBean<WalletButtonBean>?) {
            }
        })
    }

}
