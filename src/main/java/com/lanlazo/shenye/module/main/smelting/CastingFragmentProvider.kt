/*
 * Supplies a new CastingViewPagerFragment each time it is invoked, built from the bean's
 * additionalValue.
 */
package com.lanlazo.shenye.module.main.smelting

import com.lanlazo.shenye.module.main.casting.CastingViewPagerFragment
import com.lanlazo.shenye.utils.http.bean.CastingSelectBean

internal class CastingFragmentProvider(private val bean: CastingSelectBean) : () -> CastingViewPagerFragment {

    override fun invoke() = CastingViewPagerFragment.newInstance(bean.additionalValue)
}
