/*
 * Shows a full-screen panel of industry details: a title, six hint lines, an industry text, a
 * total text and two industry containers, all handed to callers through getters for filling.
 * Construction inflates the given layout, configures the window and binds the views. The backdrop
 * and close view dismiss it, while taps inside the content panel are absorbed. When onClick sees
 * the btnSubmit id, it dismisses and then calls the IndustryListener.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlazo.shenye.R;

import app.keyboard.KeyboardUtils;

/**
 * 行业信息彈窗
 * 负责展示行业信息并回调結果
 */
public class IndustryPopup extends PopupWindow implements View.OnClickListener {

    public int layoutRes;

    /**
     * Public with no setter, so callers assign it directly; when it is null, submit only
     * dismisses.
     */
    public IndustryListener listener;

    /**
     * These fields are filled by bindViews without null checks, so a view whose id is missing from
     * the layout stays null and its getter returns null.
     */
    public TextView titleText;
    public TextView hint1Text;
    public TextView hint2Text;
    public TextView hint3Text;
    public TextView hint4Text;
    public TextView hint5Text;
    public TextView hint6Text;
    public TextView industryTotalText;
    public TextView industryText;
    public LinearLayout industryLayout;
    public LinearLayout industryLayout2;

    public IndustryPopup(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
        setupWindow(context);
    }

    /**
     * 初始化弹窗外观與事件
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
        // Focusable, so the popup receives key input and the back key closes it.
        setFocusable(true);
        setAnimationStyle(me.share.R.style.animAlpha);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        bindViews(view);
    }

    /**
     * 綁定控件与点击事件
     */
    public void bindViews(View view) {
        titleText = view.findViewById(R.id.tvTitle);
        hint1Text = view.findViewById(R.id.hint1);
        hint2Text = view.findViewById(R.id.hint2);
        hint3Text = view.findViewById(R.id.hint3);
        hint4Text = view.findViewById(R.id.hint4);
        hint5Text = view.findViewById(R.id.hint5);
        hint6Text = view.findViewById(R.id.hint6);
        industryTotalText = view.findViewById(R.id.industryTotal);
        industryText = view.findViewById(R.id.industry);
        industryLayout = view.findViewById(R.id.viewIndustry);
        industryLayout2 = view.findViewById(R.id.viewIndustry2);
        View contentView = view.findViewById(R.id.viewContent);
        // Gets a listener that onClick ignores, so taps inside the panel are consumed and do not
        // fall through to viewRoot, which dismisses.
        contentView.setOnClickListener(this);

        View rootView = view.findViewById(R.id.viewRoot);
        rootView.setOnClickListener(this);

        View closeView = view.findViewById(R.id.close);
        // Unlike the text fields, viewContent, viewRoot and close are dereferenced directly, so
        // the layout must define all three.
        closeView.setOnClickListener(this);
    }

    /**
     * 获取行业全称文本控件
     */
    public TextView getIndustryTotalText() {
        return industryTotalText;
    }

    /**
     * 获取展示字段标题的控件
     */
    public TextView getTitleText() {
        return titleText;
    }

    /**
     * 获取行业容器
     */
    public LinearLayout getIndustryLayout() {
        return industryLayout;
    }

    /**
     * 获取行业文本控件
     */
    public TextView getIndustryText() {
        return industryText;
    }

    /**
     * The six hint getters only return views bound during construction; they never rebind or check
     * visibility.
     */
    public TextView getHint1Text() {
        return hint1Text;
    }

    public TextView getHint2Text() {
        return hint2Text;
    }

    public TextView getHint3Text() {
        return hint3Text;
    }

    public TextView getHint4Text() {
        return hint4Text;
    }

    public TextView getHint5Text() {
        return hint5Text;
    }

    public TextView getHint6Text() {
        return hint6Text;
    }

    /**
     * 获取第二个行业容器
     */
    public LinearLayout getIndustryLayout2() {
        return industryLayout2;
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Submit dismisses before calling onSubmit, so the popup is already closed when the
        // callback runs.
        if (id == R.id.btnSubmit) {
            dismiss();
            if (listener != null) {
                listener.onSubmit();
            }
        }else if (id == R.id.viewRoot || id == R.id.close) {
            dismiss();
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
     * 提交按钮回調
     */
    public interface IndustryListener {
        void onSubmit();
    }

}
