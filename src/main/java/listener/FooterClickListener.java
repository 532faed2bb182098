/*
 * Implementers write onEmptyAction; onFooterClick forwards the same code and type unless it is
 * overridden.
 */
package listener;

/**
 * 列表底部（空布局）按钮点击
 */
public interface FooterClickListener {

    void onEmptyAction(int code, int type);

    default void onFooterClick(int code, int type) {
        onEmptyAction(code, type);
    }
}
