// Stand-in for MagicIndicator's commonnavigator.abs.IPagerIndicator; the app's own copy of it is indicator.IPagerIndicator.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerIndicator extends indicator.IPagerIndicator {
}
