/*
 * Shows a full-screen message dialog with a title, content text and optional submit and cancel
 * controls. Construction inflates the layout, configures the window and binds the views so every
 * click lands in onClick. Submit dismisses and then calls MessageListener.onSubmit. Cancel and
 * backdrop taps only dismiss, and taps on the content panel are absorbed.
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

/**
 * 消息提示弹窗
 * 负责标题、内容及確認與取消操作
 */
public class MessagePopup extends PopupWindow implements View.OnClickListener {

    public int layoutRes;

    public TextView titleText;
    public TextView contentText;
    public TextView submitButton;
    /**
     * Typed as a plain View, so the cancel control can be any view, not only a text view.
     */
    public View cancelButton;

    public MessageListener listener;

    public MessagePopup(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
        setupWindow(context);
    }

    /**
     * 配置根視圖與浮層屬性
     */
    public final void setupWindow(Context context) {
        // Inflated with no parent, so the layout root's LayoutParams are dropped and the
        // MATCH_PARENT size below applies.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setFocusable(true);
        setAnimationStyle(me.share.R.style.animAlpha);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        bindViews(view);
    }

    /**
     * 綁定浮層內部控件與事件
     */
    public void bindViews(View view) {
        View contentView = view.findViewById(R.id.viewContent);
        // Gets a listener that onClick ignores, so taps inside the panel are consumed and never
        // reach viewRoot, which dismisses.
        contentView.setOnClickListener(this);

        View rootView = view.findViewById(R.id.viewRoot);
        rootView.setOnClickListener(this);

        titleText = view.findViewById(R.id.tvTitle);
        contentText = view.findViewById(R.id.tvContent);

        submitButton = view.findViewById(R.id.btnSubmit);
        // Submit and cancel are both optional in the layout; viewContent and viewRoot are used
        // unchecked and must exist.
        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }

        cancelButton = view.findViewById(R.id.btnCancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
    }

    /**
     * 设置标題內容
     *
     * @param title 标題文本
     */
    public void setTitleText(CharSequence title) {
        // With a layout that lacks tvTitle, this call does nothing.
        if (titleText != null) {
            titleText.setText(title);
        }
    }

    /**
     * 設置消息操作回調
     *
     * @param listener 回調実例
     */
    public void setListener(MessageListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmit:
                // Dismisses before calling onSubmit, so the popup is already closed when the
                // callback runs.
                dismiss();
                if (listener != null) {
                    listener.onSubmit();
                }
                break;
            // Cancel gets no callback because MessageListener has only onSubmit, so a listener
            // cannot tell a cancel tap from a backdrop tap.
            case R.id.btnCancel:
            case R.id.viewRoot:
                dismiss();
                break;
            default:
                break;
        }
    }


    /**
     * 隱藏鍵盤後在錨點視圖上顯示浮層
     *
     */
    public void showAtAnchor(View anchorView, int gravity) {
        // The keyboard is hidden first; the anchor only supplies the window, and with zero offsets
        // the gravity places the full-screen popup in it.
        KeyboardUtils.hideKeyboard(anchorView.getContext(), anchorView);
        super.showAtLocation(anchorView, gravity, 0, 0);
    }

    /**
     * 消息确認操作回調
     */
    public interface MessageListener {
        void onSubmit();

    }

}
