/*
 * Shows a full-screen panel with a title and an embedded WebView, closed only by its submit or
 * cancel button. The window is neither focusable nor outside-touchable, so outside taps do not
 * close it and the popup does not take the back key. Each button dismisses the popup and then
 * calls the matching WebPopupListener method.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlazo.shenye.R;

import app.keyboard.KeyboardUtils;

/**
 * 通用網頁彈窗
 * 封装Web容器與操作區
 */
public class WebPopup extends PopupWindow implements View.OnClickListener {

    public int layoutRes;
    public TextView titleText;
    public TextView submitButton;
    /**
     * The WebView is reachable only through this public field; there is no getter for it.
     */
    public WebView webView;
    public WebPopupListener listener;

    public WebPopup(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
        setupWindow(context);
    }

    /**
     * 初始化浮層佈局與行為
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
        // Not focusable, so key events, including back, go to the window underneath and not to
        // this popup.
        setFocusable(false);
        // With outside touches off, tapping beyond the popup cannot dismiss it.
        setOutsideTouchable(false);
        setAnimationStyle(me.share.R.style.animAlpha);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        bindViews(view);
    }

    /**
     * 綁定標題、WebView 与按钮事件
     */
    public void bindViews(View view) {
        titleText = view.findViewById(R.id.tvTitle);
        submitButton = view.findViewById(R.id.btnSubmit);
        webView = view.findViewById(R.id.webView);

        // Both buttons are optional in the layout; without them, nothing in this class dismisses
        // the popup.
        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }
        View cancelButton = view.findViewById(R.id.btnCancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }
    }

    /**
     * 获取顶部标题控件視圖
     *
     * @return 標題控件
     */
    public TextView getTitleText() {
        return titleText;
    }

    public void setListener(WebPopupListener listener) {
        this.listener = listener;
    }

    /**
     * 隱藏鍵盤後在錨點視圖上顯示浮層
     *
     * @param anchorView 定位錨點視圖
     * @param gravity    对齐方式
     */
    public void showAtAnchor(View anchorView, int gravity) {
        // The keyboard is hidden first; the anchor only supplies the window, and with zero offsets
        // the gravity places the full-screen popup in it.
        KeyboardUtils.hideKeyboard(anchorView.getContext(), anchorView);
        super.showAtLocation(anchorView, gravity, 0, 0);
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
            // Cancel also dismisses first and then calls cancel on the listener; a null listener
            // just closes the popup.
            case R.id.btnCancel:
                dismiss();
                if (listener != null) {
                    listener.cancel();
                }
                break;
            default:
                break;
        }
    }


    /**
     * 网页面板按钮事件回調
     */
    public interface WebPopupListener {
        void onSubmit();

        void cancel();

    }
}
