/*
 * Base RecyclerView adapter that holds a list of T and lays out rows in order: an optional leading
 * header row that also serves as the empty row, then the data rows, then an optional trailing
 * footer row used for load more. Subclasses create and bind the header and data rows by overriding
 * one link of the onCreateItem and onBindItem delegate chains; the adapter builds and binds the
 * footer itself. The loading flag ties the parts together. setHasMore and setLoading set it,
 * onBindViewHolder reads it to choose the footer's look, and the inner scroll listener reads it to
 * decide whether stopping at the bottom calls the load-more listener. The scroll listener is only
 * built here and acts once it is registered on the RecyclerView.
 */
package app.adapter2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.recycle.progressBar.CircularProgressBar;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T> extends RecyclerView.Adapter {

    /**
     * View type codes returned by getItemViewType: header rows get ITEM_TYPE_HEADER, data rows
     * ITEM_TYPE_CELL and the footer ITEM_TYPE_MAXED, which is the only type onCreateViewHolder
     * builds itself.
     */
    public final int ITEM_TYPE_HEADER = 0x100, ITEM_TYPE_CELL = 0x200, ITEM_TYPE_MAXED = 0x300;

    /**
     * The header row is the empty row: setData turns it on for null or empty data.
     */
    public static final int TYPE_EMPTY = 0x100, VIEW_TYPE_EMPTY = 0x100, VIEW_TYPE_ITEM_EMPTY = 0x100, EMPTY_ITEM_VIEW_TYPE = 0x100;

    /**
     * 表格条目主体数据
     */
    public List<T> items;

    /**
     * 是否正在加载更多
     */
    public boolean loading;

    /**
     * 布局管理器
     */
    public RecyclerView.LayoutManager layoutManager;

    /**
     * 加载更多监听器
     */
    public ItemActionListener onLoadMoreListener;

    /**
     * Alternative load-more callback; the scroll listener calls it only when onLoadMoreListener is
     * null.
     */
    public LoadData loadDataListener;

    public OnHeaderClickListener onHeaderClickListener;

    /**
     * 底部view，一般存在一个footer
     */
    public FooterViewHolder footerHolder;

    /**
     * 加载更多的scroll listener
     */
    public LoadMoreScrollListener2 scrollListener;

    /**
     * 界面填充器
     */
    public LayoutInflater inflater, mInflater;

    /**
     * context and mContext hold the same Context, just as inflater and mInflater hold the same
     * inflater; the constructor sets both names.
     */
    public Context context, mContext;

    /**
     * 无数据时是否显示空布局
     */
    public boolean showEmpty = true;

    /**
     * 到达底部时显示的文本，默认为 - 已经到底啦 - ，可以设置
     */
    public String emptyText = "- 已经到底啦 -";

    /**
     * 底部显示布局id默认为 R.layout.recycle_footer_view
     */
    public int footerLayoutRes = R.layout.recycle_footer_view;

    /**
     * 是否具有头部，头部可以用来用户ListView的head
     */
    public boolean hasHeader;

    /**
     * 是否具有底部
     */
    public boolean hasFooter;

    /**
     * 判断触底加载更多时，最后一项是否为底部view
     */
    public boolean hasLoadMoreFooter;

    /**
     * 构造函数
     */
    public BaseListAdapter(Context context, RecyclerView.LayoutManager manager) {

        // The footer is inflated with this inflater in onCreateViewHolder.
        this.inflater = LayoutInflater.from(context);
        this.mInflater = inflater;
        // The manager type decides how the scroll listener finds the last visible row; only
        // LinearLayoutManager (and its subclasses) and StaggeredGridLayoutManager are checked
        // there, so with any other manager load more never fires.
        this.layoutManager = manager;
        this.hasHeader = false;
        this.hasFooter = false;

        this.context = context;
        this.mContext = context;

        // 用于增加加载更多
        scrollListener = new LoadMoreScrollListener2();
    }

    /**
     * 构造函数
     */
    public BaseListAdapter(Context context, RecyclerView.LayoutManager manager, boolean hasHeader) {

        this(context, manager);

        // setData later recomputes hasHeader from showEmpty and the data, so this value lasts only
        // until the first setData call.
        this.hasHeader = hasHeader;
        this.hasFooter = false;
    }

    /**
     * 默认加入一组数据
     */
    public void addItems(List<T> dataList) {

        // Null is ignored without a refresh; an empty list still triggers notifyDataSetChanged.
        if (dataList == null) {
            return;
        }

        // The list is created lazily on the first add. hasHeader is not touched here, so a header
        // turned on by setData for empty data stays on after items arrive.
        if (items == null) {
            items = new ArrayList<T>();
        }

        items.addAll(dataList);

        this.notifyDataSetChanged();
    }

    public void clear() {
        // Returns early without a refresh when there is nothing to remove.
        if (this.items == null || items.size() == 0) {
            return;
        }
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public int getDataCount() {

        // A null list counts as zero rows, so the count methods work before any data is set.
        if (items != null) {
            return items.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemCount() {

        int headerCount = hasHeader ? 1 : 0;
        int footerCount = hasFooter ? 1 : 0;

        // Example: with header and footer on, 3 items give 1 + 3 + 1 = 5 rows; with no items the
        // footer is dropped, leaving only the header row (1) or nothing (0).
        if (getDataCount() == 0) {
            return headerCount;
        } else {
            return headerCount + getDataCount() + footerCount;
        }
    }

    /**
     * 子类重写
     */
    @Override
    public int getItemViewType(int position) {

        // The header check comes first, so with no data and a header the single row is a header
        // even if hasFooter is set. The footer can be the last row only when data exists, because
        // getItemCount leaves it out otherwise.
        if (position == 0 && hasHeader) {
            return ITEM_TYPE_HEADER;
        } else if (hasFooter && position == this.getItemCount() - 1) {
            return ITEM_TYPE_MAXED;
        } else {
            // With hasHeader set, position 1 holds items[0], so a subclass mapping positions to
            // items subtracts one.
            return ITEM_TYPE_CELL;
        }
    }

    /**
     * 子类重写
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The footer holder is kept in footerHolder so the scroll listener can show its progress
        // bar; each new footer holder replaces the earlier reference.
        if (viewType == ITEM_TYPE_MAXED) {

            // 增加滑动到底部的view
            footerHolder = new FooterViewHolder(inflater.inflate(footerLayoutRes, parent, false));
            return footerHolder;
        }

        // Header and data rows both go down the create chain, which throws unless a subclass
        // overrides one of its links, so a subclass must also handle ITEM_TYPE_HEADER whenever the
        // header or empty row can be on.
        return onCreateItem(parent, viewType);
    }

    /**
     * 子类重写
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof FooterViewHolder) {

            // 表格滑动到底部
            if(loading){
                ((FooterViewHolder)holder).progressBar.setVisibility(View.INVISIBLE);
                ((FooterViewHolder)holder).maxedText.setVisibility(View.GONE);

                // In a staggered grid the footer is made full span so it sits under all columns;
                // this is done only in the loading branch.
                if (((FooterViewHolder) holder).footerLayout.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {

                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) ((FooterViewHolder) holder).footerLayout.getLayoutParams();
                    layoutParams.setFullSpan(true);
                }
            }else {
                // With loading off, the footer look depends on emptyText: text containing 到底, as
                // the default does, hides the progress bar and shows the text.
                if (emptyText.contains("到底")) {  //显示文本信息,到底啦
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.INVISIBLE);
                    ((FooterViewHolder) holder).maxedText.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).maxedText.setText(emptyText);
                }
                // Any other text leaves the footer to onBindItem, so the subclass binds it itself.
                if (!emptyText.contains("到底")){
                    onBindItem(holder, position);
                }
                // Text that also contains 返回首页 is passed to onBindItem as well, after the end text
                // has been set.
                if (emptyText.contains("返回首页")){
                    onBindItem(holder, position);
                }
            }
        } else {

            // 真正的item
            onBindItem(holder, position);
        }
    }

    /**
     * 实际创建元素item
     */
    public RecyclerView.ViewHolder onCreateItem(@NonNull ViewGroup parent, int viewType) {
        // The create chain runs onCreateItem, onCreateItemViewHolder, onCreateHolder,
        // onCreateItemHolder, createHolder and then createItemViewHolder; overriding any link
        // bypasses the links after it.
        return onCreateItemViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateHolder(@NonNull ViewGroup parent, int viewType) {
        return onCreateItemHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder onCreateItemHolder(@NonNull ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder createHolder(@NonNull ViewGroup parent, int viewType) {
        return createItemViewHolder(parent, viewType);
    }

    public RecyclerView.ViewHolder createItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Reached only when no override created a holder for this view type.
        throw new UnsupportedOperationException("no item holder for view type " + viewType);
    }

    /**
     * 实际绑定元素item
     */
    public void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The bind chain mirrors the create chain but ends in bindItemViewHolder, which does
        // nothing, so an unhandled row is left unbound rather than failing.
        onBindItemViewHolder(holder, position);
    }

    public void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindHolder(holder, position);
    }

    public void onBindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        onBindItemHolder(holder, position);
    }

    public void onBindItemHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindHolder(holder, position);
    }

    public void bindHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindItemViewHolder(holder, position);
    }

    public void bindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    public List<T> getItems() {
        // Can return null before any data is set, unlike getDataList.
        return items;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public LoadMoreScrollListener2 getScrollListener() {
        return this.scrollListener;
    }

    public void setItems(List<T> items) {
        // The list is kept by reference, so later addItems calls append into the caller's list.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setData(List<T> data) {

        // Null or empty data turns the header on, so only the header row is shown, unless the
        // adapter shows no empty row.
        this.hasHeader = showEmpty && (data == null || data.isEmpty());

        // Example: with showEmpty on, setData(empty) sets hasHeader and getItemCount returns 1, so
        // the header row appears alone; setData with two items turns the header off and shows the
        // rows plus any footer.
        setItems(data);
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    /**
     * setNewData and setList are aliases of setData, so they also recompute hasHeader.
     */
    public void setNewData(List<T> data) { setData(data); }

    public void setList(List<T> data) { setData(data); }

    /**
     * addData and appendData are aliases of addItems and leave hasHeader unchanged.
     */
    public void addData(List<T> dataList) { addItems(dataList); }

    public void appendData(List<T> dataList) { addItems(dataList); }

    /**
     * Creates the list on first access, so this method and its aliases never return null; a later
     * setData replaces that list.
     */
    public List<T> getDataList() {
        if (items == null) {
            items = new ArrayList<T>();
        }
        return items;
    }

    public List<T> getData() { return getDataList(); }

    public List<T> getDatas() { return getDataList(); }

    public List<T> getMDatas() { return getDataList(); }

    /**
     * The empty row and the header share one view type.
     */
    public int getEmptyViewType() { return ITEM_TYPE_HEADER; }

    public int getHeaderType() { return ITEM_TYPE_HEADER; }

    /**
     * These accessor pairs read and write showEmpty, which takes effect only on the next setData
     * call.
     */
    public boolean getMShowEmpty() { return showEmpty; }

    public void setMShowEmpty(boolean showEmpty) { this.showEmpty = showEmpty; }

    public boolean getHasEmpty() { return showEmpty; }

    public void setHasEmpty(boolean showEmpty) { this.showEmpty = showEmpty; }

    /**
     * The footer getters and setters work on the end text, not on a view.
     */
    public String getFooter() { return emptyText; }

    public void setFooter(String footer) { setEmptyText(footer); }

    public void setFooterText(String footer) { setEmptyText(footer); }

    public int getFooterLayout() { return footerLayoutRes; }

    /**
     * A new layout id applies only to footer holders created afterward; the layout needs the three
     * ids that FooterViewHolder looks up.
     */
    public void setFooterLayout(int footerLayout) { this.footerLayoutRes = footerLayout; }

    public RecyclerView.LayoutManager getListLayoutManager() { return layoutManager; }

    /**
     * All these getters return the one listener built in the constructor; createLoadMoreListener
     * does not make a new one.
     */
    public LoadMoreScrollListener2 getOnScrollListener() { return scrollListener; }

    public LoadMoreScrollListener2 loadMoreScrollListener() { return scrollListener; }

    public LoadMoreScrollListener2 getLoadMoreListener() { return scrollListener; }

    public LoadMoreScrollListener2 getLoadMoreScrollListener() { return scrollListener; }

    public LoadMoreScrollListener2 createLoadMoreListener() { return scrollListener; }

    /**
     * 是否还有下一页：有则底部显示加载，滑到底部触发 load more；没有则显示到底文本
     */
    public boolean getHasMore() {
        // Returns the loading flag, which setHasMore and setLoading both set.
        return loading;
    }

    public void setHasMore(boolean hasMore) {
        // A footer row added under shown data is announced, as turning loading on does not refresh
        // the list.
        boolean footerAdded = !hasFooter && getDataCount() > 0;
        // Nothing in this class turns hasFooter off again, so from here on the footer row shows
        // whenever data exists.
        this.hasFooter = true;
        setLoading(hasMore);
        // When hasMore is false, setLoading has already refreshed. Example: the first
        // setHasMore(true) with 5 items refreshes and the row count grows from 5 to 6; a second
        // call with true changes nothing visible.
        if (footerAdded && hasMore) {
            this.notifyDataSetChanged();
        }
    }

    public boolean getLoadMoreEnabled() { return getHasMore(); }

    public void setLoadMoreEnabled(boolean enabled) { setHasMore(enabled); }

    public void setEnableMore(boolean enabled) { setHasMore(enabled); }

    public void setLoading(boolean isLoading){
        this.loading =isLoading;
        // Only turning loading off refreshes, which rebinds the footer to its end text; turning it
        // on relies on setHasMore or the caller to refresh.
        if(!loading){
            this.notifyDataSetChanged();
        }
    }

    /**
     * 提供方法，申请增加load more操作
     */
    public void setOnLoadMoreListener(ItemActionListener listener) {
        // This listener takes precedence over loadDataListener; with neither set, the scroll
        // listener throws once the bottom is reached while loading.
        this.onLoadMoreListener = listener;
    }

    public ItemActionListener getItemActionListener() { return onLoadMoreListener; }

    /**
     * setItemActionListener, setActionListener and setLoadMoreListener all store into
     * onLoadMoreListener.
     */
    public void setItemActionListener(ItemActionListener listener) { setOnLoadMoreListener(listener); }

    public void setActionListener(ItemActionListener listener) { setOnLoadMoreListener(listener); }

    public void setLoadMoreListener(ItemActionListener listener) { setOnLoadMoreListener(listener); }

    public void setOnHeaderClickListener(OnHeaderClickListener listener) {
        this.onHeaderClickListener = listener;
    }

    public void setLoadDataListener(LoadData listener) {
        this.loadDataListener = listener;
    }

    /**
     * 用于显示滑动到底部的view
     */
    public class LoadMoreScrollListener2 extends RecyclerView.OnScrollListener {

        /**
         * 如果停止滚动，而且是最后一次，加载更多
         */
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);

            // The check runs only when scrolling stops and loading is on. Nothing here clears
            // loading, so every stop at the bottom calls the listener again until
            // setLoading(false) or setHasMore(false) runs.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                if (!BaseListAdapter.this.loading) {
                    return;
                }
                //触底加载更多
                boolean maxed = false;

                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    // Without hasLoadMoreFooter the target is getDataCount(). With no header, 10
                    // items put the footer at position 10; with a header, position 10 is the last
                    // data row. With hasLoadMoreFooter the target is always the last row.
                    if (hasLoadMoreFooter ? lastVisibleItem == (getItemCount() - 1) : lastVisibleItem == getDataCount()) {
                        maxed = true;
                    }
                }

                //判断触底,staggeredLayoutManger
                if (layoutManager instanceof StaggeredGridLayoutManager) {

                    // Returns one last completely visible position per span; reaching the target
                    // in any span counts as the bottom.
                    int[] into = ((StaggeredGridLayoutManager) layoutManager).findLastCompletelyVisibleItemPositions(null);

                    for (int position : into) {
                        if (hasLoadMoreFooter ? position == (getItemCount() - 1) : position == getDataCount()) {
                            maxed = true;
                        }
                    }
                }

                // 到达底部
                if (maxed) {

                    // 触发loadmore
                    if (onLoadMoreListener == null && loadDataListener == null) {
                        throw new IllegalArgumentException("please call setOnLoadMoreListener before using the 'load more' function");
                    }

                    // footerHolder is null until a footer row has been created, for example when
                    // hasFooter was never set.
                    if (footerHolder != null) {
                        //显示增加更多
                        footerHolder.progressBar.setVisibility(View.VISIBLE);
                        footerHolder.maxedText.setVisibility(View.GONE);
                    }
                    if (onLoadMoreListener != null) {
                        onLoadMoreListener.onLoadMore();
                    } else {
                        loadDataListener.loadMore();
                    }
                }
            }
        }
    }

    /**
     * 底部view
     */
    public static class FooterViewHolder extends RecyclerView.ViewHolder {

        //加载更多动画
        public CircularProgressBar progressBar;

        public TextView maxedText;
        public View footerLayout;

        public FooterViewHolder(View itemView) {
            super(itemView);
            // Each view is looked up in the inflated footer layout; an id missing from a custom
            // footerLayoutRes leaves its field null.
            this.progressBar = itemView.findViewById(R.id.load_more_footer_view);
            this.maxedText = itemView.findViewById(R.id.textListMaxed);
            this.footerLayout = itemView.findViewById(R.id.footer_view_layout);
        }
    }

    /**
     * 列表触发更多事件
     */
    public interface ItemActionListener {
        /**
         * Both methods have defaults, so an implementation overrides either onLoadMore or
         * loadNextPage; overriding neither makes load more do nothing.
         */
        public default void onLoadMore() {
            loadNextPage();
        }

        public default void loadNextPage() {
        }
    }

    /**
     * Adds nothing to ItemActionListener, so either name can be passed to setOnLoadMoreListener.
     */
    public interface OnLoadMoreListener extends ItemActionListener {
    }

    public interface LoadData {
        void loadMore();
    }

    public interface OnHeaderClickListener {
        void onHeaderClick(int position, int itemId);
    }
}
