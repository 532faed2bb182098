/*
 * Full-screen, transparent confirm dialog in a PopupWindow, built from a caller-given layout that
 * the constructor inflates via initPopup. viewContent and viewRoot must exist in that layout. The
 * title, content and both buttons are optional, and their setters do nothing when a view is
 * absent. A submit click dismisses and calls onSubmit; a cancel click dismisses and calls cancel.
 * viewRoot gets the click listener, but onClick has no case for it, so a backdrop tap leaves the
 * window open.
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

public class ConfirmPopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public ConfirmListener listener;

    public TextView titleView;
    public TextView contentView;
    public TextView submitButton;
    public TextView cancelButton;

    public ConfirmPopup(Context context,int layoutId) {
        super(context);
        this.layoutId = layoutId;

        // layoutId is assigned just above because initPopup inflates it.
        initPopup(context);
    }

    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @SuppressLint("InflateParams")
    public final void initPopup(Context context) {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);

        // 设置宽度和高度为全屏，使背景透明
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Allows the full-screen window to extend beyond the screen bounds.
        setClippingEnabled(false);

        // 设置可获取焦点，使返回键将弹窗关闭
        setFocusable(true);

        setAnimationStyle(me.share.R.style.animAlpha);

        setBackgroundDrawable(new ColorDrawable(0x00000000));

        bindViews(view);
    }

    public void bindViews(View view) {
        // A clickable viewContent consumes taps on the dialog body; findViewById results for these
        // two ids are used unchecked, so both are required.
        view.findViewById(R.id.viewContent).setOnClickListener(this);
        view.findViewById(R.id.viewRoot).setOnClickListener(this);

        titleView = view.findViewById(R.id.tvTitle);
        contentView = view.findViewById(R.id.tvContent);
        submitButton = view.findViewById(R.id.btnSubmit);
        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }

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

    @Override
    public void onClick(View v) {
        // Only the two buttons have cases; clicks from viewContent and viewRoot fall through with
        // no effect.
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Dismissal precedes the callback, so the window is closed when onSubmit runs.
                dismiss();
                if (null != listener) {
                    listener.onSubmit();
                }
                break;
            case R.id.btnCancel:
                dismiss();
                if (null != listener) {
                    // The back key also closes the focusable window, but it bypasses onClick, so
                    // cancel is not called in that case.
                    listener.cancel();
                }
                break;

        }
    }

    public void showAt(View view, int gravity) {
        // Hides any soft keyboard, then shows the popup with the given gravity at offset 0,0 in
        // the passed view's window.
        KeyboardUtils.hideSoftInput(view.getContext(), view);
        super.showAtLocation(view, gravity, 0, 0);
    }

    public interface ConfirmListener {
        void onSubmit();

        void cancel();
    }

}
