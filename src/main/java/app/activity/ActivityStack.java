/*
 * Keeps an app-wide, insertion-ordered list of live activities, so code can find the most recently
 * pushed one or finish everything beneath it. One lazily built instance is shared, and each method
 * that touches the list locks that instance.
 */
package app.activity;

import android.app.Activity;

import java.util.LinkedList;
import java.util.List;

/**
 * 功能描述：activity管理类
 */

public class ActivityStack {

    public volatile static ActivityStack instance = null;

    public List<Activity> activities;

    /**
     * Double-checked creation: the volatile field lets the first unlocked check skip the lock once
     * the instance exists.
     */
    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null)
                    instance = new ActivityStack();
            }
        }

        return instance;
    }

    public ActivityStack() {
        activities = new LinkedList<>();
    }

    public synchronized void push(Activity activity) {
        if (activity != null) {
            activities.add(activity);
        }
    }

    /**
     * Returns the last pushed activity, or null when the list is empty.
     */
    public synchronized Activity peek() {
        if (activities != null && activities.size() != 0)
            return activities.get(activities.size() - 1);

        return null;
    }

    public synchronized void remove(Activity activity) {
        if (activities.contains(activity))
            activities.remove(activity);
    }

    public synchronized void finishAllExceptTop() {
        // Walks from the second-to-last index down to 0, so the top activity is kept and each
        // removal shifts only entries already visited.
        for (int i = activities.size() - 2; i >= 0; --i) {
            Activity activity = activities.get(i);
            remove(activity);
            activity.finish();
        }
    }

}
