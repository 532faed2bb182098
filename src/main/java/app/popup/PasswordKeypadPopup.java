/*
 * Shows a full-screen six-digit PIN pad: ten digit keys and a delete key edit the enteredPin
 * string, and six dot views mirror its length. Each digit key routes to appendDigit, which refuses
 * input past six characters and hands the full PIN to PasswordListener once the sixth digit is
 * added. Delete clears the last dot and trims the string; a backdrop tap clears all input and
 * dismisses. After completion the PIN stays in the field until delete or clearInput changes it.
 */
package app.popup;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.xuexiang.xui.utils.StatusBarUtils;

import app.keyboard.KeyboardUtils;
import me.share.R;

/**
 * 数字密码輸入键盘浮層
 * 封装键盘展示与密码采集
 */
public class PasswordKeypadPopup extends PopupWindow implements View.OnClickListener {

    /**
     * Holds only the digits the keys appended; its length, 0 to 6, equals the number of filled
     * dots, and appendDigit, onDeleteClick and clearInput all keep that true.
     */
    public String enteredPin = "";
    public int layoutRes;

    public PasswordListener listener;

    /**
     * Dot n shows the filled mark exactly when the PIN has at least n digits.
     */
    public TextView passwordDot1, passwordDot2, passwordDot3, passwordDot4, passwordDot5, passwordDot6;
    public TextView zeroKey, oneKey, twoKey, threeKey, fourKey, fiveKey, sixKey, sevenKey, eightKey, nineKey;
    /**
     * A plain View, so the delete key need not be a text view.
     */
    public View deleteKey;

    public PasswordKeypadPopup(Context context, int layoutRes) {
        super(context);
        this.layoutRes = layoutRes;
        setupWindow(context);
    }

    /**
     * 调整根視圖佈局與動畫
     */
    public final void setupWindow(Context context) {
        // Inflated with no parent, so the layout root's LayoutParams are dropped and the
        // MATCH_PARENT size below applies.
        @SuppressLint("InflateParams")
        View view = LayoutInflater.from(context).inflate(layoutRes, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setClippingEnabled(false);
        setFocusable(true);
        // Uses the animation style from me.share.R, while view ids come from com.lanlazo.shenye.R.
        setAnimationStyle(R.style.animAlpha);
        setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        View contentView = view.findViewById(com.lanlazo.shenye.R.id.viewVerification);
        // Bottom padding comes from StatusBarUtils.getNavigationBarHeight on the verification panel; it is applied before binding
        // and only once.
        contentView.setPadding(0, 0, 0, StatusBarUtils.getNavigationBarHeight(context));

        bindViews(view);
    }

    /**
     * 綁定密码圓點与数字键
     */
    public void bindViews(View view) {
        View rootView = view.findViewById(com.lanlazo.shenye.R.id.viewRoot);
        rootView.setOnClickListener(this);

        View verificationView = view.findViewById(com.lanlazo.shenye.R.id.viewVerification);
        // The panel gets a listener that onClick ignores, so taps on the pad area are consumed and
        // do not reach viewRoot, which clears the PIN and dismisses.
        verificationView.setOnClickListener(this);

        zeroKey = view.findViewById(com.lanlazo.shenye.R.id.number_0);
        oneKey = view.findViewById(com.lanlazo.shenye.R.id.number_1);
        twoKey = view.findViewById(com.lanlazo.shenye.R.id.number_2);
        threeKey = view.findViewById(com.lanlazo.shenye.R.id.number_3);
        fourKey = view.findViewById(com.lanlazo.shenye.R.id.number_4);
        fiveKey = view.findViewById(com.lanlazo.shenye.R.id.number_5);
        sixKey = view.findViewById(com.lanlazo.shenye.R.id.number_6);
        sevenKey = view.findViewById(com.lanlazo.shenye.R.id.number_7);
        eightKey = view.findViewById(com.lanlazo.shenye.R.id.number_8);
        nineKey = view.findViewById(com.lanlazo.shenye.R.id.number_9);
        deleteKey = view.findViewById(com.lanlazo.shenye.R.id.number_cancel);

        passwordDot1 = view.findViewById(com.lanlazo.shenye.R.id.password1);
        passwordDot2 = view.findViewById(com.lanlazo.shenye.R.id.password2);
        passwordDot3 = view.findViewById(com.lanlazo.shenye.R.id.password3);
        passwordDot4 = view.findViewById(com.lanlazo.shenye.R.id.password4);
        passwordDot5 = view.findViewById(com.lanlazo.shenye.R.id.password5);
        passwordDot6 = view.findViewById(com.lanlazo.shenye.R.id.password6);

        // Each digit key has its own lambda leading to a private handler that appends one fixed
        // digit; these keys bypass onClick entirely.
        zeroKey.setOnClickListener(v -> onZeroClick(v));
        oneKey.setOnClickListener(v -> onOneClick(v));
        twoKey.setOnClickListener(v -> onTwoClick(v));
        threeKey.setOnClickListener(v -> onThreeClick(v));
        fourKey.setOnClickListener(v -> onFourClick(v));
        fiveKey.setOnClickListener(v -> onFiveClick(v));
        sixKey.setOnClickListener(v -> onSixClick(v));
        sevenKey.setOnClickListener(v -> onSevenClick(v));
        eightKey.setOnClickListener(v -> onEightClick(v));
        nineKey.setOnClickListener(v -> onNineClick(v));
        deleteKey.setOnClickListener(v -> onDeleteClick(v));
    }

    /**
     * 处理点击事件
     *
     * @param view 被点击的視圖
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Clears before dismissing, so the next showing starts with an empty PIN and blank dots.
        if (id == com.lanlazo.shenye.R.id.btnCancel || id == com.lanlazo.shenye.R.id.viewRoot) {
            clearInput();
            dismiss();
        }
    }

    /**
     * 设置密码操作回調
     *
     * @param listener 回調実例
     */
    public void setListener(PasswordListener listener) {
        this.listener = listener;
    }

    /**
     * 追加数字到密码
     *
     * @param number 数字字符
     */
    public final void appendDigit(String number) {
        // Digits past six are dropped silently, so extra taps after completion neither change the
        // PIN nor call the listener again.
        if (enteredPin.length() < 6) {
            enteredPin += number;
            // Only the dot matching the new length is filled; for example "12" plus "3" gives
            // length 3 and fills passwordDot3, while the earlier dots were filled on earlier taps.
            if (enteredPin.length() == 1)
                passwordDot1.setText("●");
            if (enteredPin.length() == 2)
                passwordDot2.setText("●");
            if (enteredPin.length() == 3)
                passwordDot3.setText("●");
            if (enteredPin.length() == 4)
                passwordDot4.setText("●");
            if (enteredPin.length() == 5)
                passwordDot5.setText("●");
            if (enteredPin.length() == 6) {
                passwordDot6.setText("●");
                // Fires once each time the length reaches six; the PIN is not cleared here, so it
                // stays until the delete key or clearInput changes it.
                if (listener != null) {
                    listener.onPasswordComplete(enteredPin);
                }
            }
        }
    }

    /**
     * 处理数字 0 輸入
     *
     * @param view 键盘視圖
     */
    private void onZeroClick(View view) {
        appendDigit("0");
    }

    /**
     * 处理数字 1 輸入
     *
     * @param view 键盘視圖
     */
    private void onOneClick(View view) {
        appendDigit("1");
    }

    /**
     * 移除最后一位数字
     *
     * @param view 键盘視圖
     */
    private void onDeleteClick(View view) {
        // Clears the dot at the current length before trimming; for example "1234" clears
        // passwordDot4 and becomes "123". An empty PIN matches no branch, so nothing changes.
        if (enteredPin.length() == 6) {
            passwordDot6.setText("");
        }
        if (enteredPin.length() == 5) {
            passwordDot5.setText("");
        }
        if (enteredPin.length() == 4) {
            passwordDot4.setText("");
        }
        if (enteredPin.length() == 3) {
            passwordDot3.setText("");
        }
        if (enteredPin.length() == 2) {
            passwordDot2.setText("");
        }
        if (enteredPin.length() == 1) {
            passwordDot1.setText("");
        }
        if (enteredPin.length() > 0) {
            enteredPin = enteredPin.substring(0, enteredPin.length() - 1);
        }
    }

    /**
     * 处理数字 2 輸入
     *
     * @param view 键盘視圖
     */
    private void onTwoClick(View view) {
        appendDigit("2");
    }

    /**
     * 处理数字 3 輸入
     *
     * @param view 键盘視圖
     */
    private void onThreeClick(View view) {
        appendDigit("3");
    }

    /**
     * 处理数字 4 輸入
     *
     * @param view 键盘視圖
     */
    private void onFourClick(View view) {
        appendDigit("4");
    }

    /**
     * 处理数字 5 輸入
     *
     * @param view 键盘視圖
     */
    private void onFiveClick(View view) {
        appendDigit("5");
    }

    /**
     * 处理数字 6 輸入
     *
     * @param view 键盘視圖
     */
    private void onSixClick(View view) {
        appendDigit("6");
    }

    /**
     * 处理数字 7 輸入
     *
     * @param view 键盘視圖
     */
    private void onSevenClick(View view) {
        appendDigit("7");
    }

    /**
     * 处理数字 8 輸入
     *
     * @param view 键盘視圖
     */
    private void onEightClick(View view) {
        appendDigit("8");
    }

    /**
     * 处理数字 9 輸入
     *
     * @param view 键盘視圖
     */
    private void onNineClick(View view) {
        appendDigit("9");
    }

    /**
     * 清除已輸入的密码
     */
    public void clearInput() {
        // Resets the string and all six dots together, which keeps the length-to-dots rule; the
        // listener is not called.
        enteredPin = "";
        passwordDot1.setText("");
        passwordDot2.setText("");
        passwordDot3.setText("");
        passwordDot4.setText("");
        passwordDot5.setText("");
        passwordDot6.setText("");
    }

    /**
     * 隱藏鍵盤後在錨點視圖上顯示浮層
     */
    public void showAtAnchor(View anchorView, int gravity) {
        // The keyboard is hidden first; the anchor only supplies the window, and with zero offsets
        // the gravity places the full-screen popup in it.
        KeyboardUtils.hideKeyboard(anchorView.getContext(), anchorView);
        super.showAtLocation(anchorView, gravity, 0, 0);
    }

    /**
     * 密码輸入完成回調
     */
    public interface PasswordListener {
        /**
         * Receives the full six-character PIN made of digits 0 to 9.
         */
        void onPasswordComplete(String password);
    }
}
