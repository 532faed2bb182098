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
     * The footer row uses ITEM_TYPE_MAXED; subclasses get the header and cell types in
     * onCreateItem.
     */
    public final int ITEM_TYPE_HEADER = 0x100, ITEM_TYPE_CELL = 0x200, ITEM_TYPE_MAXED = 0x300;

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
    public LayoutInflater inflater;

    public Context context;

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

        // The scroll listener is only created here; callers must add getScrollListener() to the
        // RecyclerView for load more to work.
        this.inflater = LayoutInflater.from(context);
        this.layoutManager = manager;
        this.hasHeader = false;
        this.hasFooter = false;

        this.context = context;

        // 用于增加加载更多
        scrollListener = new LoadMoreScrollListener2();
    }

    /**
     * 构造函数
     */
    public BaseListAdapter(Context context, RecyclerView.LayoutManager manager, boolean hasHeader) {

        this(context, manager);

        this.hasHeader = hasHeader;
        this.hasFooter = false;
    }

    /**
     * 默认加入一组数据
     */
    public void addItems(List<T> dataList) {

        // A null list is ignored; the backing list is created on first use.
        if (dataList == null) {
            return;
        }

        if (items == null) {
            items = new ArrayList<T>();
        }

        items.addAll(dataList);

        this.notifyDataSetChanged();
    }

    public void clear() {
        // An already empty list returns without a refresh.
        if (this.items == null || items.size() == 0) {
            return;
        }
        this.items.clear();
        this.notifyDataSetChanged();
    }

    public int getDataCount() {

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

        // With no data the footer is left out even if hasFooter is set. For example, a header, 10
        // items and a footer give 12, while an empty list gives 1 or 0.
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

        // The header is checked first, so a lone row at position 0 is always the header.
        if (position == 0 && hasHeader) {
            return ITEM_TYPE_HEADER;
        } else if (hasFooter && position == this.getItemCount() - 1) {
            return ITEM_TYPE_MAXED;
        } else {
            return ITEM_TYPE_CELL;
        }
    }

    /**
     * 子类重写
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == ITEM_TYPE_MAXED) {

            // 增加滑动到底部的view
            footerHolder = new FooterViewHolder(inflater.inflate(footerLayoutRes, parent, false));
            // The last footer created is kept so the scroll listener can show its progress bar.
            return footerHolder;
        }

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

                // In a staggered grid the footer spans every column instead of filling one cell.
                if (((FooterViewHolder) holder).footerLayout.getLayoutParams() instanceof StaggeredGridLayoutManager.LayoutParams) {

                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) ((FooterViewHolder) holder).footerLayout.getLayoutParams();
                    layoutParams.setFullSpan(true);
                }
            }else {
                // The branch depends only on substrings of emptyText; text without "到底" leaves the
                // footer to the subclass's onBindItem.
                if (emptyText.contains("到底")) {  //显示文本信息,到底啦
                    ((FooterViewHolder) holder).progressBar.setVisibility(View.INVISIBLE);
                    ((FooterViewHolder) holder).maxedText.setVisibility(View.VISIBLE);
                    ((FooterViewHolder) holder).maxedText.setText(emptyText);
                }
                if (!emptyText.contains("到底")){
                    onBindItem(holder, position);
                }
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
    public abstract RecyclerView.ViewHolder onCreateItem(@NonNull ViewGroup parent, int viewType);

    /**
     * 实际绑定元素item
     */
    public abstract void onBindItem(@NonNull RecyclerView.ViewHolder holder, int position);

    public List<T> getItems() {
        return items;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public LoadMoreScrollListener2 getScrollListener() {
        return this.scrollListener;
    }

    public void setItems(List<T> items) {
        // The caller's list is stored as is, so later addItems and clear change that same list.
        this.items = items;
        this.notifyDataSetChanged();
    }

    public void setData(List<T> data) {

        // Null or empty data turns the header on, so only the header row is shown.
        this.hasHeader = (data == null || data.isEmpty());

        setItems(data);
    }

    public void setEmptyText(String emptyText) {
        this.emptyText = emptyText;
    }

    public void setLoading(boolean isLoading){
        this.loading =isLoading;
        // Only the change to not loading refreshes the list; turning loading on does not rebind
        // the footer.
        if(!loading){
            this.notifyDataSetChanged();
        }
    }

    /**
     * 提供方法，申请增加load more操作
     */
    public void setOnLoadMoreListener(ItemActionListener listener) {
        this.onLoadMoreListener = listener;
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

            if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                // Nothing happens unless the list is idle and loading is set.
                if (!BaseListAdapter.this.loading) {
                    return;
                }
                //触底加载更多
                boolean maxed = false;

                if (layoutManager instanceof LinearLayoutManager) {
                    int lastVisibleItem = ((LinearLayoutManager) layoutManager).findLastCompletelyVisibleItemPosition();
                    // Without a load more footer, the bottom is position getDataCount(): with no
                    // header and 10 items this is the footer row at 10.
                    if (hasLoadMoreFooter ? lastVisibleItem == (getItemCount() - 1) : lastVisibleItem == getDataCount()) {
                        maxed = true;
                    }
                }

                //判断触底,staggeredLayoutManger
                if (layoutManager instanceof StaggeredGridLayoutManager) {

                    // One position is returned per span, and any span at the bottom counts.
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
                    if (onLoadMoreListener == null) {
                        // Reaching the bottom without a listener is an error rather than being
                        // ignored.
                        throw new IllegalArgumentException("please call setOnLoadMoreListener before using the 'load more' function");
                    }

                    if (footerHolder != null) {
                        //显示增加更多
                        footerHolder.progressBar.setVisibility(View.VISIBLE);
                        footerHolder.maxedText.setVisibility(View.GONE);
                    }
                    onLoadMoreListener.onLoadMore();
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
            // footerLayoutRes must contain these three ids for the footer code to work.
            this.progressBar = itemView.findViewById(R.id.load_more_footer_view);
            this.maxedText = itemView.findViewById(R.id.textListMaxed);
            this.footerLayout = itemView.findViewById(R.id.footer_view_layout);
        }
    }

    /**
     * 列表触发更多事件
     */
    public interface ItemActionListener {
        public void onLoadMore();
    }
}
