/*
 * Adds nothing to CommonPagerTitleView but a nested listener type, so callers can name the
 * selection-change listener through this class.
 */
package indicator;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

/**
 * 标题布局，选中状态由 ColorTransitionListener 切换
 */
public class ColorTransitionTitleView extends CommonPagerTitleView {

    public ColorTransitionTitleView(Context context) {
        super(context);
    }

    public interface ColorTransitionListener extends OnPagerTitleChangeListener {
    }
}
