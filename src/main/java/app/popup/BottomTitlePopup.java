/*
 * Shows a titled, content-height list sheet at the bottom of a parent view and dims the parent
 * with a tagged mask while the sheet is visible. show stores the parent, adds the mask only if
 * none carries the R.id.mask tag and shows the window with bottom gravity. The overridden dismiss
 * closes the window and removes the tagged mask from that parent. Callers fill the list and title
 * through getRecyclerView and getTitleView, and the optional close icon is the only view that
 * dismisses the sheet from inside.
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
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.xuexiang.xui.utils.StatusBarUtils;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.MaxRecyclerView;

import util.AnimUtils;

public class BottomTitlePopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    /**
     * Set only in show; dismiss dereferences it, so dismiss must not be called before show.
     */
    public ViewGroup parent;
    public ImageView closeView;
    /**
     * Black at alpha 0x90 (144 of 255); it is read only when show creates a new mask.
     */
    public int overlayColor = Color.parseColor("#90000000");
    public MaxRecyclerView recyclerView;
    public Context context;
    public TextView titleView;

    public BottomTitlePopup(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        this.context = context;
        initView(context);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public TextView getTitleView() {
        return titleView;
    }

    public void bindViews(View contentView) {
        // Bottom padding from StatusBarUtils.getNavigationBarHeight(context) keeps the content above the navigation area.
        contentView.findViewById(R.id.view_content).setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context));

        recyclerView = contentView.findViewById(R.id.recyclerView);
        closeView = contentView.findViewById(R.id.close);
        titleView = contentView.findViewById(R.id.tvTitle);
        // Layouts without R.id.close are accepted; the sheet then closes only when other code
        // calls dismiss.
        if (null != closeView) {
            closeView.setOnClickListener(this);
        }
    }

    /**
     * 父布局中没有遮罩View时先添加一个半透明遮罩，然后从底部弹出
     */
    public void show(ViewGroup parent) {
        this.parent = parent;

        // Checking the tag first keeps repeated show calls from stacking several masks on the same
        // parent.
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

        // The mask is looked up by tag, so this removes whichever mask is tagged R.id.mask, even
        // one added by another popup.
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
        // The sheet takes only its content's height, so the mask stays visible above it.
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
        // Only the close id dismisses the sheet; this class has no submit callback.
        if (i == R.id.close) {
            dismiss();
        }
    }

}
