/*
 * Shows a full-screen popup containing a title and a list, which the user closes by tapping the
 * backdrop. The constructor runs initView, which inflates the layout, configures the window and
 * binds the title and list. Callers set the text with setTitle, fill the list through
 * getRecyclerView and display the popup with showAt. The popup has no submit callback.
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

import androidx.recyclerview.widget.RecyclerView;

import com.lanlazo.shenye.R;

import app.keyboard.KeyboardUtils;

public class ListTitlePopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public Context context;
    public RecyclerView recyclerView;
    public TextView titleView;

    public ListTitlePopup(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
        initView(context);
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    public void bindViews(View contentView) {
        // Listening on the content stops its taps from reaching viewRoot, so tapping inside the
        // list area does not close the popup.
        contentView.findViewById(R.id.viewContent).setOnClickListener(this);
        contentView.findViewById(R.id.viewRoot).setOnClickListener(this);

        titleView = contentView.findViewById(com.lanlazo.shenye.R.id.title);
        recyclerView = contentView.findViewById(R.id.recyclerView);
    }

    public void setTitle(String title) {
        // Requires the layout to contain the title id; otherwise titleView is null and this call
        // throws.
        titleView.setText(title);
    }

    /**
     * 定位使用showAtLocation方法，定位点为顶布局的起始点
     *
     * @param anchorView anchor
     * @param gravity gravity
     */
    public void showAt(View anchorView, int gravity) {

        // The soft keyboard is hidden before the full-screen window appears, so the keyboard
        // doesn't stay up over the popup.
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
        // Only a backdrop tap closes the popup; content taps match no branch.
        if (i == R.id.viewRoot) {
            dismiss();

        }
    }
}
