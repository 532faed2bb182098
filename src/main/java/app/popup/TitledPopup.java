/*
 * Shows a full-screen dialog-style popup with a title, a submit button and a cancel button,
 * inflated from a caller-supplied layout. The constructor stores layoutId before initView inflates
 * the layout, configures the window and binds the views. Callers set text through the public
 * titleView field and display the popup with showAt. Cancel and backdrop taps close it, and submit
 * closes it and then calls the optional listener.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.lanlazo.shenye.R;

import app.keyboard.KeyboardUtils;

public class TitledPopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public OnSubmitListener listener;
    public TextView titleView;
    public TextView submitButton;

    public TitledPopup(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        initView(context);
    }

    public void bindViews(View contentView) {
        // Giving the content its own listener makes it consume taps that would otherwise reach
        // viewRoot and close the popup.
        contentView.findViewById(R.id.viewContent).setOnClickListener(this);

        contentView.findViewById(R.id.viewRoot).setOnClickListener(this);
        titleView = contentView.findViewById(R.id.tvTitle);

        submitButton = contentView.findViewById(R.id.btnSubmit);
        // Submit and cancel are optional in the layout; when one is missing, no listener is
        // attached for it.
        if (null != submitButton) {
            submitButton.setOnClickListener(this);
        }

        View cView = contentView.findViewById(R.id.btnCancel);
        if (null != cView) {
            cView.setOnClickListener(this);
        }
    }

    /**
     * 定位使用showAtLocation方法，定位点为顶布局的起始点
     *
     * @param anchorView anchor
     * @param gravity gravity
     */
    public void showAt(View anchorView, int gravity) {

        KeyboardUtils.hideSoftInput(anchorView.getContext(), anchorView);
        super.showAtLocation(anchorView, gravity, 0, 0);
    }


    @SuppressLint("InflateParams")
    public final void initView(Context context) {
        View contentView = LayoutInflater.from(context)
                .inflate(layoutId, null);
        setContentView(contentView);

        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setFocusable(true);
        setAnimationStyle(me.share.R.style.animAlpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        bindViews(contentView);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        // Cancel and backdrop taps close the popup without notifying the listener.
        if (i == R.id.btnCancel || i == R.id.viewRoot) {
            dismiss();

        } else if (i == R.id.btnSubmit) {
            // The popup is dismissed before onSubmit runs; with no listener set, submit behaves
            // like cancel.
            dismiss();
            if (listener != null)
                listener.onSubmit();

        }
    }

    public interface OnSubmitListener {
        void onSubmit();
    }

}
