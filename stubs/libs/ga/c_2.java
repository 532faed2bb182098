// Stand-in for MagicIndicator's IPagerIndicator under its obfuscated name ga.c_2.
package ga;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

public interface c_2 extends IPagerIndicator {
}
