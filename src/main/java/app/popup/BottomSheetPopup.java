/*
 * Presents a content-height sheet at the bottom of a parent view and dims that parent with a mask
 * view while the sheet is up. show records the parent, adds a tagged mask if none is present and
 * displays the window with bottom gravity; the overridden dismiss closes the window and removes
 * the tagged mask from that same parent. bindViews exposes the list and the submit button through
 * getters. A submit tap dismisses the sheet first and then calls the optional listener.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.utils.StatusBarUtils;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MaxRecyclerView;

import util.AnimUtils;

public class BottomSheetPopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public OnSubmitListener listener;
    /**
     * Only show assigns this field, and dismiss reads it, so show must run before any call to
     * dismiss.
     */
    public ViewGroup parent;
    public TextView submitButton;
    /**
     * The alpha byte 0x90 (144 of 255, about 56%) is applied over black. Changing this field only
     * affects masks that later show calls create.
     */
    public int overlayColor = Color.parseColor("#90000000");
    public MaxRecyclerView recyclerView;
    public Context context;

    public BottomSheetPopup(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        this.context = context;
        initView(context);
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public TextView getConfirmButton() {
        // Returns the same btnSubmit reference as getSubmitButton.
        return submitButton;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void bindViews(View contentView) {
        // Bottom padding from StatusBarUtils.getNavigationBarHeight(context) keeps the sheet above the navigation area.
        contentView.findViewById(R.id.view_content).setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context));

        recyclerView = contentView.findViewById(R.id.recyclerView);
        submitButton = contentView.findViewById(R.id.btnSubmit);
        // A layout without btnSubmit is accepted; the field stays null and no submit path exists.
        if (null != submitButton) {
            submitButton.setOnClickListener(this);
        }
    }

    /**
     * 父布局中没有遮罩View时先添加一个半透明遮罩，然后从底部弹出
     */
    public void show(ViewGroup parent) {
        this.parent = parent;

        // The R.id.mask tag marks the mask, so calling show again, or another popup using the
        // same tag, doesn't stack a second overlay.
        if (parent.findViewWithTag(R.id.mask) == null) {
            View maskView = new View(context);
            maskView.setTag(R.id.mask);
            maskView.setBackgroundColor(overlayColor);
            AnimUtils.animateIn(maskView, 300L, 0L);
            this.parent.addView(maskView, new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void dismiss() {
        super.dismiss();

        // The mask is found by tag each time rather than through a stored reference, so this also
        // removes a mask that another popup added to this parent under R.id.mask.
        if (parent.findViewWithTag(R.id.mask) != null) {
            parent.removeView(parent.findViewWithTag(R.id.mask));
        }
    }

    @SuppressLint("InflateParams")
    public final void initView(Context context) {
        View contentView = LayoutInflater.from(context)
                .inflate(layoutId, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // WRAP_CONTENT sizes the sheet to its content, which leaves the mask visible above it.
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setClippingEnabled(false);
        setFocusable(true);
        setAnimationStyle(me.share.R.style.animAlpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        bindViews(contentView);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnSubmit) {
            // Because dismiss runs first, the mask has already been removed when onSubmit
            // executes.
            dismiss();
            if (listener != null)
                listener.onSubmit();

        }
    }

    public interface OnSubmitListener {
        void onSubmit();
    }

}
