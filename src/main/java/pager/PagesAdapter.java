/*
 * Serves fragments from the given list by position, and the page count tracks the list's size at
 * each call.
 */
package pager;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * ViewPager 的 Fragment 页面适配器
 */
public class PagesAdapter extends FragmentStatePagerAdapter {

    public final List<? extends Fragment> fragments;

    public PagesAdapter(@NonNull FragmentManager fm, List<? extends Fragment> fragments) {
        // Only the visible page is resumed; the others stop at started.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as no pages, so getItem is not asked for one.
        return fragments == null ? 0 : fragments.size();
    }
}
