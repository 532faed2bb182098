/*
 * Full-screen, transparent notice popup from a caller-given layout, with a title, message, divider
 * and one button found under id btnCancel. Pressing that button dismisses the window and then
 * calls onConfirm on the listener, if one is set. No backdrop listener is registered, so the
 * button and the back key are the ways to close it.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlazo.shenye.R;

import app.keyboard.KeyboardUtils;

public class SingleButtonPopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public ActionListener listener;

    public TextView titleView;
    public TextView contentView;
    public View lineView;
    /**
     * The only acting button; it is looked up by id btnCancel, but its click is reported as
     * onConfirm.
     */
    public View cancelButton;

    public SingleButtonPopup(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;

        initPopup(context);
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    public final void initPopup(Context context) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);

        // 设置宽度和高度为全屏，使背景透明
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);

        // 设置可获取焦点，使返回键将弹窗关闭
        setFocusable(true);

        setAnimationStyle(me.share.R.style.animAlpha);

        setBackgroundDrawable(new ColorDrawable(0x00000000));

        bindViews(view);
    }

    public void bindViews(View view) {
        // No listeners are set on viewContent or viewRoot, so those ids are not required, and a
        // backdrop tap does nothing.
        titleView = view.findViewById(R.id.tvTitle);
        contentView = view.findViewById(R.id.tvContent);
        lineView = view.findViewById(R.id.viewLine);

        cancelButton = view.findViewById(R.id.btnCancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
    }

    public void setTitleText(CharSequence title) {
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    public void setContentText(CharSequence content) {
        if (contentView != null) {
            contentView.setText(content);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnCancel:
                // The window is already closed when onConfirm runs.
                dismiss();
                if (listener != null) {
                    listener.onConfirm();
                }
                break;
        }
    }

    public void showAt(View view, int gravity) {
        KeyboardUtils.hideSoftInput(view.getContext(), view);
        // Hides any soft keyboard, then shows the popup with the given gravity at offset 0,0 in
        // the passed view's window.
        super.showAtLocation(view, gravity, 0, 0);
    }

    public interface ActionListener {
        void onConfirm();
    }

}
