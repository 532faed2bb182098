/*
 * Holds one row of a BaseAdapter and finds its child views by id. The first lookup of an id is
 * cached in a SparseArray, so later binds of the same recycled row skip findViewById. Each setter
 * returns the holder so calls can be chained, and each one goes through getView. A row's cache
 * stays valid because a holder keeps the same itemView for its whole life.
 */
package app.adapter;

import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * BaseAdapter 的条目 holder，按 id 缓存子 view
 */
public class BaseHistoryViewHolder extends RecyclerView.ViewHolder {

    /**
     * Cache from view id to child view, filled lazily by getView.
     */
    public final SparseArray<View> views = new SparseArray<>();

    public BaseHistoryViewHolder(@NonNull View itemView) {
        super(itemView);
    }

    /**
     * The cast to T is unchecked. Asking for the wrong type throws ClassCastException where the
     * result is assigned, not here. A missing id yields null, which the next call looks up again.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T getView(@IdRes int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        return (T) view;
    }

    public ImageView getImageView(@IdRes int viewId) {
        return getView(viewId);
    }

    public BaseHistoryViewHolder setText(@IdRes int viewId, CharSequence text) {
        TextView view = getView(viewId);
        view.setText(text);
        return this;
    }

    public BaseHistoryViewHolder setTextColor(@IdRes int viewId, @ColorRes int colorRes) {
        TextView view = getView(viewId);
        // colorRes is a resource id; it is resolved to a color with the row's own context before
        // being set.
        view.setTextColor(ContextCompat.getColor(itemView.getContext(), colorRes));
        return this;
    }

    /**
     * Same as setTextColor, which also takes a resource id.
     */
    public BaseHistoryViewHolder setTextColorRes(@IdRes int viewId, @ColorRes int colorRes) {
        return setTextColor(viewId, colorRes);
    }

    public BaseHistoryViewHolder setVisible(@IdRes int viewId, boolean visible) {
        // false uses GONE, so the view also gives up its space in the layout.
        getView(viewId).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseHistoryViewHolder setChecked(@IdRes int viewId, boolean checked) {
        ((Checkable) getView(viewId)).setChecked(checked);
        return this;
    }

    public BaseHistoryViewHolder setImageResource(@IdRes int viewId, @DrawableRes int imageRes) {
        ImageView view = getView(viewId);
        view.setImageResource(imageRes);
        return this;
    }

    public BaseHistoryViewHolder setBackgroundResource(@IdRes int viewId, @DrawableRes int backgroundRes) {
        getView(viewId).setBackgroundResource(backgroundRes);
        return this;
    }

    /**
     * Both this method and setOnItemClickListener put the listener on the whole row, and each call
     * replaces the listener set before it.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        itemView.setOnClickListener(listener);
    }
}
