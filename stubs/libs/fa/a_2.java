// Stand-in for MagicIndicator's CommonNavigator under its obfuscated name fa.a_2.
package fa;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

public class a_2 extends CommonNavigator {
    public a_2(Context context) {
        super(context);
    }
}
