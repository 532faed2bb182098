/*
 * Feeds a ListView or GridView from a list of T using a single row layout and the view-holder
 * pattern. getView inflates a row only when no recycled one is offered, builds its holder through
 * createViewHolder and keeps it in the row's tag. Each call then passes holder, item and position
 * to convert, which by default forwards to onBindViewHolder.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView / GridView 适配器，条目布局由 getLayoutId 给出
 */
public abstract class BaseListAdapter<T, H> extends android.widget.BaseAdapter {

    public Context mContext;

    public List<T> mData;

    public BaseListAdapter(Context context, List<T> data) {
        this.mContext = context;
        // A null list becomes an empty one, so getCount returns 0 instead of throwing; a given
        // list is stored as that same object.
        this.mData = data != null ? data : new ArrayList<T>();
    }

    public abstract int getLayoutId();

    public abstract H createViewHolder(View convertView);

    /**
     * Subclasses override either this or onBindViewHolder; overriding convert without calling
     * super skips onBindViewHolder.
     */
    public void convert(H holder, T item, int position) {
        onBindViewHolder(holder, item, position);
    }

    public void onBindViewHolder(H holder, T item, int position) {
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public T getItem(int position) {
        return mData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so an item's id changes when rows before it are inserted
        // or removed.
        return position;
    }

    @SuppressWarnings("unchecked")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        H holder;
        // A new row gets a new holder stored in its tag; a recycled row takes its holder back from
        // the tag through an unchecked cast.
        if (convertView == null) {
            // Passing parent with attach false keeps the layout's own layout params, and the list
            // view adds the row itself.
            convertView = LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false);
            holder = createViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (H) convertView.getTag();
        }
        convert(holder, getItem(position), position);
        return convertView;
    }
}
