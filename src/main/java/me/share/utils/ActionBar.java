/*
 * Custom title bar view that inflates a layout into itself, the default one unless the layoutId
 * attribute names another, then sets up its back icon, left and center titles, right text button,
 * two right icon buttons, search field, bottom divider and background from XML attributes. The
 * constructor reads every attribute from one TypedArray before recycling it. Later changes go
 * through the setters and getters, which act on the child view references captured during
 * construction. Clicking the back icon finishes the hosting Activity unless setOnBackClickListener
 * replaces that listener.
 */
package me.share.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.xuexiang.xui.utils.ResUtils;

import me.share.R;

/**
 * ActionBar 实现类
 */
public class ActionBar extends FrameLayout implements View.OnClickListener {

    /**
     * Child views looked up by id in the inflated layout; a custom layoutId must contain views
     * with these ids and types, or the casts and the calls made on them in the constructor fail.
     */
    public ImageView ivBack;
    public TextView tvTitle;
    public TextView tvTitleLeft;
    public ImageView btn;
    public ImageView btnTwo;
    public EditText searchView;
    public TextView titleRightView;
    public View viewLine;
    public View bar;

    /**
     * Kept for onClick, which casts it to Activity, and for reading the status bar height in
     * applyStatusBarPadding.
     */
    public Context context;

    public ActionBar(Context context) {
        this(context, null, 0);
    }

    public ActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ActionBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        final TypedArray typedArray =
                context.obtainStyledAttributes(attrs,
                        R.styleable.ActionBar, defStyleAttr, 0);
        final int resourceId = typedArray.getResourceId(R.styleable.ActionBar_layoutId,
                R.layout.layout_action_bar);

        // Inflating with this view as root attaches the layout's views as children, so the
        // findViewById calls below search them.
        LayoutInflater.from(context).inflate(resourceId, this);
        boolean statusBar = typedArray.getBoolean(
                R.styleable.ActionBar_status_top, false);
        // Top padding equal to the status bar height lets the bar sit below the status bar area;
        // it is added only when status_top is true and on API 23 or later.
        if (statusBar && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            final View bar = findViewById(R.id.bar);

            bar.setPadding(0, getStatusBarHeight(context), 0, 0);
        }

        // The divider is hidden unless view_line is true.
        final boolean viewLine = typedArray.getBoolean(R.styleable.ActionBar_view_line, false);
        this.viewLine = findViewById(R.id.line);
        if (viewLine) {
            this.viewLine.setVisibility(VISIBLE);
        } else {
            this.viewLine.setVisibility(GONE);
        }
        this.bar = findViewById(R.id.bar);

        // Background falls back to the white color resource when view_background is absent.
        int backgroundColor = typedArray.getColor(R.styleable.ActionBar_view_background, getResources().getColor(R.color.white));
        this.bar.setBackgroundColor(backgroundColor);
        ivBack = (ImageView) findViewById(R.id.ivBarBack);
        btn = (ImageView) findViewById(R.id.ivBtn);
        btnTwo = (ImageView) findViewById(R.id.ivBtnTwo);
        tvTitleLeft = (TextView) findViewById(R.id.tvTitleLeft);
        tvTitle = (TextView) findViewById(R.id.tvTitleContent);

        searchView = (EditText) findViewById(R.id.etSearchBar);

        titleRightView = (TextView) findViewById(R.id.tvBtn);

        String tv_left_src = typedArray.getString(R.styleable.ActionBar_tv_left_src);
        // A positive value is cast to int, resolved with getDimension, and applied in px units;
        // zero or an absent attribute keeps the layout's text size.
        float tv_left_size = typedArray.getFloat(R.styleable.ActionBar_tv_left_size, 0);
        int tv_left_color = typedArray.getColor(R.styleable.ActionBar_tv_left_color, getResources().getColor(R.color.color_base_test));
        boolean tv_left_isBold = typedArray.getBoolean(R.styleable.ActionBar_tv_left_isBold, false);
        tvTitleLeft.getPaint().setFakeBoldText(tv_left_isBold);
        tvTitleLeft.setTextColor(tv_left_color);
        if (tv_left_size > 0) {
            tvTitleLeft.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension((int) tv_left_size));

        }
        tvTitleLeft.setText(tv_left_src);
        String tv_title_src = typedArray.getString(R.styleable.ActionBar_tv_title_src);
        // Size, color and bold are handled the same way as for the left title.
        float tv_title_size = typedArray.getFloat(R.styleable.ActionBar_tv_title_size, 0);
        int tv_title_color = typedArray.getColor(R.styleable.ActionBar_tv_title_color, getResources().getColor(R.color.color_base_test));
        boolean tv_title_isBold = typedArray.getBoolean(R.styleable.ActionBar_tv_title_isBold, false);
        tvTitle.getPaint().setFakeBoldText(tv_title_isBold);
        tvTitle.setTextColor(tv_title_color);
        if (tv_title_size > 0) {
            tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension((int) tv_title_size));

        }
        tvTitle.setText(tv_title_src);
        String tv_right_src = typedArray.getString(R.styleable.ActionBar_tv_right_src);
        // Unlike the two titles, the right text size is read as a dimension already in pixels and
        // applied directly.
        float tv_right_size = typedArray.getDimensionPixelSize(R.styleable.ActionBar_tv_right_size, 0);
        int tv_right_color = typedArray.getColor(R.styleable.ActionBar_tv_right_color, getResources().getColor(R.color.color_base_test));
        boolean tv_right_isBold = typedArray.getBoolean(R.styleable.ActionBar_tv_right_isBold, false);
        titleRightView.getPaint().setFakeBoldText(tv_right_isBold);
        titleRightView.setTextColor(tv_right_color);
        if (tv_right_size > 0) {
            titleRightView.setTextSize(TypedValue.COMPLEX_UNIT_PX, tv_right_size);

        }
        titleRightView.setText(tv_right_src);
        String et_search_hint_src = typedArray.getString(R.styleable.ActionBar_et_search_hint_src);
        searchView.setHint(et_search_hint_src);
        boolean et_search_isVisibility = typedArray.getBoolean(R.styleable.ActionBar_et_search_isVisibility, false);
        // The two icon buttons and the back icon default to visible, while the search field
        // defaults to hidden.
        boolean ivBtnTwo_isVisibility = typedArray.getBoolean(R.styleable.ActionBar_iv_btn_two_isVisibility, true);

        // -1 marks an absent icon; the visible view then keeps the image set in the layout.
        int ivBtnTwo_icon = typedArray.getResourceId(R.styleable.ActionBar_iv_btn_two_icon, -1);
        if (et_search_isVisibility) {
            searchView.setVisibility(VISIBLE);
        } else {
            searchView.setVisibility(GONE);
        }

        // hasValue guards the tint, so no color filter is set when the attribute is absent instead
        // of tinting with the -1 fallback.
        if (typedArray.hasValue(R.styleable.ActionBar_iv_back_icon_color)) {
            int colorRes = typedArray.getColor(R.styleable.ActionBar_iv_back_icon_color, -1);
            ivBack.setColorFilter(colorRes);
        }
        boolean ivBack_isVisibility = typedArray.getBoolean(R.styleable.ActionBar_iv_back_isVisibility, true);
        int ivBack_icon = typedArray.getResourceId(R.styleable.ActionBar_iv_back_icon, -1);

        boolean ivBtn_isVisibility = typedArray.getBoolean(R.styleable.ActionBar_iv_btn_isVisibility, true);
        int ivBtn_icon = typedArray.getResourceId(R.styleable.ActionBar_iv_btn_icon, -1);
        if (ivBack_isVisibility) {
            ivBack.setVisibility(VISIBLE);
            if (ivBack_icon != -1) {
                ivBack.setImageResource(ivBack_icon);
            }
        } else {
            ivBack.setVisibility(GONE);
        }
        // Recycled only after the last attribute read; the array must not be read after this
        // point.
        typedArray.recycle();
        // Default back behavior; setOnBackClickListener replaces this listener.
        ivBack.setOnClickListener(this);
        if (ivBtn_isVisibility) {
            btn.setVisibility(VISIBLE);
            if (ivBtn_icon != -1) {
                btn.setImageResource(ivBtn_icon);
            }
        } else {
            btn.setVisibility(GONE);
        }


        if (ivBtnTwo_isVisibility) {
            btnTwo.setVisibility(VISIBLE);
            if (ivBtnTwo_icon != -1) {
                btnTwo.setImageResource(ivBtnTwo_icon);
            }
        } else {
            btnTwo.setVisibility(GONE);
        }
    }

    /**
     * 获取状态栏高度
     */
    public static int getStatusBarHeight(Context context) {
        int result = 0;
        // Looks up the platform's status_bar_height dimension by name; if the identifier is not
        // found it is 0 and the method returns 0, so any padding built from it is zero.
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = context.getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }

    /**
     * 设置padding使其配合状态栏
     */
    public void applyStatusBarPadding() {
        // Applies the same padding as the status_top attribute, but callable after construction;
        // below API 23 nothing changes. Calling it again sets the same padding rather than adding
        // to it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            bar.setPadding(0, getStatusBarHeight(context), 0, 0);
        }
    }

    /**
     * 设置标题文字，isRight 为 true 时设置中间标题，否则设置左侧标题
     */
    public void setTitleText(String title, boolean isRight) {
        // true targets the center title, false the left one.
        if (isRight) {
            tvTitle.setText(title);
        } else {
            tvTitleLeft.setText(title);

        }
    }

    public View getBar() {
        return bar;

    }

    public ImageView getBtnTwoView() {
        return btnTwo;
    }

    public ImageView getBtnView() {
        return btn;
    }

    public ImageView getIvBack() {
        return ivBack;
    }

    public EditText getSearchView() {
        return searchView;
    }

    public TextView getTitleRightView() {
        return titleRightView;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    @Override
    public void onClick(View view) {
        // Only reached through the default back listener; requires the context to be an Activity,
        // because the cast throws otherwise.
        if (view.getId() == R.id.ivBarBack) {
            ((Activity) context).finish();
        }
    }

    public void setBackIconColor(int color) {
        ivBack.setColorFilter(color);
    }

    public void setBackVisible(boolean show) {
        if (show) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            ivBack.setVisibility(View.GONE);
        }
    }

    public void setBgColor(int colorRes) {
        // Takes a color resource id and resolves it through ResUtils, unlike setBtnTitleColor and
        // setTitleColor, which take a color value.
        bar.setBackgroundColor(ResUtils.getColor(colorRes));
    }

    public void setBgColorAlpha(int alpha) {
        // Always white with the given alpha from 0 to 255; for example 128 gives half-transparent
        // white and 0 a fully transparent bar. It replaces any earlier background color.
        bar.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));

    }

    public void setBtnIconColor(int color) {
        btn.setColorFilter(color);
    }

    public void setBtnTitle(String title) {
        titleRightView.setText(title);
    }

    public void setBtnTitle(int titleId) {
        titleRightView.setText(titleId);
    }

    public void setBtnTitleColor(int colorId) {
        // The argument goes straight to setTextColor, so it must be a color value rather than a
        // resource id.
        titleRightView.setTextColor(colorId);
    }

    /**
     * 设置返回图标的监听器。
     */
    public void setOnBackClickListener(View.OnClickListener listener) {
        // A null listener is ignored and leaves the current one in place, so the default finish
        // behavior cannot be removed by passing null.
        if (listener != null) {
            ivBack.setOnClickListener(listener);
        }
    }


    /**
     * 设置右边按钮的监听器。
     */
    public void setOnBtnClickListener(View.OnClickListener listener) {
        // Same null rule as setOnBackClickListener; this button has no listener until one is set
        // here.
        if (listener != null) {
            btn.setOnClickListener(listener);
        }
    }

    /**
     * 设置右边第二个按钮的监听器。
     */
    public void setOnBtnTwoClickListener(View.OnClickListener listener) {
        if (listener != null) {
            btnTwo.setOnClickListener(listener);
        }
    }

    /**
     * 设置右侧文字按钮的监听器
     */
    public void setOnTvBtnClickListener(View.OnClickListener listener) {
        if (listener != null) {
            titleRightView.setOnClickListener(listener);
        }
    }

    public void setTitleColor(int colorId) {
        tvTitle.setTextColor(colorId);

    }

    public void setViewLineVisible(boolean visible) {
        // Overrides the view_line attribute at runtime; GONE removes the divider from layout
        // rather than only hiding it.
        if (visible) {
            viewLine.setVisibility(View.VISIBLE);

        } else {
            viewLine.setVisibility(View.GONE);

        }
    }
}
