/*
 * Base activity that drops the window title bar on creation and tints the status bar black;
 * subclasses may call setStatusBarColor again with another color resource.
 */
package me.nereo.multi_image_selector.view;

import android.os.Build;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import systembar.StatusBarTintHelper;

/**
 * 基类(FragmentActivity)
 * 
 */
public class BaseFragmentActivity extends FragmentActivity {

    /**
     * 系统着色工具
     */
    public StatusBarTintHelper tintManager;

    /**
     * 设置StatusBar颜色
     *
     * @param resid 颜色资源ID
     */
    public void setStatusBarColor(int resid) {
        // Setup runs once, on KitKat or later, when no helper exists yet; later calls only change
        // the color.
        if (tintManager == null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            //1) 设置Window的标志位
            StatusBarTintHelper.setTranslucentStatus(this, true);
            //2) 初始化系统着色工具
            tintManager = new StatusBarTintHelper(this);
            //3) 开启状态栏的颜色
            tintManager.setStatusBarTintEnabled(true);
        }
        // Below KitKat tintManager stays null, so the call does nothing.
        if (tintManager != null) {
            //4) 设置状态栏的颜色
            tintManager.setStatusBarTintResource(resid);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The title feature must be requested before content is set, so subclasses should call
        // super.onCreate before setContentView.
        requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        // 设置StatusBarColor
        setStatusBarColor(android.R.color.black);
    }


}
