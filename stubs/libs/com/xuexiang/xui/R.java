// Stand-in for XUI's resource class com.xuexiang.xui.R; its one drawable the app draws is the app's own close icon.
package com.xuexiang.xui;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int xui_ic_action_navigation_clear = com.lanlazo.shenye.R.drawable.ic_close;

        private drawable() {
        }
    }
}
