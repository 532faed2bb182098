// Stand-in for XUI's `XUI` entry class (com.xuexiang:XUI), obfuscated name a_2; only the members the app calls.
package com.xuexiang.xui;

import android.app.Application;
import android.content.Context;

public final class a_2 {
    private static Application sContext;

    private a_2() {
    }

    /** getContext(): the application, taken from the running process as XUI.init would have kept it. */
    public static Context b() {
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
