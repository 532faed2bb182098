// Stand-in for MagicIndicator's UIUtil under its obfuscated name ea.b (a = dip2px).
package ea;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.UIUtil;

public final class b {
    public static float a(Context context, double dpValue) {
        return UIUtil.dip2px(context, dpValue);
    }
}
