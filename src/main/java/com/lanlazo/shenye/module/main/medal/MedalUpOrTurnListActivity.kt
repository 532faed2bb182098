/*
 * Shows medal rules from UserRepository in a list, reloading when the screen resumes and when the
 * user pulls to refresh. On success the callback moves to the UI thread and installs a new
 * MedalRuleAdapter each time, while a failure changes nothing on screen.
 */
package com.lanlazo.shenye.module.main.medal

import com.lanlazo.shenye.R
import medal.MedalRuleAdapter
import com.lanlazo.shenye.base.BaseActivity
import com.lanlazo.shenye.databinding.ActivityMedaiUpOrTurnListBinding
import router.Router
import thread.ThreadUtils
import com.lanlazo.shenye.utils.http.bean.ResponseDataBean
import com.lanlazo.shenye.utils.http.bean.RuleItemBean
import com.lanlazo.shenye.utils.http.listener.OnHttpResponseListener

import app.api.equitycard.UserRepository

class MedalUpOrTurnListActivity : BaseActivity<ActivityMedaiUpOrTurnListBinding>() {

    companion object {
        fun start() = Router.startActivity(MedalUpOrTurnListActivity::class.java)
        fun launch() = start()
    }

    override fun initView() {

        binding.actionBar.setTitleText("勋章升级/转赠", true)

        binding.swipeRefresh.setOnRefreshListener {
            // The spinner is cleared before the request starts, so it never stays visible while
            // the list loads.
            binding.swipeRefresh.isRefreshing = false
            loadMedalList()
        }
    }

    override fun onResume() {
        super.onResume()

        // Because this runs on every resume, coming back from another screen fetches the list
        // again.
        loadMedalList()
    }

    private fun loadMedalList() {

        UserRepository().fetchMedalIndustryList(object : OnHttpResponseListener<List<RuleItemBean>> {
            override fun onSuccess(response: ResponseDataBean<List<RuleItemBean>>?) {
                ThreadUtils.runOnUiThread {
                    showMedalList(response)
                }
            }

            override fun onFailure(response: ResponseDataBean<List<RuleItemBean>>?) {
                ThreadUtils.runOnUiThread { }
            }
        })
    }

    private fun MedalUpOrTurnListActivity.showMedalList(response: ResponseDataBean<List<RuleItemBean>>?) {
        // A null response or null result leaves the previous adapter, and so the old list, in
        // place.
        response?.result?.let {

            val list = it

            val adapter = MedalRuleAdapter(this, list, R.layout.item_medal_up_or_turn)
            binding.recyclerView.adapter = adapter

        }
    }

}
