/*
 * Shows one help category as a vertical list. HelpActivity creates each instance through create,
 * which stores the category's content list as a JSON string in the fragment arguments. initView
 * parses that string back into ContentDTOListBean items and hands them to HelpListAdapter.
 */
package com.lanlazo.shenye.module.main.help

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.reflect.TypeToken
import com.lanlazo.shenye.R
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentHelpListBinding
import com.lanlazo.shenye.utils.http.bean.ContentDTOListBean
import adapters.HelpListAdapter
import json.JsonUtils

/**
 * 使用指南
 */
class HelpListFragment : BaseFragment<FragmentHelpListBinding>() {

    companion object {
        fun create(json: String): HelpListFragment {
            val fragment = HelpListFragment()
            val bundle = Bundle()
            bundle.putString("json", json)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun initView() {
        showList(
            JsonUtils.getInstance().fromJson(
                arguments?.getString("json"),
                ContentListType().type
            )
        )
    }

    /**
     * The TypeToken subclass keeps the generic ArrayList<ContentDTOListBean> type at runtime,
     * which Gson needs in order to build bean objects rather than generic maps.
     */
    private class ContentListType : TypeToken<ArrayList<ContentDTOListBean>>()

    fun showList(contentDTOList: List<ContentDTOListBean>) {
        binding.apply {
            val layoutManager = LinearLayoutManager(requireContext())
            val adapter = HelpListAdapter(requireContext(), contentDTOList, R.layout.item_help)
            recyclerView.layoutManager = layoutManager
            recyclerView.adapter = adapter
        }
    }

}
