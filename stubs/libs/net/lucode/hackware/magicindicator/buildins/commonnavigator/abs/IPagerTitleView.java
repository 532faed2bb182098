// Stand-in for MagicIndicator's commonnavigator.abs.IPagerTitleView; the app's own copy of it is indicator.PagerTitle.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import indicator.PagerTitle;

public interface IPagerTitleView extends PagerTitle {
}
