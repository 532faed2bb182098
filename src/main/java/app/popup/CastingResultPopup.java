/*
 * Presents a full-screen popup that reports a synthesis result. The popup shows a blurred cover as
 * the backdrop, the cover inside a frame, and a title, badge and button text that depend on
 * success or failure. The constructor inflates and configures the window through initView and
 * bindViews. bindResult then chooses the branch from the bean's status and starts asynchronous
 * Glide loads into the bound image views. Cancel and backdrop taps dismiss the popup; submit
 * dismisses it and then calls the optional listener.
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

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.utils.http.bean.CastingSuccessBean;

import app.transform.BlurTransformation;
import app.transform.GrayscaleTransformation;
import app.keyboard.KeyboardUtils;

public class CastingResultPopup extends PopupWindow implements View.OnClickListener {

    public int layoutId;
    public Context context;
    public OnSubmitListener listener;
    public TextView titleView;
    public ImageView successView;
    public ImageView backgroundView;
    public ImageView iconView;
    public ImageView frameView;
    public ImageView failView;
    public TextView submitButton;

    public CastingResultPopup(Context context, int layoutId) {
        super(context);
        this.context = context;
        this.layoutId = layoutId;
        initView(context);
    }

    public void bindResult(CastingSuccessBean value) {
        // The blurred backdrop is requested for both outcomes. In the failure branch the
        // background is loaded again, and because Glide's into on the same ImageView replaces the
        // earlier request, that later load is the one shown.
        Glide.with(context).load(value.getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 3))).into(backgroundView);
        // A status of "1" selects failure and any other value selects success; because equals is
        // called on getStatus, a null status throws. Each branch sets failView's visibility
        // explicitly, so binding a new result updates it.
        if (value.getStatus().equals("1")) {
            titleView.setText("合成失败");
            successView.setImageResource(R.mipmap.ic_hecheng_sb);
            submitButton.setText("再接再厉");
            Glide.with(context).load(value.getCover()).apply(RequestOptions.bitmapTransform(new GrayscaleTransformation())).into(iconView);
            Glide.with(context).load(value.getCover()).apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 3))).apply(RequestOptions.bitmapTransform(new GrayscaleTransformation())).into(backgroundView);
            // The frame resource is also grayscaled, so that on failure the whole card appears
            // colourless.
            Glide.with(context).load(R.mipmap.bg_hecheng_kuang).apply(RequestOptions.bitmapTransform(new GrayscaleTransformation())).into(frameView);

            failView.setVisibility(View.VISIBLE);
        } else {
            failView.setVisibility(View.GONE);
            titleView.setText("恭喜合成成功");
            successView.setImageResource(R.mipmap.ic_hecheng_cg);
            submitButton.setText("开心收下");
            // On success, the cover and the frame load without any transformation.
            Glide.with(context).load(value.getCover()).into(iconView);
            Glide.with(context).load(R.mipmap.bg_hecheng_kuang).into(frameView);
        }
    }

    public void bindViews(View contentView) {
        contentView.findViewById(R.id.viewContent).setOnClickListener(this);
        contentView.findViewById(R.id.viewRoot).setOnClickListener(this);

        titleView = contentView.findViewById(com.lanlazo.shenye.R.id.title);
        successView = contentView.findViewById(R.id.success);

        backgroundView = contentView.findViewById(R.id.maoboli);
        frameView = contentView.findViewById(R.id.kuang);

        failView = contentView.findViewById(R.id.shibai);
        iconView = contentView.findViewById(com.lanlazo.shenye.R.id.icon);
        submitButton = contentView.findViewById(R.id.btnSubmit);
        // Both buttons are optional in the layout. When one is missing no listener is attached for
        // it, but bindResult still writes to submitButton.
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
        // Cancel and backdrop taps both close the popup without notifying the listener; taps on
        // viewContent match no branch.
        if (i == R.id.btnCancel || i == R.id.viewRoot) {
            dismiss();

        } else if (i == R.id.btnSubmit) {
            // The popup is closed before onSubmit runs, so the listener can open another popup
            // without overlapping this one.
            dismiss();
            if (listener != null)
                listener.onSubmit();

        }
    }

    public interface OnSubmitListener {
        void onSubmit();
    }

}
