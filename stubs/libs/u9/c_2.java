// Stand-in for UpdateAppUtils' listener.OnInitUiListener under its obfuscated name u9.c_2 (a = onInitUpdateUi).
package u9;

import android.view.View;

import ba.a_2;
import ba.b;

public interface c_2 {
    void a(View view, b updateConfig, a_2 uiConfig);
}
