// Stand-in for MagicIndicator's IPagerTitleView under its obfuscated name ga.d_2.
package ga;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

public interface d_2 extends IPagerTitleView {
}
