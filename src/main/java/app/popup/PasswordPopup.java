/*
 * Shows a full-screen popup with a six-digit PIN keypad and reports to a PasswordCallback. The
 * constructor stores the layout resource and calls initView, which inflates it, sets up the window
 * and passes the view to bindViews to find widgets and attach listeners. Digit keys go through
 * appendDigit, which grows inputPassword and puts a mask dot in one box per digit, calling
 * onPasswordEntered on the sixth digit. The delete key clears the last box and shortens the
 * string. inputPassword and the six boxes are shared state that appendDigit, onDeleteClick,
 * clearInput and the cancel branch of onClick keep in step.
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

import com.xuexiang.xui.utils.StatusBarUtils;

import me.share.R;

import app.keyboard.KeyboardUtils;

public class PasswordPopup extends PopupWindow implements View.OnClickListener {

    public TextView digitButton0; // 密码输入 0
    public TextView digitButton1; // 密码输入 1
    public TextView digitButton2; // 密码输入 2
    public TextView digitButton3; // 密码输入 3
    public TextView digitButton4; // 密码输入 4
    public TextView digitButton5; // 密码输入 5
    public TextView digitButton6; // 密码输入 6
    public TextView digitButton7; // 密码输入 7
    public TextView digitButton8; // 密码输入 8
    public TextView digitButton9; // 密码输入 9
    public View cancelNumberButton; // 删除按钮
    /**
     * Holds 0 to 6 typed digits. Its length is the number of the last box showing a dot, so code
     * that writes this public field directly must update the boxes as well.
     */
    public String inputPassword = ""; // 存储输入的密码

    public TextView passwordBox1; // 密码框 1
    public TextView passwordBox2; // 密码框 2
    public TextView passwordBox3; // 密码框 3
    public TextView passwordBox4; // 密码框 4
    public TextView passwordBox5; // 密码框 5
    public TextView passwordBox6; // 密码框 6

    public int layoutId; // 布局 ID
    public TextView contentText; // 内容文本

    public void setContentText(CharSequence text) {
        // If the layout has no tvContent view, findViewById left contentText null and the call is
        // ignored.
        if (contentText != null) {
            contentText.setText(text); // 设置内容文本
        }
    }

    /**
     * Optional. Both call sites check for null, so without a callback, finishing six digits or
     * tapping submit only updates the UI.
     */
    public PasswordCallback callback; // 密码回调接口
    public TextView moneyText; // 货币文本

    // 设置回调
    public void setCallback(PasswordCallback callback) {
        this.callback = callback; // 设置密码回调
    }

    /**
     * 密码校验弹窗构造函数
     */
    public PasswordPopup(Context context, int layoutId) {
        super(context);
        // This must be assigned before initView, which inflates layoutId. In the other order the
        // inflate would run with layoutId still 0 and fail.
        this.layoutId = layoutId; // 初始化布局 ID
        initView(context); // 初始化视图
    }

    // 通用的输入数字方法
    public final void appendDigit(String digit) {
        // Once six digits are held, further calls do nothing, so onPasswordEntered fires once per
        // completed entry. Deleting a digit and typing another fires it again. Example: with
        // "12345" held, appendDigit("6") makes "123456", fills passwordBox6 and passes "123456" to
        // the callback; a seventh call changes nothing.
        if (inputPassword.length() < 6) {
            inputPassword += digit; // 追加数字到输入密码
            // 更新 UI
            if (inputPassword.length() == 1) {
                // Only the branch for the new length matches, so only the box for the newest digit
                // gets its dot.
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
                    // The popup does not clear itself after this call, so inputPassword still
                    // holds all six digits until a caller uses clearInput or the user deletes.
                    callback.onPasswordEntered(inputPassword); // 回调密码输入完成
                }
            }
        }
    }

    // 设置 0 的按钮点击事件
    private void onDigit0Click(View view) {
        // The ten onDigitNClick handlers exist so bindViews can attach them as method references.
        // Each one ignores its View argument.
        appendDigit("0"); // 输入数字 0
    }

    // 设置 1 的按钮点击事件
    private void onDigit1Click(View view) {
        appendDigit("1"); // 输入数字 1
    }

    // 设置 2 的按钮点击事件
    private void onDigit2Click(View view) {
        appendDigit("2"); // 输入数字 2
    }

    // 设置 3 的按钮点击事件
    private void onDigit3Click(View view) {
        appendDigit("3"); // 输入数字 3
    }

    // 设置 4 的按钮点击事件
    private void onDigit4Click(View view) {
        appendDigit("4"); // 输入数字 4
    }

    // 设置 5 的按钮点击事件
    private void onDigit5Click(View view) {
        appendDigit("5"); // 输入数字 5
    }

    // 设置 6 的按钮点击事件
    private void onDigit6Click(View view) {
        appendDigit("6"); // 输入数字 6
    }

    // 设置 7 的按钮点击事件
    private void onDigit7Click(View view) {
        appendDigit("7"); // 输入数字 7
    }

    // 设置 8 的按钮点击事件
    private void onDigit8Click(View view) {
        appendDigit("8"); // 输入数字 8
    }

    // 设置 9 的按钮点击事件
    private void onDigit9Click(View view) {
        appendDigit("9"); // 输入数字 9
    }

    // 设置删除按钮的点击事件
    private void onDeleteClick(View view) {
        // 清空最后一位对应的密码框
        if (inputPassword.length() == 6) {
            // The boxes are cleared before the trim, while the length still points at the box of
            // the last digit. Example: with "1234" held, passwordBox4 is cleared and then the
            // string becomes "123". On empty input no branch matches and nothing changes.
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

        // 从输入密码中去掉最后一个字符
        if (inputPassword.length() > 0) {
            inputPassword = inputPassword.substring(0, inputPassword.length() - 1);
        }
    }

    /**
     * gravity is passed to showAtLocation with zero offsets. The keyboard is hidden first
     * so it does not overlap the keypad.
     */
    public void showAt(View view, int gravity) {
        KeyboardUtils.hideKeyboard(view.getContext(), view);
        super.showAtLocation(view, gravity, 0, 0);
    }

    @SuppressLint("InflateParams")
    public final void initView(Context context) {
        // The view is inflated with a null parent, so layout params on the root are not applied.
        // The window size set below is what makes the popup fill the screen.
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        setContentView(view);
        setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        // With clipping off, the window may extend past the screen edges and behind system bars.
        // The bottom padding added below keeps the verification panel above the navigation bar.
        setClippingEnabled(false);
        // Focusable, so the popup takes touch and key input, including back to dismiss, from the
        // window beneath it.
        setFocusable(true);
        setAnimationStyle(R.style.animAlpha);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The layout must contain viewVerification; otherwise findViewById returns null and this
        // line throws before bindViews runs.
        view.findViewById(com.lanlazo.shenye.R.id.viewVerification).setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context));
        bindViews(view);
    }

    public void clearInput(){
        // Resets to zero digits without hiding or dismissing the popup, so the keypad can take a
        // fresh six-digit entry while it stays on screen.
        inputPassword = "";
        passwordBox1.setText("");
        passwordBox2.setText("");
        passwordBox3.setText("");
        passwordBox4.setText("");
        passwordBox5.setText("");
        passwordBox6.setText("");
    }

    public TextView submitButton; // 提交按钮

    public TextView getSubmitButton() {
        return submitButton; // 返回提交按钮
    }

    public ImageView coinIcon; // 硬币图标
    public TextView hintText; // 提示文本

    public ImageView getCoinIcon() {
        return coinIcon; // 返回硬币图标
    }

    public TextView getContentText() {
        return contentText; // 返回内容文本
    }

    public TextView getHintText() {
        return hintText; // 返回提示文本
    }

    public TextView getMoneyText() {
        return moneyText; // 返回货币文本
    }

    public View contentContainer; // 内容容器
    public View verificationView; // 验证视图

    public View getContentContainer() {
        return contentContainer; // 返回内容容器
    }

    public View getVerificationView() {
        return verificationView; // 返回验证视图
    }

    public TextView titleText; // 标题文本

    @Override
    public void onClick(View view) {
        // Only the root, cancel and submit ids are handled. viewContent and viewVerification also
        // get this listener but fall through the switch, so taps on the panel are used up there
        // and never reach viewRoot to close the popup.
        switch (view.getId()) {
            case com.lanlazo.shenye.R.id.viewRoot:
            case com.lanlazo.shenye.R.id.btnCancel:
                // Cancel hides the panel, clears the digits and dismisses. Nothing in this class
                // makes verificationView visible again, so a caller reusing the popup has to
                // restore it before showing it.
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
                    // This only forwards the tap; it does not check how many digits have been
                    // entered.
                    callback.onSubmit(); // 回调提交事件
                }
                break;
        }
    }

    public void bindViews(View view) {
        // viewRoot, viewContent, viewVerification, the ten digit keys, number_cancel and the six
        // password boxes are used without null checks, so the layout must contain all of them.
        // btnSubmit and btnCancel are optional, and coinIcon, hintText, titleText, contentText and
        // moneyText may end up null, which the getters then return.
        view.findViewById(com.lanlazo.shenye.R.id.viewRoot).setOnClickListener(this);
        contentContainer = view.findViewById(com.lanlazo.shenye.R.id.viewContent);
        contentContainer.setOnClickListener(this);
        verificationView = view.findViewById(com.lanlazo.shenye.R.id.viewVerification);
        verificationView.setOnClickListener(this);
        coinIcon = view.findViewById(com.lanlazo.shenye.R.id.ivCoin);
        hintText = view.findViewById(com.lanlazo.shenye.R.id.tvHint);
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
        titleText = view.findViewById(com.lanlazo.shenye.R.id.tvTitle);
        contentText = view.findViewById(com.lanlazo.shenye.R.id.tvContent);
        moneyText = view.findViewById(com.lanlazo.shenye.R.id.tvMoney);
        submitButton = view.findViewById(com.lanlazo.shenye.R.id.btnSubmit);
        if (submitButton != null) {
            submitButton.setOnClickListener(this);
        }
        View cancelButton = view.findViewById(com.lanlazo.shenye.R.id.btnCancel);
        if (cancelButton != null) {
            cancelButton.setOnClickListener(this);
        }

        // 设置数字按钮的点击事件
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

    /**
     * appendDigit calls onPasswordEntered when the sixth digit is typed. onClick calls onSubmit on
     * a btnSubmit tap, however many digits are held.
     */
    public interface PasswordCallback {
        void onPasswordEntered(String password); // 密码输入完成回调
        void onSubmit(); // 提交回调
    }

    public void setSubmitText(String text){
        // Does nothing when the layout has no btnSubmit view.
        if (submitButton != null) {
            submitButton.setText(text);
        }
    }

    public void setTitleText(CharSequence text){
        // Does nothing when the layout has no tvTitle view.
        if (titleText != null) {
            titleText.setText(text);
        }
    }
}
