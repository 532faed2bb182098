// Stand-in for XUI's banner.base.BaseIndicatorBanner (with its BaseBanner); the members the app calls, under their
// real names and the other names callers use for them.
package com.xuexiang.xui.widget.banner.widget.banner.base;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseIndicatorBanner<E, T extends BaseIndicatorBanner<E, T>> extends RelativeLayout {
    private static final long SCROLL_PERIOD_MS = 5000;

    protected Context mContext;
    protected List<E> mDatas = new ArrayList<>();
    private final ViewPager mViewPager;
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private OnItemClickListener<E> mOnItemClickListener;
    private boolean mAutoScrollEnable = true;
    /**
     * This stub only stores this flag and nothing reads it, while the library uses it to decide
     * whether a banner with one page still loops.
     */
    private boolean mIsOnePageLoop = true;
    /**
     * This stub draws no page indicator, so this flag is only stored and read back, while the
     * library's banner draws indicators and hides them when it is false.
     */
    private boolean mIndicatorShow = true;
    private boolean mScrolling;

    private final Runnable mScrollTask = new Runnable() {
        @Override
        public void run() {
            int count = mDatas.size();
            if (count > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % count);
            }
            mHandler.postDelayed(this, SCROLL_PERIOD_MS);
        }
    };

    public interface OnItemClickListener<E> {
        void onItemClick(View view, E item, int position);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseIndicatorBanner(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mViewPager = new ViewPager(context);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public abstract View onCreateItemView(int position);

    public void onTitleSelect(TextView tv, int position) {
    }

    public ViewPager getViewPager() {
        return mViewPager;
    }

    @SuppressWarnings("unchecked")
    public T setSource(List<E> list) {
        mDatas = list == null ? new ArrayList<>() : list;
        mViewPager.setAdapter(new InnerAdapter());
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setOnItemClickListener(OnItemClickListener<E> listener) {
        mOnItemClickListener = listener;
        return (T) this;
    }

    public void startScroll() {
        pauseScroll();
        if (mViewPager.getAdapter() == null) {
            mViewPager.setAdapter(new InnerAdapter());
        }
        if (mAutoScrollEnable && mDatas.size() > 1) {
            mScrolling = true;
            mHandler.postDelayed(mScrollTask, SCROLL_PERIOD_MS);
        }
    }

    public void pauseScroll() {
        mScrolling = false;
        mHandler.removeCallbacks(mScrollTask);
    }

    public void goOnScroll() {
        if (!mScrolling) {
            startScroll();
        }
    }

    @SuppressWarnings("unchecked")
    public T setAutoScrollEnable(boolean autoScrollEnable) {
        mAutoScrollEnable = autoScrollEnable;
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T setIndicatorShow(boolean indicatorShow) {
        mIndicatorShow = indicatorShow;
        return (T) this;
    }

    public boolean isIndicatorShow() {
        return mIndicatorShow;
    }

    @SuppressWarnings("unchecked")
    public T setIsOnePageLoop(boolean isOnePageLoop) {
        mIsOnePageLoop = isOnePageLoop;
        return (T) this;
    }

    public boolean isScrolling() {
        return mScrolling;
    }

    public T setData(List<E> list) {
        return setSource(list);
    }

    public T setBannerData(List<E> list) {
        return setSource(list);
    }

    public void start() {
        startScroll();
    }

    public void startAutoPlay() {
        startScroll();
    }

    public void stop() {
        pauseScroll();
    }

    public void stopAutoPlay() {
        pauseScroll();
    }

    public void pause() {
        pauseScroll();
    }

    public void resume() {
        goOnScroll();
    }

    public T setLoopEnabled(boolean isOnePageLoop) {
        return setIsOnePageLoop(isOnePageLoop);
    }

    public T setAutoPlay(boolean isOnePageLoop) {
        return setIsOnePageLoop(isOnePageLoop);
    }

    @Override
    protected void onDetachedFromWindow() {
        pauseScroll();
        super.onDetachedFromWindow();
    }

    private class InnerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return mDatas.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            View view = onCreateItemView(position);
            view.setOnClickListener(v -> {
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onItemClick(v, mDatas.get(position), position);
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
