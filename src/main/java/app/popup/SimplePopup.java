/*
 * Full-screen, transparent popup that shows a caller-given layout inflated in the constructor. It
 * wires only the root backdrop, so a tap on viewRoot, or the back key, dismisses it. onClick also
 * handles btnSubmit, but that case runs only if a caller registers this popup as that view's click
 * listener.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.lanlazo.shenye.R;

import app.keyboard.KeyboardUtils;

public class SimplePopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public ConfirmListener listener;

    public SimplePopup(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;

        initPopup(context);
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
        // viewContent is not made clickable here, so a tap on any non-clickable part of the
        // content falls through to viewRoot and dismisses.
        view.findViewById(R.id.viewRoot).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnSubmit:
                // Dismissal precedes the optional callback.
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
        // Hides any soft keyboard, then shows the popup with the given gravity at offset 0,0 in
        // the passed view's window.
        KeyboardUtils.hideSoftInput(view.getContext(), view);
        super.showAtLocation(view, gravity, 0, 0);
    }

    public interface ConfirmListener {
        void onConfirm();
    }

}
