/*
 * Full-screen, transparent confirm dialog in a PopupWindow, built from a layout id the caller
 * passes. The constructor inflates that layout and binds its views through initPopup, so
 * viewContent and viewRoot must exist in it. The title, content and button views are optional, and
 * each setter does nothing when its view is missing. Every handled click dismisses the window
 * first. The submit button then reports onConfirm, while the cancel button and taps on the root
 * backdrop report onCancel.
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

public class CancelableConfirmPopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public ActionListener listener;

    public TextView titleView;
    public TextView contentView;
    public TextView submitButton;
    public TextView cancelButton;

    public CancelableConfirmPopup(Context context, int layoutId) {
        super(context);
        // Set before initPopup, which inflates this layout id.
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
        // Lets the full-screen window extend beyond the screen bounds instead of being clipped to
        // them.
        setClippingEnabled(false);

        // 设置可获取焦点，使返回键将弹窗关闭
        setFocusable(true);

        setAnimationStyle(me.share.R.style.animAlpha);

        // Fully transparent background, so only the inflated layout's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));

        bindViews(view);
    }

    public void bindViews(View view) {
        // Making viewContent clickable makes it consume taps on the dialog body, so they never
        // reach viewRoot, which would dismiss; both ids are required because findViewById results
        // are used here without a null check.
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
        switch (v.getId()) {
            case R.id.btnSubmit:
                // The window is already closed when onConfirm runs.
                dismiss();
                if (null != listener) {
                    listener.onConfirm();
                }
                break;
            case R.id.btnCancel:
            // Backdrop taps count as cancel; the back key, in contrast, dismisses the focusable
            // window without going through onClick, so onCancel is not called then.
            case R.id.viewRoot:
                dismiss();
                if (null != listener) {
                    listener.onCancel();
                }
                break;

        }
    }

    public void showAt(View view, int gravity) {
        // Hides any soft keyboard before showing, then places the popup with the given gravity at
        // offset 0,0 in the window of the passed view.
        KeyboardUtils.hideSoftInput(view.getContext(), view);
        super.showAtLocation(view, gravity, 0, 0);
    }

    public interface ActionListener {
        void onConfirm();
        void onCancel();
    }

}
