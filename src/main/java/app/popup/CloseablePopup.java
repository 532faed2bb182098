/*
 * Full-screen, transparent popup with a title, message, submit button and close view, inflated
 * from a caller-given layout in the constructor. The layout must contain viewContent, viewRoot and
 * close, because those are used without null checks; title, content and submit are optional. Only
 * the submit button reports to the listener, after dismissing. The close view and backdrop taps
 * just dismiss. Title and content text are set through the public view fields, since this class
 * has no setters for them.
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

public class CloseablePopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public ConfirmListener listener;

    public TextView titleView;
    public TextView contentView;
    public TextView submitButton;

    public View closeView;

    public CloseablePopup(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;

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

        closeView = view.findViewById(R.id.close);

        titleView = view.findViewById(R.id.tvTitle);
        contentView = view.findViewById(R.id.tvContent);

        submitButton = view.findViewById(R.id.btnSubmit);
        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }

        // Unlike submitButton, closeView is not null-checked, so the layout must include id close.
        closeView.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Dismissed before the callback, so the window is already gone when onConfirm
                // runs.
                dismiss();
                if (null != listener) {
                    listener.onConfirm();
                }
                break;
            case R.id.close:
            // Close, backdrop taps and the back key all dismiss without any callback, so the
            // listener is never told the popup was cancelled.
            case R.id.viewRoot:
                dismiss();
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
        void onConfirm();
    }

}
