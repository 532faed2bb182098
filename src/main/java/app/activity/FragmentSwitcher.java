/*
 * Switches which fragment fills one container, using fragments keyed by an int tag, each with its
 * own mode flag. switchTo records the chosen index and, by that flag, either replaces the
 * container content or shows the chosen fragment and hides the rest, each change in its own
 * transaction. Fragments must be registered with addFragment before switchTo can select them.
 */
package app.activity;

import android.content.Context;
import android.util.SparseIntArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

/**
 * 功能描述：管理容器内Fragment的切换
 */

public class FragmentSwitcher {

    public static final int REPLACE = 0x100;
    public static final int ATTACH = 0x200;

    public Map<Integer, Fragment> fragments;
    public SparseIntArray fragmentFlags;
    public int containerId;
    public FragmentManager fragmentManager;
    public Context context;
    public int currentIndex;
    /**
     * When true, commits use commitAllowingStateLoss, so they do not throw after the host's state
     * has been saved; when false, plain commit is used.
     */
    public boolean animated = true;

    public FragmentSwitcher(Context context, int container, FragmentManager manager) {
        this.containerId = container;
        this.context = context;
        this.fragmentManager = manager;
        this.fragments = new HashMap<>();
        this.fragmentFlags = new SparseIntArray();
    }

    /**
     * Registering the same tag again overwrites both the fragment and its flag.
     */
    public void addFragment(int tag, Fragment fragment, int flag) {
        fragments.put(tag, fragment);
        fragmentFlags.put(tag, flag);
    }

    public final void commit(FragmentTransaction transaction) {
        if (animated) {
            transaction.commitAllowingStateLoss();
        } else
            transaction.commit();
    }

    public Fragment getFragment(int index) {
        return fragments.get(index);
    }

    public void hideFragment(Fragment f) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.hide(f);
        commit(transaction);
    }

    public final void replaceFragment(int index) {
        if (fragments == null || fragments.get(index) == null)
            return;
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // The index, as a string, becomes the fragment tag, so the fragment can later be found
        // with findFragmentByTag.
        transaction.replace(containerId, fragments.get(index), "" + index);
        commit(transaction);
    }

    public void showFragment(int tag, Fragment f) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // A fragment already in the manager is only made visible; otherwise it is first added to
        // the container under its tag.
        if (f.isAdded()) {
            transaction.show(f);
        } else {
            transaction.add(containerId, f, "" + tag).show(f);
        }
        commit(transaction);
    }

    public final void updateFragments(int index) {
        if (fragments == null) {
            return;
        }

        for (Map.Entry<Integer, Fragment> entry : fragments.entrySet()) {
            if (entry.getValue() != null) {
                if (entry.getKey() == index) {
                    showFragment(entry.getKey(), entry.getValue());
                } else {
                    hideFragment(entry.getValue());
                }
            } else {
                Fragment f = fragmentManager.findFragmentByTag("" + index);
                if (f != null) {
                    if (entry.getKey() == index) {
                        showFragment(entry.getKey(), f);
                    } else {
                        hideFragment(f);
                    }
                }
            }

        }
    }

    /**
     * @return 是否已切换
     */
    public boolean switchTo(int index) {
        // A negative or unregistered index counts as handled and returns true without touching any
        // fragment.
        if (index < 0 || fragments.get(index) == null)
            return true;

        // Returns false only when the index is already current and its fragment is added; because
        // currentIndex starts at 0, a first switchTo(0) still goes ahead.
        if (currentIndex == index && fragments.get(index).isAdded()) {
            return false;
        }

        this.currentIndex = index;

        // An unregistered flag reads as 0, and any value other than REPLACE or ATTACH only updates
        // currentIndex. Example: after addFragment(2, f, ATTACH), switchTo(2) shows f and hides
        // every other registered fragment.
        int flag = fragmentFlags.get(index);
        switch (flag) {
            case REPLACE:
                replaceFragment(index);
                break;
            case ATTACH:
                updateFragments(index);
                break;
            default:

        }

        return true;
    }


}
