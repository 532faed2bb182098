// Stand-in for UpdateAppUtils' update.UpdateAppUtils (com.teprinciple:updateapputilsx); members under their
// obfuscated letters (c = getInstance, a = apkUrl, l = uiConfig, n = updateConfig, j = setOnInitUiListener,
// k = setUpdateDownloadListener, m = update). It shows the update dialog; it downloads and installs nothing.
package update;

import android.content.Context;
import android.content.Intent;

import com.xuexiang.xui.a_2;

import ba.b;
import u9.c_2;
import u9.d_2;

public final class UpdateAppUtils {
    private static final UpdateAppUtils INSTANCE = new UpdateAppUtils();

    String apkUrl;
    ba.a_2 uiConfig = new ba.a_2();
    b updateConfig = new b();
    c_2 onInitUiListener;
    d_2 downloadListener;

    private UpdateAppUtils() {
    }

    public static UpdateAppUtils c() {
        return INSTANCE;
    }

    public UpdateAppUtils a(String apkUrl) {
        this.apkUrl = apkUrl;
        return this;
    }

    public UpdateAppUtils l(ba.a_2 uiConfig) {
        this.uiConfig = uiConfig;
        return this;
    }

    public UpdateAppUtils n(b updateConfig) {
        this.updateConfig = updateConfig;
        return this;
    }

    public UpdateAppUtils j(c_2 listener) {
        this.onInitUiListener = listener;
        return this;
    }

    public UpdateAppUtils k(d_2 listener) {
        this.downloadListener = listener;
        return this;
    }

    public void m() {
        Context context = a_2.b();
        context.startActivity(new Intent(context, UpdateAppActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }
}
