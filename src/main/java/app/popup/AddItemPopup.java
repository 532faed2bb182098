/*
 * Shows a full-screen, focusable popup inflated from a caller-supplied layout and closes it on
 * backdrop or close-button taps. The constructor stores layoutId, then initView inflates that
 * layout, configures the window and passes the root to bindViews, which captures addContainer for
 * callers to fill. showAt hides the soft keyboard and then displays the window, and onClick routes
 * taps either to dismissal or, for the submit id, to dismissal followed by the optional listener.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.lanlazo.shenye.R;

import app.keyboard.KeyboardUtils;

public class AddItemPopup extends PopupWindow implements View.OnClickListener {

    /**
     * initView reads this value, so the constructor must assign it before calling initView.
     */
    public int layoutId;
    public OnSubmitListener listener;
    public LinearLayout addContainer;
    public View closeButton;

    public AddItemPopup(Context context, int layoutId) {
        super(context);
        this.layoutId = layoutId;
        initView(context);
    }

    public LinearLayout getAddContainer() {
        return addContainer;
    }

    public void bindViews(View contentView) {
        // A click listener on the content makes it consume its own taps, so they don't reach
        // viewRoot and close the popup; onClick has no branch for this id, so such taps do
        // nothing.
        contentView.findViewById(R.id.viewContent).setOnClickListener(this);

        contentView.findViewById(R.id.viewRoot).setOnClickListener(this);
        addContainer = contentView.findViewById(R.id.viewAdd);
        closeButton = contentView.findViewById(R.id.close);
        // The close button goes straight to dismissPopup instead of onClick, so it never fires the
        // submit listener.
        closeButton.setOnClickListener(v -> dismissPopup(v));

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

        // bindViews runs from inside the constructor, so an override in a subclass executes before
        // that subclass's own field initializers.
        bindViews(contentView);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.btnCancel || i == R.id.viewRoot) {
            dismiss();

        } else if (i == R.id.btnSubmit) {
            // The popup is dismissed before onSubmit runs; with no listener set, submit only
            // closes it.
            dismiss();
            if (listener != null)
                listener.onSubmit();

        }
    }
    /**
     * 隐藏弹窗
     */
    private void dismissPopup(View view) {
        dismiss();

    }


    public interface OnSubmitListener {
        void onSubmit();
    }

}
