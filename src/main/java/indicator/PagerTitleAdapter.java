/*
 * Base adapter that supplies a pager's title count, title views, title weights and indicator, and
 * tells registered observers when that data changes. Subclasses must implement getCount and
 * normally override getTitleView and getIndicator. The create methods only forward to those
 * getters, so the defaults yield null views and a weight of 1.
 */
package indicator;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * 标题适配器
 */
public abstract class PagerTitleAdapter {

    /**
     * Holds every registered DataSetObserver; the register and unregister methods and
     * notifyDataSetChanged all go through it.
     */
    public final DataSetObservable mObservable = new DataSetObservable();


    public abstract int getCount();


    public PagerTitle createTitleView(Context context, int index) {
        return getTitleView(context, index);
    }

    public PagerTitle getTitleView(Context context, int index) {
        return null;
    }


    /**
     * Every title gets equal weight 1.0 unless a subclass overrides this.
     */
    public float getTitleWeight(Context context, int index) {
        return 1.0f;
    }


    public IPagerIndicator createIndicatorView(Context context) {
        return createIndicator(context);
    }

    /**
     * Chains createIndicatorView to getIndicator, so overriding either hook changes what callers
     * receive.
     */
    public IPagerIndicator createIndicator(Context context) {
        return getIndicator(context);
    }

    public IPagerIndicator getIndicator(Context context) {
        return null;
    }


    public final void notifyDataSetChanged() {
        mObservable.notifyChanged();
    }


    public final void registerDataSetObserver(DataSetObserver observer) {
        mObservable.registerObserver(observer);
    }


    public final void unregisterDataSetObserver(DataSetObserver observer) {
        mObservable.unregisterObserver(observer);
    }
}
