/*
 * A click on a list item; onClick forwards to onItemClick, so an implementer only has to write
 * onItemClick.
 */
package app.listener;

/**
 * 列表条目点击，type 区分条目里被点的控件
 */
public interface ItemClickListener<T> {

    void onItemClick(T data, int position, int type);

    default void onClick(T data, int position, int type) {
        onItemClick(data, position, type);
    }
}
