/*
 * Callback with one method, onLoadMore, which receives two ints named code and type.
 */
package callback;

/**
 * 列表底部重新加载
 */
public interface LoadMoreListener {

    void onLoadMore(int code, int type);
}
