/*
 * Full-screen, transparent popup around a MaxRecyclerView, from a caller-given layout inflated in
 * the constructor via initPopup. The popup sets no adapter itself and exposes the list through
 * getRecyclerView. The submit button dismisses and then calls onConfirm. A backdrop tap only
 * dismisses.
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

public class RecyclerPopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    /**
     * No setter exists, so this is assigned through the public field; while it is null, submit
     * only dismisses.
     */
    public SelectListener listener;

    public MaxRecyclerView recyclerView;
    public TextView submitButton;

    public RecyclerPopup(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;

        initPopup(context);
    }

    /**
     * Returns the view as a plain RecyclerView; null if the layout has no recyclerView id.
     */
    public RecyclerView getRecyclerView() {
        return recyclerView;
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
        // A clickable viewContent consumes taps on the list area, so only taps outside it reach
        // viewRoot and dismiss.
        view.findViewById(R.id.viewContent).setOnClickListener(this);
        view.findViewById(R.id.viewRoot).setOnClickListener(this);
        // The generic findViewById result is cast on assignment, so a view with this id that is
        // not a MaxRecyclerView throws ClassCastException.
        recyclerView = view.findViewById(R.id.recyclerView);

        submitButton = view.findViewById(R.id.btnSubmit);
        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Dismissal precedes the callback, so the window is closed when onConfirm runs.
                dismiss();
                if (null != listener) {
                    listener.onConfirm();
                }
                break;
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

    public interface SelectListener {
        void onConfirm();
    }

}
