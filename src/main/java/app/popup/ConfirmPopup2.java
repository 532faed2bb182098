/*
 * Shows a full-screen confirm dialog built from a caller-supplied layout, with title, content and
 * button texts set after construction. The constructor inflates and configures the window, then
 * binds the views so every click lands in onClick. Submit and cancel dismiss first and then tell
 * the ConfirmListener; close and backdrop taps dismiss silently. Callers set texts and the
 * listener, then call showAtAnchor.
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

public class ConfirmPopup2 extends PopupWindow implements View.OnClickListener {

    /**
     * Inflated by setupWindow; the layout must define viewContent, viewRoot, close and btnCancel,
     * which are used unchecked, while btnSubmit, tvTitle and tvContent may be absent.
     */
    public int layoutRes;
    public TextView titleText;
    public TextView contentText;
    public TextView submitButton;
    public TextView cancelButton;
    public View closeView;
    public ConfirmListener listener;

    public ConfirmPopup2(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
        // Runs during construction, so a subclass overriding bindViews executes before the
        // subclass's own field initializers.
        setupWindow(context);
    }

    /**
     * 配置根視圖與浮層屬性
     */
    public final void setupWindow(Context context) {
        // Inflated with no parent, so the layout root's LayoutParams are dropped and the width and
        // height set below decide the size.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // With clipping off, the full-screen window may extend past the screen edges instead of
        // being kept inside the display frame.
        setClippingEnabled(false);
        // Focusable, so the popup receives key input and the back key closes it.
        setFocusable(true);
        setAnimationStyle(me.share.R.style.animAlpha);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        bindViews(view);
    }

    /**
     * 綁定浮層內部控件與事件
     */
    public void bindViews(View view) {
        // The content panel gets a listener that onClick ignores, so taps inside the panel are
        // consumed and never reach viewRoot, whose tap dismisses.
        view.findViewById(R.id.viewContent).setOnClickListener(this);
        view.findViewById(R.id.viewRoot).setOnClickListener(this);

        closeView = view.findViewById(R.id.close);
        titleText = view.findViewById(R.id.tvTitle);
        contentText = view.findViewById(R.id.tvContent);
        submitButton = view.findViewById(R.id.btnSubmit);
        cancelButton = view.findViewById(R.id.btnCancel);

        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }

        closeView.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
    }

    /**
     * 設置標題內容
     *
     * @param title 標題文本
     */
    public void setTitleText(CharSequence title) {
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * 設置内容描述
     *
     * @param content 內容文本
     */
    public void setContentText(CharSequence content) {
        if (contentText != null) {
            contentText.setText(content);
        }
    }

    /**
     * 設置提交按钮文案
     *
     * @param text 按钮文案
     */
    public void setSubmitText(String text) {
        if (submitButton != null) {
            submitButton.setText(text);
        }
    }

    /**
     * 設置取消按钮文案
     *
     * @param text 按钮文案
     */
    public void setCancelText(String text) {
        if (cancelButton != null) {
            cancelButton.setText(text);
        }
    }

    /**
     * 設置弹窗按钮回調
     *
     * @param listener 回調実例
     */
    public void setListener(ConfirmListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Dismiss runs before the callback, so the popup is already closed when onSubmit or
            // onCancel runs; with a null listener the tap only closes.
            case R.id.btnSubmit:
                dismiss();
                if (listener != null) {
                    listener.onSubmit();
                }
                break;
            case R.id.btnCancel:
                dismiss();
                if (listener != null) {
                    listener.onCancel();
                }
                break;
            // Close and backdrop taps dismiss without notifying the listener, so onCancel fires
            // only for btnCancel.
            case R.id.close:
            case R.id.viewRoot:
                dismiss();
                break;
            default:
                break;
        }
    }

    /**
     * 隱藏鍵盤後在錨點視圖上顯示浮層
     */
    public void showAtAnchor(View anchorView, int gravity) {
        // The keyboard is hidden first; the anchor only supplies the window, and with zero offsets
        // the gravity places the full-screen popup in it.
        KeyboardUtils.hideKeyboard(anchorView.getContext(), anchorView);
        super.showAtLocation(anchorView, gravity, 0, 0);
    }

    /**
     * 確認弹窗交互回調
     */
    public interface ConfirmListener {
        void onSubmit();

        void onCancel();
    }
}
