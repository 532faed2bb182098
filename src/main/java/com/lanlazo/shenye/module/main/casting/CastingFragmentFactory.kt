/*
 * Creates a new CastingViewPagerFragment for the captured bean on each invocation, passing only
 * its additionalValue to newInstance.
 */
package com.lanlazo.shenye.module.main.casting

import com.lanlazo.shenye.utils.http.bean.CastingSelectBean

internal class CastingFragmentFactory(
    private val bean: CastingSelectBean
) : () -> CastingViewPagerFragment {

    override fun invoke(): CastingViewPagerFragment {
        return CastingViewPagerFragment.newInstance(bean.additionalValue)
    }
}
