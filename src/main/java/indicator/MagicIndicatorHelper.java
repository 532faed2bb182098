/*
 * A single static call that hands the indicator and pager to the library's ViewPagerHelper, which
 * links their page changes.
 */
package indicator;

import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;

/**
 * 绑定 MagicIndicator 与 ViewPager
 */
public final class MagicIndicatorHelper {

    public static void bind(MagicIndicator magicIndicator, ViewPager viewPager) {
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }
}
