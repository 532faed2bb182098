// Stand-in for MagicIndicator's commonnavigator.abs.CommonNavigatorAdapter; the app's own copy of it is
// indicator.PagerTitleAdapter.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

import android.content.Context;

import indicator.PagerTitleAdapter;

public abstract class CommonNavigatorAdapter extends PagerTitleAdapter {

    @Override
    public abstract IPagerTitleView getTitleView(Context context, int index);

    @Override
    public abstract IPagerIndicator getIndicator(Context context);
}
