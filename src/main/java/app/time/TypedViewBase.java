package app.time;

import android.view.View;

/**
 * @param <T> type of view.
 */
public abstract class TypedViewBase<T extends View, E> {
}
