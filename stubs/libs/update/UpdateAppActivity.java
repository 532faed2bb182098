// Stand-in for UpdateAppUtils' update dialog activity: shows the custom layout; "update" reports that the
// download could not be made, since this stand-in fetches and installs nothing.
package update;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.lanlazo.shenye.R;

import java.io.IOException;

public class UpdateAppActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final UpdateAppUtils utils = UpdateAppUtils.getInstance();
        Integer layoutId = utils.uiConfig.getCustomLayoutId();
        // With no custom layout the stub closes at once; the library falls back to its built-in
        // layout.
        if (layoutId == null) {
            finish();
            return;
        }
        View view = getLayoutInflater().inflate(layoutId, null);
        setContentView(view);
        setFinishOnTouchOutside(false);
        if (utils.onInitUiListener != null) {
            utils.onInitUiListener.onInitUpdateUi(view, utils.updateConfig, utils.uiConfig);
        }
        View cancel = view.findViewById(R.id.btn_update_cancel);
        if (cancel != null) {
            cancel.setVisibility(utils.updateConfig.getForce() ? View.GONE : View.VISIBLE);
            cancel.setOnClickListener(v -> finish());
        }
        View sure = view.findViewById(R.id.btn_update_sure);
        if (sure != null) {
            sure.setOnClickListener(v -> {
                if (utils.downloadListener != null) {
                    utils.downloadListener.onStart();
                    // onDownload and onFinish are never called here; onError follows onStart
                    // straight away.
                    utils.downloadListener.onError(new IOException("download not available: " + utils.apkUrl));
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        if (!UpdateAppUtils.getInstance().updateConfig.getForce()) {
            super.onBackPressed();
        }
    }
}
