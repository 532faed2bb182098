// Stand-in for MagicIndicator's LinePagerIndicator under its obfuscated name ha.a_2.
package ha;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import ga.c_2;

public class a_2 extends LinePagerIndicator implements c_2 {
    public a_2(Context context) {
        super(context);
    }
}
