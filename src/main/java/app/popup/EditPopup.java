/*
 * Full-screen, transparent popup holding a text input with id edit, which it exposes through
 * getEditView. The constructor inflates the caller-given layout via initPopup. viewContent and
 * viewRoot are required; title, content, edit and the buttons are optional. Submit dismisses and
 * then calls onConfirm. Cancel and backdrop taps only dismiss.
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

public class EditPopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public ConfirmListener listener;

    public TextView titleView;
    public TextView contentView;
    public TextView submitButton;
    /**
     * Typed as TextView so any TextView subclass, such as an EditText, fits; null when the layout
     * has no edit id.
     */
    public TextView editView;

    public EditPopup(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;

        initPopup(context);
    }

    /**
     * Returns null if the layout lacks id edit.
     */
    public TextView getEditView() {
        return editView;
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
        // A clickable viewContent consumes taps on the dialog body, including around the input, so
        // they do not dismiss via viewRoot.
        view.findViewById(R.id.viewContent).setOnClickListener(this);
        view.findViewById(R.id.viewRoot).setOnClickListener(this);

        titleView = view.findViewById(R.id.tvTitle);
        editView = view.findViewById(R.id.edit);
        contentView = view.findViewById(R.id.tvContent);

        submitButton = view.findViewById(R.id.btnSubmit);
        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }

        // The cancel view is kept only as a local because it needs nothing but the click listener;
        // its text cannot be changed through this class.
        View cancel = view.findViewById(R.id.btnCancel);

        if (cancel != null) {
            cancel.setOnClickListener(this);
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
            case R.id.btnSubmit:
                // Dismissing does not clear the edit view, so onConfirm can still read the typed
                // text through getEditView.
                dismiss();
                if (null != listener) {
                    listener.onConfirm();
                }
                break;
            case R.id.btnCancel:
            // Cancel, backdrop taps and the back key close the popup without notifying the
            // listener.
            case R.id.viewRoot:
                dismiss();
                break;

        }
    }

    public void showAt(View view, int gravity) {
        // Hides any keyboard open for the anchor view, then shows the popup with the given gravity
        // at offset 0,0.
        KeyboardUtils.hideSoftInput(view.getContext(), view);
        super.showAtLocation(view, gravity, 0, 0);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
