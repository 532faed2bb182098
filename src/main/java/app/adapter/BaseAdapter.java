/*
 * Binds a list of T into a RecyclerView that uses one item layout for every row, with every row
 * held by a BaseHistoryViewHolder. Binding runs through the chain convert, bindItem, bind,
 * bindViewHolder. A subclass overrides whichever link it likes; overriding a link without calling
 * super cuts off the links after it.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 单一条目布局的列表适配器，子类在 convert（或 bindItem / bind / bindViewHolder）里绑定数据
 */
public abstract class BaseAdapter<T> extends RecyclerView.Adapter<BaseHistoryViewHolder> {

    public Context mContext;

    public List<T> data;

    public int layoutId;

    public BaseAdapter(Context context, List<T> data, @LayoutRes int layoutId) {
        this.mContext = context;
        // A null list is replaced by an empty one, and a given list is kept as the same object.
        // Changes made to it by the caller show on screen only after the adapter is notified.
        this.data = data != null ? data : new ArrayList<T>();
        this.layoutId = layoutId;
    }

    public List<T> getData() {
        return data;
    }

    @NonNull
    @Override
    public BaseHistoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // viewType is ignored, since every row is inflated from layoutId.
        return new BaseHistoryViewHolder(LayoutInflater.from(mContext).inflate(layoutId, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHistoryViewHolder holder, int position) {
        // The item is looked up by the adapter position here, so data must hold at least
        // getItemCount entries at bind time.
        convert(holder, data.get(position), position);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }

    public void convert(BaseHistoryViewHolder holder, T item, int position) {
        bindItem(holder, item, position);
    }

    public void bindItem(BaseHistoryViewHolder holder, T item, int position) {
        bind(holder, item, position);
    }

    public void bind(BaseHistoryViewHolder holder, T item, int position) {
        bindViewHolder(holder, item, position);
    }

    /**
     * The end of the chain does nothing, so a subclass that overrides no link shows rows with no
     * data.
     */
    public void bindViewHolder(BaseHistoryViewHolder holder, T item, int position) {
    }
}
