/*
 * Presents a full-screen popup describing one required material: its cover, name, required and
 * held counts, an optional probability bonus, and either a card list or an empty message. The
 * constructor runs initView, which inflates the layout, configures the window and lets bindViews
 * capture every view. Callers then pass a bean and a type to bindMaterials, fill the list through
 * getRecyclerView and display the popup with showAt, which first hides the soft keyboard. A submit
 * tap dismisses the popup and then calls the optional listener, a backdrop tap only dismisses it,
 * and taps on the content do nothing.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.http.bean.CastingMainMaterialsBean;

import app.format.PriceFormatter;
import app.keyboard.KeyboardUtils;

public class CastingMaterialsPopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public Context context;
    public OnSubmitListener listener;
    public TextView messageView;
    public View emptyView;
    public RecyclerView recyclerView;
    public TextView titleView;
    public ImageView coverView;
    public TextView submitButton;
    public TextView nameView;
    public TextView countView;
    public TextView numberView;
    public TextView valueView;

    public CastingMaterialsPopup(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
        initView(context);
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * pType is unboxed for the comparison, so it must not be null; 0 hides the bonus line and any
     * other value shows it. When getCardNoList returns null, the empty view, the list and the
     * submit background keep their state from the layout or from the previous call.
     */
    public void bindMaterials(CastingMainMaterialsBean value, Integer pType) {
        Glide.with(context).load(value.getCover()).into(coverView);
        nameView.setText(value.getEquityCardName());
        numberView.setText("需要数量：" + value.getAmount());
        countView.setText("持有数量：" + value.getHoldAmount());
        if (pType == 0) {
            // INVISIBLE rather than GONE keeps the bonus line's space, so the layout doesn't shift
            // between types.
            valueView.setVisibility(View.INVISIBLE);
        } else {
            valueView.setVisibility(View.VISIBLE);
            // The text is "增加", then the formatted rate, then "%合成概率"; if the rate formats as 5,
            // the line reads 增加5%合成概率.
            valueView.setText("增加" + PriceFormatter.format(value.getIncreaseRate()) + "%合成概率");
        }
        if (value.getCardNoList() != null) {
            // An empty list shows the empty view and message, hides the list and gives submit a
            // different background; the else branch reverses all three, so rebinding the same
            // popup switches correctly either way.
            if (value.getCardNoList().isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                messageView.setText("暂无持卡数量");
                recyclerView.setVisibility(View.GONE);
                submitButton.setBackgroundResource(R.drawable.sp_r4_2720de_6f00fc_30);

            } else {
                emptyView.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                submitButton.setBackgroundResource(me.share.R.drawable.sp_r4_2720de_6f00fc);
            }
        }

    }

    public void bindViews(View contentView) {
        // Listening on the content makes it consume its own taps, so they don't fall through to
        // viewRoot; onClick ignores this id.
        contentView.findViewById(R.id.viewContent).setOnClickListener(this);
        contentView.findViewById(R.id.viewRoot).setOnClickListener(this);

        messageView = contentView.findViewById(R.id.textMsg);
        emptyView = contentView.findViewById(R.id.viewEmpty);

        nameView = contentView.findViewById(R.id.name);
        countView = contentView.findViewById(R.id.count);
        numberView = contentView.findViewById(R.id.number);
        titleView = contentView.findViewById(com.lanlazo.shenye.R.id.title);

        valueView = contentView.findViewById(R.id.value);
        coverView = contentView.findViewById(com.lanlazo.shenye.R.id.icon);

        recyclerView = contentView.findViewById(R.id.recyclerView);
        submitButton = contentView.findViewById(R.id.btnSubmit);
        // The submit button is optional in the layout; bindMaterials, however, calls submitButton
        // whenever the card list is non-null.
        if (null != submitButton) {
            submitButton.setOnClickListener(this);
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
        if (i == R.id.btnSubmit) {
            // The popup is dismissed before onSubmit runs; without a listener, submit just closes
            // it.
            dismiss();
            if (listener != null)
                listener.onSubmit();

        } else if (i == R.id.viewRoot) {
            dismiss();
        }
    }

    public interface OnSubmitListener {
        void onSubmit();
    }

}
