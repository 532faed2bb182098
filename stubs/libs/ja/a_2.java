// Stand-in for MagicIndicator's CommonPagerTitleView under its obfuscated name ja.a_2; its listener is ja.a_2.b
// (a = onDeselected, b = onLeave, c = onSelected, d = onEnter).
package ja;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import ga.d_2;

public class a_2 extends CommonPagerTitleView implements d_2 {
    public a_2(Context context) {
        super(context);
    }

    public interface b extends OnPagerTitleChangeListener {
        void a(int index, int totalCount);

        void b(int index, int totalCount, float leavePercent, boolean leftToRight);

        void c(int index, int totalCount);

        void d(int index, int totalCount, float enterPercent, boolean leftToRight);

        @Override
        default void onSelected(int index, int totalCount) {
            c(index, totalCount);
        }

        @Override
        default void onDeselected(int index, int totalCount) {
            a(index, totalCount);
        }

        @Override
        default void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            b(index, totalCount, leavePercent, leftToRight);
        }

        @Override
        default void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            d(index, totalCount, enterPercent, leftToRight);
        }
    }
}
