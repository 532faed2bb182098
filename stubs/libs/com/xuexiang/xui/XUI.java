// Stand-in for XUI's `XUI` entry class (com.xuexiang:XUI); only the members the app calls.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public final class XUI {
    private static Application sContext;

    private XUI() {
    }

    /** The application, taken from the running process as XUI.init would have kept it. */
    public static Context getContext() {
        // The library throws when XUI.init was never called; this stub looks the running
        // application up instead.
        if (sContext == null) {
            try {
                sContext = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("XUI context is not available", e);
            }
        }
        return sContext;
    }
}
