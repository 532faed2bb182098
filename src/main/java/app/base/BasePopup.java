/*
 * A popup drawn inside a given ViewGroup rather than its own window. The constructor builds a
 * full-size mask and inflates the content into it, laid out with contentLayoutParams. It then runs
 * the callback chain from onCreateContentView down to initView. show adds the mask to a parent,
 * and dismiss removes it and notifies the listener. Whether the popup is showing is simply whether
 * the mask has a parent.
 */
package app.base;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.LayoutRes;

/**
 * 底部弹窗：布局在构造时创建（子类在 onCreateContentView 等回调里取控件），
 * show 时带半透明遮罩加到给定的 ViewGroup（一般是 window.decorView）里，点遮罩关闭
 */
public abstract class BasePopup {

    public Context context;

    public View contentView;

    public FrameLayout maskView;

    public OnDismissListener onDismissListener;

    public BasePopup(Context context, @LayoutRes int layoutId) {
        this.context = context;
        maskView = new FrameLayout(context);
        maskView.setBackgroundColor(0x80000000);
        // Any tap that reaches the mask closes the popup.
        maskView.setOnClickListener(v -> dismiss());
        // Inflating against the mask without attaching makes the layout's params be read as
        // FrameLayout params; the view is added later with contentLayoutParams.
        contentView = LayoutInflater.from(context).inflate(layoutId, maskView, false);
        // The content swallows its own taps so only the mask dismisses.
        contentView.setClickable(true);
        maskView.addView(contentView, contentLayoutParams());
        // The chain runs inside the constructor, before any subclass field initializers, so
        // initView and the methods above it must not rely on subclass fields.
        onCreateContentView(contentView);
    }

    public FrameLayout.LayoutParams contentLayoutParams() {
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
    }

    public void onCreateContentView(View view) {
        onContentViewCreated(view);
    }

    public void onContentViewCreated(View view) {
        bindViews(view);
    }

    public void bindViews(View view) {
        bindView(view);
    }

    public void bindView(View view) {
        initView(view);
    }

    public void initView(View view) {
    }

    public View getContentView() {
        return contentView;
    }

    public boolean isShowing() {
        return maskView.getParent() != null;
    }

    public void show(ViewGroup parent) {
        // A second show does nothing, even with a different parent, until dismiss has run.
        if (isShowing()) {
            return;
        }
        parent.addView(maskView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void showIn(ViewGroup parent) {
        show(parent);
    }

    public void dismiss() {
        // The mask is removed from whichever parent it is in, not necessarily the one given to
        // show.
        ViewGroup parent = (ViewGroup) maskView.getParent();
        if (parent == null) {
            return;
        }
        parent.removeView(maskView);
        // The listener fires only when the mask was actually removed, so dismissing twice notifies
        // once.
        if (onDismissListener != null) {
            onDismissListener.onDismiss();
        }
    }

    public void setOnDismissListener(OnDismissListener listener) {
        this.onDismissListener = listener;
    }

    public interface OnDismissListener {
        void onDismiss();
    }
}
