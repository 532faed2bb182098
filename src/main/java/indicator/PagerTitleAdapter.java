package indicator;

import android.content.Context;
import android.database.DataSetObservable;
import android.database.DataSetObserver;

/**
 * 标题适配器
 */
public abstract class PagerTitleAdapter {

    /**
     * DataSetObservable throws IllegalStateException when an observer is registered twice or
     * unregistered without having been registered.
     */
    public final DataSetObservable mObservable = new DataSetObservable();


    public abstract int getCount();


    public abstract PagerTitle createTitleView(Context context, int index);


    public float getTitleWeight(Context context, int index) {
        // Every index weighs 1 unless a subclass overrides this.
        return 1.0f;
    }


    public abstract IPagerIndicator createIndicatorView(Context context);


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
