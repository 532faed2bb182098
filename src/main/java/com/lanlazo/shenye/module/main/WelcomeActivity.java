/*
 * Shows the startup screen and then routes the user: on first run a privacy consent popup is
 * shown, otherwise the main screen opens. onCreate locks portrait orientation and posts routeTask
 * with a 500 ms delay, and onDestroy removes it. Accepting the popup passes true to
 * JCollectionAuth.setAuth, clears the first-run flag and continues to MainActivity. Declining
 * passes false and closes the screen. startMainActivity runs the app's main-process setup before
 * opening MainActivity and finishing this one.
 */
package com.lanlazo.shenye.module.main;

import statusbar.StatusBarUtils;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.Gravity;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import cn.jiguang.api.utils.JCollectionAuth;

import com.xuexiang.xui.utils.SpanUtils;
import com.xuexiang.xui.utils.ResUtils;
import com.lanlazo.shenye.R;
import com.lanlazo.shenye.base.MyApp;
import com.lanlazo.shenye.module.main.agreement.AgreementActivity;

import app.popup.WebPopup;

import app.activity.ActivityStack;

import app.prefs.FirstRunPrefs;

import task.DelayedTaskRunner;

/**
 * 启动引导页
 */
public class WelcomeActivity extends AppCompatActivity {
    /**
     * Built lazily by showPrivacyDialog and kept, so later calls show the same popup rather than
     * building a new one.
     */
    public WebPopup privacyPopup;

    /**
     * Posted once in onCreate and removed in onDestroy, so a screen left within the delay neither
     * shows the popup nor opens the main screen.
     */
    private final Runnable routeTask = this::routeNext;

    /**
     * Static entry the popup listener uses to continue to MainActivity from this activity.
     */
    public static void launchMain(WelcomeActivity activity) {
        activity.startMainActivity();
    }

    /**
     * 根据首次启动情况跳转界面
     */
    private void routeNext() {
        // The flag is cleared only in onSubmit, so a user who declined or left without answering
        // sees the popup again on the next start.
        if (FirstRunPrefs.getOrCreate().isFirstRun()) {
            showPrivacyDialog();
        } else {
            startMainActivity();
        }
    }

    /**
     * 启动新的Activity
     */
    public final void startMainActivity() {
        // Setup runs before MainActivity opens. On a first run this point is reached only through
        // onSubmit, so setup happens after consent.
        MyApp.getInstance().initIfMainProcess();
        openActivity(MainActivity.class);
        // Finishing removes the welcome screen so going back from MainActivity does not return to
        // it.
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_welcome_ui);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        StatusBarUtils.setStatusBarMode(this, true);
        ActivityStack.getInstance().finishAllExceptTop();

        //延迟统一进行下一步操作
        DelayedTaskRunner.getInstance().postDelayed(500L, routeTask);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        DelayedTaskRunner.getInstance().removeCallbacks(routeTask);
    }

    /**
     * Only the first requestCode is used. With none, the activity starts normally; with one or
     * more, startActivityForResult gets requestCode[0], so openActivity(X.class, 7, 9) requests
     * code 7. A null bundle adds no extras.
     */
    public void openActivityWithBundle(Class<?> clazz, Bundle bundle, int... requestCode) {
        Intent intent = new Intent(this, clazz);
        if (bundle != null) {
            intent.putExtras(bundle);
        }

        if (requestCode == null || requestCode.length == 0) {
            startActivity(intent);
        } else {
            startActivityForResult(intent, requestCode[0]);
        }
    }

    public void openActivity(Class<?> clazz, int... requestCode) {
        openActivityWithBundle(clazz, null, requestCode);
    }

    /**
     * The popup is built once, and the isShowing guard keeps a repeated call from showing it a
     * second time.
     */
    public final void showPrivacyDialog() {
        if (privacyPopup == null) {
            privacyPopup = new WebPopup(this, R.layout.pop_qidongye_danchuang);

            // LinkMovementMethod is needed for taps on the ClickableSpans below to reach their
            // onClick.
            privacyPopup.getTitleText().setMovementMethod(LinkMovementMethod.getInstance());
            // SpanUtils applies each setForegroundColor and setClickSpan to the segment appended
            // just before it, so only the bracketed titles are coloured and clickable.
            privacyPopup.getTitleText().setText(new SpanUtils()
                    .append("感谢您信任并使用神椰！我们非常重视您的个人信息和隐私保护。我们将通过《用户协议》与《隐私政策》帮助您了解我们如何收集、处理个人信息。")
                    .append("《用户协议》").setForegroundColor(ResUtils.getColor(R.color.colorMain4))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            // Titles are paired with codes: the user agreement with "1" and the
                            // privacy policy with "2". The later spans repeat these same pairs.
                            AgreementActivity.launcher.start("用户协议", "1");
                        }

                        // An empty updateDrawState skips ClickableSpan's default link colour and
                        // underline, leaving the colour set through SpanUtils.
                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                        }
                    }).append("和")
                    .append("《隐私政策》").setForegroundColor(ResUtils.getColor(R.color.colorMain4))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View view) {
                            AgreementActivity.launcher.start("隐私政策", "2");
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                        }
                    }).append("帮助您了解我们如何收集、处理个人信息。")
                    .append("\n1、我们可能会申请位置权限，用于帮助您在流量产品列表时展示位置或丰富信息推荐维度。\n" +
                            "2、 我们可能会申请存储权限与摄像头权限，读取存储中的视频、图片、文件等内容或者拍照上传，主要用于头像配置与上传。\n" +
                            "3、我们可能会调用剪切板并使用与功能相关的最小必要信息，主要用于填写登陆验证码\n" +
                            "4、您可查看完整版").append("《用户协议》").setForegroundColor(ResUtils.getColor(R.color.colorMain4))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            AgreementActivity.launcher.start("用户协议", "1");
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                        }
                    }).append("、").append("《隐私政策》").setForegroundColor(ResUtils.getColor(R.color.colorMain4))
                    .setClickSpan(new ClickableSpan() {
                        @Override
                        public void onClick(@NonNull View widget) {
                            AgreementActivity.launcher.start("隐私政策", "2");
                        }

                        @Override
                        public void updateDrawState(@NonNull TextPaint ds) {
                        }
                    }).append("以便了解我们收集、使用、共享、存储信息情况及对信息的保护措施。")
                    .append("\n请您充分阅读并理解上述协议，点击同意按钮即表示您已同意上述协议及以上约定。")
                    .create());

            privacyPopup.setListener(new WebPopup.WebPopupListener() {
                @Override
                public void onSubmit() {
                    // Consent is recorded and the first-run flag cleared before leaving, so the
                    // next start skips the popup and goes straight to MainActivity.
                    JCollectionAuth.setAuth(WelcomeActivity.this, true);
                    FirstRunPrefs.getOrCreate().setFirstRun(false);
                    launchMain(WelcomeActivity.this);
                }

                @Override
                public void cancel() {
                    // Refusal leaves the first-run flag set and finishes without opening
                    // MainActivity.
                    JCollectionAuth.setAuth(WelcomeActivity.this, false);
                    WelcomeActivity.this.finish();
                }
            });
        }

        if (!privacyPopup.isShowing()) {
            privacyPopup.showAtAnchor(getWindow().getDecorView(), Gravity.CENTER);
        }
    }
}
