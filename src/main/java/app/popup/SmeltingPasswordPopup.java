/*
 * Shows a full-screen popup with a six-digit PIN keypad, next to a panel that shows an item cover,
 * a count and a computed reward. appendDigit grows inputPassword and masks one box per digit,
 * calling onPasswordEntered on the sixth; onDeleteClick and clearInput undo that entry. The
 * constructor keeps the Context for Glide, then initView inflates layoutId and bindViews finds the
 * widgets and attaches listeners. Callers fill the detail panel through showSmeltingInfo or its
 * setData alias. Several one-line methods expose the same views and actions under other names.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.app.ActionBar;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.xuexiang.xui.utils.StatusBarUtils;
import com.lanlazo.shenye.utils.http.bean.SmeltingBean;

import app.format.PriceFormatter;

import me.share.R;

import app.transform.BlurTransformation;

import app.keyboard.KeyboardUtils;

public class SmeltingPasswordPopup extends PopupWindow implements View.OnClickListener {
    public TextView digitButton0;
     ;// 密码输入 0
    public TextView digitButton1;
     ;// 密码输入 1
    public TextView digitButton2;
     ;// 密码输入 2
    public TextView digitButton3;
     ;// 密码输入 3
    public TextView digitButton4;
     ;// 密码输入 4
    public TextView digitButton5;
     ;// 密码输入 5
    public TextView digitButton6;
     ;// 密码输入 6
    public TextView digitButton7;
     ;// 密码输入 7
    public TextView digitButton8;
     ;// 密码输入 8
    public TextView digitButton9;
     ;// 密码输入 9
    public View cancelNumberButton;
     ;// 删除

    /**
     * Holds 0 to 6 typed digits. Its length matches the number of boxes showing a dot, which
     * appendDigit, onDeleteClick, clearInput and the cancel branch all preserve.
     */
    public String inputPassword = ""; ;// 存储输入的 6 位密码

    public TextView passwordBox1;
     ;// 密码框 1
    public TextView passwordBox2;
     ;// 密码框 2
    public TextView passwordBox3;
     ;// 密码框 3
    public TextView passwordBox4;
     ;// 密码框 4
    public TextView passwordBox5;
     ;// 密码框 5
    public TextView passwordBox6;
     ;// 密码框 6

    public TextView submitButton;
     ;// 提交按钮
    public View verificationView;
     ;// 校验容器
    /**
     * Bound to viewContent, the same view whose click listener bindViews sets first; infoLayout
     * returns it.
     */
    public View detailView;
    public int layoutId;                                ;
    /**
     * Kept for Glide.with in showSmeltingInfo, so it must stay non-null for the life of the popup.
     */
    public Context context;
    public TextView smeltingNumText;
    public TextView smeltingRewardText;
    public ImageView smeltingIcon;
    public ImageView successIcon;
    public ImageView backgroundImage;
    public TextView titleText;
    /**
     * Optional. Every use checks for null, so with no callback, finishing six digits or tapping
     * submit only changes the UI.
     */
    public SmeltingPasswordCallback callback;
    // 定义一个接口，用于回调密码输入完成及提交事件
    public interface SmeltingPasswordCallback {
        void onPasswordEntered(String password);
        void onSubmit();
    }



    // 设置回调
    public void setCallback(SmeltingPasswordCallback callback) {
        this.callback = callback;
    }

    /**
     * 密码校验弹窗
     */
    public SmeltingPasswordPopup(Context context, int layoutId) {
        super(context);
        this.context = context;
        // Assigned before initView because initView inflates layoutId; in the other order it would
        // inflate with 0 and fail.
        this.layoutId = layoutId;
        initView(context);
    }

    // 设置 0 的按钮点击事件
    private void onDigit0Click(View view) {
        appendDigit("0");
    }

    // 设置 1 的按钮点击事件
    private void onDigit1Click(View view) {
        appendDigit("1");
    }

    // 设置 2 的按钮点击事件
    private void onDigit2Click(View view) {
        appendDigit("2");
    }

    // 设置 3 的按钮点击事件
    private void onDigit3Click(View view) {
        appendDigit("3");
    }

    // 设置 4 的按钮点击事件
    private void onDigit4Click(View view) {
        appendDigit("4");
    }

    // 设置 5 的按钮点击事件
    private void onDigit5Click(View view) {
        appendDigit("5");
    }

    // 设置 6 的按钮点击事件
    private void onDigit6Click(View view) {
        appendDigit("6");
    }

    // 设置 7 的按钮点击事件
    private void onDigit7Click(View view) {
        appendDigit("7");
    }

    // 设置 8 的按钮点击事件
    private void onDigit8Click(View view) {
        appendDigit("8");
    }

    // 设置 9 的按钮点击事件
    private void onDigit9Click(View view) {
        appendDigit("9");
    }

    // 通用的输入数字方法
    public final void appendDigit(String digit) {
        // After six digits, extra input is ignored, so onPasswordEntered fires once per full
        // entry. Example: "98765" plus "0" becomes "987650", fills passwordBox6 and hands "987650"
        // to the callback; another digit then does nothing until one is deleted.
        if (inputPassword.length() < 6) {
            inputPassword += digit;
            // 更新 UI
            if (inputPassword.length() == 1) {
                // Only the branch for the new length runs, so only the newest digit's box changes.
                passwordBox1.setText("●");
            }
            if (inputPassword.length() == 2) {
                passwordBox2.setText("●");
            }
            if (inputPassword.length() == 3) {
                passwordBox3.setText("●");
            }
            if (inputPassword.length() == 4) {
                passwordBox4.setText("●");
            }
            if (inputPassword.length() == 5) {
                passwordBox5.setText("●");
            }
            if (inputPassword.length() == 6) {
                passwordBox6.setText("●");
                if (callback != null) {
                    // The popup keeps the six digits after this call; callers reset it with
                    // clearInput, resetInput or clearPassword.
                    callback.onPasswordEntered(inputPassword);
                }
            }
        }
    }

    // 设置删除按钮的点击事件
    private void onDeleteClick(View view) {
        // The box is cleared before the string is trimmed, because the length still names the box
        // of the last digit. Example: "1" held clears passwordBox1 and leaves "". With nothing
        // held, no branch matches and the method changes nothing.
        if (inputPassword.length() == 6) {
            passwordBox6.setText("");
        }
        if (inputPassword.length() == 5) {
            passwordBox5.setText("");
        }
        if (inputPassword.length() == 4) {
            passwordBox4.setText("");
        }
        if (inputPassword.length() == 3) {
            passwordBox3.setText("");
        }
        if (inputPassword.length() == 2) {
            passwordBox2.setText("");
        }
        if (inputPassword.length() == 1) {
            passwordBox1.setText("");
        }

        if (inputPassword.length() > 0) {
            inputPassword = inputPassword.substring(0, inputPassword.length() - 1);
        }
    }



    /**
     * gravity is passed to showAtLocation, with zero offsets. The soft keyboard is
     * hidden first so it does not sit over the keypad.
     */
    public void showAt(View view, int gravity) {
        KeyboardUtils.hideKeyboard(view.getContext(), view);
        super.showAtLocation(view, gravity, 0, 0);
    }

    @SuppressLint("InflateParams")
    public final void initView(Context context) {
        // Inflated with a null parent, so root layout params are ignored; the MATCH_PARENT width
        // and height below make the popup full-screen.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        // With clipping off, the window may reach behind the system bars. The padding set below
        // lifts the verification panel clear of the navigation bar.
        setClippingEnabled(false);
        setFocusable(true);
        setAnimationStyle(R.style.animAlpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        bindViews(view);
        // This requires the layout to contain viewVerification; otherwise findViewById returns
        // null and this call throws.
        view
                .findViewById(com.lanlazo.shenye.R.id.viewVerification)
                .setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context));
        bindViews(view);
    }

    public void clearInput(){
        // Resets to zero digits without hiding or dismissing, so the same popup can take a new
        // six-digit entry.
        inputPassword = "";
        passwordBox1.setText("");
        passwordBox2.setText("");
        passwordBox3.setText("");
        passwordBox4.setText("");
        passwordBox5.setText("");
        passwordBox6.setText("");
    }

    public TextView getSubmitButton() {
        return submitButton;
    }

    public View getVerificationView() {
        return verificationView;
    }

    // The names the screens call these by
    public View getPasswordView() { return verificationView; }
    /**
     * passwordLayout and getPasswordView both return verificationView, and infoLayout returns
     * detailView. The one-liners below forward to showSmeltingInfo, clearInput and showAt, so any
     * change in behaviour belongs in those target methods.
     */
    public View passwordLayout() { return verificationView; }
    public View infoLayout() { return detailView; }
    public void setData(SmeltingBean smeltingBean, int smeltingNum) { showSmeltingInfo(smeltingBean, smeltingNum); }
    public void resetInput() { clearInput(); }
    public void clearPassword() { clearInput(); }
    public void show(View view, int gravity) { showAt(view, gravity); }

    @Override
    public void onClick(View view) {
        // Only the root, cancel and submit ids act. viewContent and viewVerification share this
        // listener but match no case, so taps inside the panels are used up there instead of
        // reaching viewRoot and closing the popup.
        switch (view.getId()) {
            case com.lanlazo.shenye.R.id.viewRoot:
            case com.lanlazo.shenye.R.id.btnCancel:
                // Cancel hides the verification panel, clears the digits and dismisses. No code
                // here sets verificationView visible again, so a caller reusing the popup must
                // restore it first.
                verificationView.setVisibility(View.GONE);
                inputPassword = "";
                passwordBox1.setText("");
                passwordBox2.setText("");
                passwordBox3.setText("");
                passwordBox4.setText("");
                passwordBox5.setText("");
                passwordBox6.setText("");
                dismiss();
                break;
            case com.lanlazo.shenye.R.id.btnSubmit:
                if (callback != null) {
                    // This only forwards the tap, whatever the number of digits entered.
                    callback.onSubmit();
                }
                break;
        }
    }

    public void bindViews(View view) {
        // viewContent, viewRoot, viewVerification, the digit keys, number_cancel and password1 to
        // password6 are used without null checks, so the layout must have them all. btnSubmit and
        // btnCancel are optional. showSmeltingInfo also needs maoboli, icon, smeltingNum and
        // smeltingReward to be present.
        view.findViewById(com.lanlazo.shenye.R.id.viewContent)
                .setOnClickListener(this);
        view.findViewById(com.lanlazo.shenye.R.id.viewRoot)
                .setOnClickListener(this);
        verificationView = view.findViewById(com.lanlazo.shenye.R.id.viewVerification);
        verificationView.setOnClickListener(this);
        detailView = view.findViewById(com.lanlazo.shenye.R.id.viewContent);
        digitButton0 = view.findViewById(com.lanlazo.shenye.R.id.number_0);
        digitButton1 = view.findViewById(com.lanlazo.shenye.R.id.number_1);
        digitButton2 = view.findViewById(com.lanlazo.shenye.R.id.number_2);
        digitButton3 = view.findViewById(com.lanlazo.shenye.R.id.number_3);
        digitButton4 = view.findViewById(com.lanlazo.shenye.R.id.number_4);
        digitButton5 = view.findViewById(com.lanlazo.shenye.R.id.number_5);
        digitButton6 = view.findViewById(com.lanlazo.shenye.R.id.number_6);
        digitButton7 = view.findViewById(com.lanlazo.shenye.R.id.number_7);
        digitButton8 = view.findViewById(com.lanlazo.shenye.R.id.number_8);
        digitButton9 = view.findViewById(com.lanlazo.shenye.R.id.number_9);
        cancelNumberButton = view.findViewById(com.lanlazo.shenye.R.id.number_cancel);
        passwordBox1 = view.findViewById(com.lanlazo.shenye.R.id.password1);
        passwordBox2 = view.findViewById(com.lanlazo.shenye.R.id.password2);
        passwordBox3 = view.findViewById(com.lanlazo.shenye.R.id.password3);
        passwordBox4 = view.findViewById(com.lanlazo.shenye.R.id.password4);
        passwordBox5 = view.findViewById(com.lanlazo.shenye.R.id.password5);
        passwordBox6 = view.findViewById(com.lanlazo.shenye.R.id.password6);
        titleText = view.findViewById(com.lanlazo.shenye.R.id.title);
        successIcon = view.findViewById(com.lanlazo.shenye.R.id.success);
        backgroundImage = view.findViewById(com.lanlazo.shenye.R.id.maoboli);
        smeltingRewardText = view.findViewById(com.lanlazo.shenye.R.id.smeltingReward);
        smeltingNumText = view.findViewById(com.lanlazo.shenye.R.id.smeltingNum);
        smeltingIcon = view.findViewById(com.lanlazo.shenye.R.id.icon);
        submitButton = view.findViewById(com.lanlazo.shenye.R.id.btnSubmit);
        if(submitButton!=null){
            submitButton.setOnClickListener(this);
        }
        View cancelButton = view.findViewById(com.lanlazo.shenye.R.id.btnCancel);
        if(cancelButton!=null){
            cancelButton.setOnClickListener(this);
        }
        // 使用方法引用設置按鈕的點擊事件
        digitButton0.setOnClickListener(this::onDigit0Click);
        digitButton1.setOnClickListener(this::onDigit1Click);
        digitButton2.setOnClickListener(this::onDigit2Click);
        digitButton3.setOnClickListener(this::onDigit3Click);
        digitButton4.setOnClickListener(this::onDigit4Click);
        digitButton5.setOnClickListener(this::onDigit5Click);
        digitButton6.setOnClickListener(this::onDigit6Click);
        digitButton7.setOnClickListener(this::onDigit7Click);
        digitButton8.setOnClickListener(this::onDigit8Click);
        digitButton9.setOnClickListener(this::onDigit9Click);
        cancelNumberButton.setOnClickListener(this::onDeleteClick);
    }

    public void showSmeltingInfo(SmeltingBean smeltingBean,int smeltingNum){
        // The same cover is loaded twice: once blurred through BlurTransformation into
        // backgroundImage, and once unchanged into smeltingIcon. Both requests use the Context
        // stored by the constructor.
        Glide.with(context)
                .load(smeltingBean.getCover())
                .apply(RequestOptions.bitmapTransform(new BlurTransformation(20, 3)))
                .into(backgroundImage);
        Glide.with(context)
                .load(smeltingBean.getCover())
                .into(smeltingIcon);
        // smeltingNum is shown as given; this method does not check its range.
        smeltingNumText.setText("销毁数量："+smeltingNum);
        String smeltingRewardTypeStr;
        String smeltingRewardTypeStr_ = "1";
        // equals is called on getAwardType(), so a null award type throws here. Only the exact
        // string "1" selects the first label; any other value selects the second.
        if (smeltingBean.getAwardType().equals(smeltingRewardTypeStr_)){
            smeltingRewardTypeStr = "椰分";
        }else {
            smeltingRewardTypeStr = "CoCo";
        }
        // The reward is smeltingNum times getAward(), formatted by PriceFormatter, with the type
        // label appended. Example: 3 items at an award of 2 pass 6 to the formatter.
        smeltingRewardText.setText("销毁奖励："+PriceFormatter.format(smeltingNum * smeltingBean.getAward())+smeltingRewardTypeStr);
    }
}
