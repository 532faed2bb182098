/*
 * Process-wide holder for image settings and a placeholder drawable, reached through a lazily
 * created singleton; the debug flag is a separate static switch.
 */
package app.config;

import android.graphics.drawable.Drawable;

import com.xuexiang.xui.utils.Utils;

import app.imageconfig.ImageConfig;

public class AppConfig {

    /**
     * A debug build: requests go to the base URL stored in UserPrefs, and bodies are logged.
     */
    public static boolean debug = true;

    /**
     * Volatile together with the second null check inside the lock means concurrent first callers
     * create only one instance.
     */
    public volatile static AppConfig instance;

    public ImageConfig imageConfig = new ImageConfig();

    public Drawable placeholder = Utils.getAppIcon(com.xuexiang.xui.XUI.getContext());

    public static AppConfig getInstance() {
        if (instance == null) {
            synchronized (AppConfig.class) {
                if (instance == null) {
                    instance = new AppConfig();
                }
            }
        }

        return instance;
    }

    public Drawable getPlaceholder() {
        return placeholder;
    }

    public ImageConfig getImageConfig() {
        return imageConfig;
    }
}
