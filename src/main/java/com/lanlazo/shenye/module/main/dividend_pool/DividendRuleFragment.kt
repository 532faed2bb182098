/*
 * Shows a dividend rule as a single image: initView wraps the url given to newInstance in an img
 * tag and hands that HTML to WebViewHelper for the fragment's web view.
 */
package com.lanlazo.shenye.module.main.dividend_pool

import android.os.Bundle
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentWebviewBinding
import app.format.WebViewHelper

class DividendRuleFragment: BaseFragment<FragmentWebviewBinding>() {
    companion object {
        fun newInstance(url: String): DividendRuleFragment {
            val fragment = DividendRuleFragment()
            val args = Bundle()
            args.putString("url", url)
            fragment.arguments = args
            return fragment
        }
    }

    override fun initView() {
        // The !! throws when no url argument is set, so the fragment must be created through
        // newInstance.
        val richText = StringBuffer().append("<img src=\"${requireArguments().getString("url")!!}\">\n")
        WebViewHelper.loadRichText(requireActivity(), binding.webView, richText.toString())
    }
}
