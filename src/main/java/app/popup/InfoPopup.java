/*
 * Full-screen, transparent message popup from a caller-given layout. It has a title, message,
 * submit and cancel buttons, a divider and an optional close view, all bound by initPopup from the
 * constructor. Several public methods are aliases that only forward to another member, so either
 * name has the same effect. Only the submit button notifies the listener, after dismissing.
 * Cancel, backdrop taps, the close view and the back key just dismiss.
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

public class InfoPopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public ConfirmListener listener;

    public TextView titleView;
    public TextView contentView;
    public TextView submitButton;
    public TextView cancelButton;
    public View lineView;

    public InfoPopup(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;

        initPopup(context);
    }

    /**
     * Receives clicks from the close view directly rather than through onClick, so it dismisses
     * without the id switch or any callback.
     */
    private void closePopup(View v) {
        dismiss();
    }

    /**
     * Lets callers change the cancel button directly; null when the layout has no btnCancel.
     */
    public TextView getCancelButton() {
        return cancelButton;
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    public void setOnConfirmListener(ConfirmListener listener) {
        // Same as setListener; a later call replaces the earlier listener.
        setListener(listener);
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
        // A clickable viewContent consumes taps on the dialog body, so only taps outside it reach
        // viewRoot and dismiss.
        view.findViewById(R.id.viewContent).setOnClickListener(this);
        view.findViewById(R.id.viewRoot).setOnClickListener(this);

        titleView = view.findViewById(R.id.tvTitle);
        contentView = view.findViewById(R.id.tvContent);
        submitButton = view.findViewById(R.id.btnSubmit);
        // Fetched without a null check here, but hideButtons dereferences it, so calling
        // hideButtons requires viewLine in the layout.
        lineView = view.findViewById(R.id.viewLine);

        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }

        cancelButton = view.findViewById(R.id.btnCancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        View close = view.findViewById(R.id.close);

        if (close != null) {
            // The close view is optional; when present it is wired to closePopup instead of this.
            close.setOnClickListener(this::closePopup);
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

    public void setTitle(CharSequence title) {
        setTitleText(title);
    }

    public void setContent(CharSequence content) {
        setContentText(content);
    }

    public void setMessage(CharSequence content) {
        setContentText(content);
    }

    public void setConfirmText(String title) {
        setSubmitText(title);
    }

    public void setSubmitText(String title) {
        if (submitButton != null) {
            submitButton.setText(title);
        }
    }

    public void setCancelText(String title) {
        if (cancelButton != null) {
            cancelButton.setText(title);
        }
    }

    /**
     * Hides only the cancel button and the divider, leaving submit visible; neither view is
     * null-checked, so both btnCancel and viewLine must exist.
     */
    public void hideButtons() {
        cancelButton.setVisibility(View.GONE);
        lineView.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // The window is already dismissed when onConfirm runs.
                dismiss();
                if (null != listener) {
                    listener.onConfirm();
                }
                break;
            case R.id.btnCancel:
            // Cancel and backdrop taps close the popup without calling the listener.
            case R.id.viewRoot:
                dismiss();
                break;

        }
    }

    public void showAt(View view, int gravity) {
        KeyboardUtils.hideSoftInput(view.getContext(), view);
        // Hides any soft keyboard, then shows the popup with the given gravity at offset 0,0 in
        // the passed view's window.
        super.showAtLocation(view, gravity, 0, 0);
    }

    public void show(View view, int gravity) {
        showAt(view, gravity);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
