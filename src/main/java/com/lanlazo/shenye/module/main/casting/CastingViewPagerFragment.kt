/*
 * Shows the image at the "path" argument twice: once blurred into the mask view as a backdrop, and
 * once unchanged into the icon view. Create it through newInstance, since initView throws when the
 * "path" argument is missing.
 */
package com.lanlazo.shenye.module.main.casting

import android.os.Bundle
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.lanlazo.shenye.base.BaseFragment
import com.lanlazo.shenye.databinding.FragmentCastingViewPagerBinding
import app.transform.BlurTransformation

class CastingViewPagerFragment : BaseFragment<FragmentCastingViewPagerBinding>() {
    override fun initView() {
        loadImage(requireArguments().getString("path")!!)
    }

    fun loadImage(path: String) {
        Glide.with(requireContext())
            .load(path)
            .apply(RequestOptions.bitmapTransform(BlurTransformation(20, 3)))
            .into(binding.mask)

        Glide.with(requireContext())
            .load(path)
            .into(binding.icon)
    }

    companion object {
        fun newInstance(path: String): CastingViewPagerFragment {
            val fragment = CastingViewPagerFragment()
            val args = Bundle()
            args.putString("path", path)
            fragment.arguments = args
            return fragment
        }
    }
}
