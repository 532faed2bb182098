/*
 * Returns the application's Resources, taken from the Application object that
 * ThreadUtils.getApplication() returns.
 */
package app.util;

import android.content.res.Resources;

import thread.ThreadUtils;

/**
 * ================================================
 * 资源获取帮助类
 * ================================================
 */
public final class AppResources {

    /**
     * 获取Resources对象
     */
    public static Resources getResources2() {
        return ThreadUtils.getApplication().getResources();
    }
}
