/*
 * Shows a full-screen list dialog around a height-limited RecyclerView, with a title and a status
 * view that callers reach through getters. Construction inflates the layout, configures the window
 * and binds the views. A backdrop tap dismisses, taps on the content panel are absorbed, and an
 * optional submit button dismisses and then calls ListPopupListener.onSubmit.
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

import androidx.recyclerview.widget.RecyclerView;

import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MaxRecyclerView;

import app.keyboard.KeyboardUtils;

/**
 * 通用列表彈窗
 * 封装标題、状態欄与 RecyclerView 列表
 */
public class ListPopup extends PopupWindow implements View.OnClickListener {

    public int layoutRes;

    public TextView titleText;
    public View statusView;
    public TextView submitButton;

    /**
     * Kept as the MaxRecyclerView subtype but returned by getRecyclerView as a plain RecyclerView,
     * so callers see only the standard API.
     */
    public MaxRecyclerView recyclerView;

    /**
     * Public with no setter; when it is null, submit only dismisses.
     */
    public ListPopupListener listener;

    public ListPopup(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
        setupWindow(context);
    }

    /**
     * 初始化根視圖并關聯背景事件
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
     * 綁定控件
     */
    public void bindViews(View view) {
        titleText = view.findViewById(R.id.tvTitle);
        statusView = view.findViewById(R.id.status);

        View contentView = view.findViewById(R.id.viewContent);
        // Gets a listener that onClick ignores, so taps inside the panel are consumed and never
        // reach viewRoot, which dismisses.
        contentView.setOnClickListener(this);

        View rootView = view.findViewById(R.id.viewRoot);
        rootView.setOnClickListener(this);

        recyclerView = view.findViewById(R.id.recyclerView);

        submitButton = view.findViewById(R.id.btnSubmit);
        // Submit is optional in the layout, hence the null check; viewContent and viewRoot are
        // used unchecked and must exist.
        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }
    }

    /**
     * 获取列表實例
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * 获取顶部状態視圖
     */
    public View getStatusView() {
        return statusView;
    }

    /**
     * 获取标題控件
     */
    public TextView getTitleText() {
        return titleText;
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.btnSubmit) {
            // Dismisses before calling onSubmit, so the popup is already closed when the callback
            // runs.
            dismiss();
            if (listener != null) {
                listener.onSubmit();
            }
        } else if (id == R.id.viewRoot) {
            dismiss();
        }
    }

    public void showAtAnchor(View anchorView, int gravity) {
        // The keyboard is hidden first; the anchor only supplies the window, and with zero offsets
        // the gravity places the full-screen popup in it.
        KeyboardUtils.hideKeyboard(anchorView.getContext(), anchorView);
        super.showAtLocation(anchorView, gravity, 0, 0);
    }

    public interface ListPopupListener {
        void onSubmit();

    }

}
