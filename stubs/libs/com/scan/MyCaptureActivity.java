// Stand-in for the QR scanner activity com.scan.MyCaptureActivity: there is no camera, so the code to "scan" is typed
// in; confirming returns RESULT_OK with "result_type" = 1 (a string) and "result_string", backing out cancels.
package com.scan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

public class MyCaptureActivity extends Activity {
    public static final String RESULT_TYPE = "result_type";
    public static final String RESULT_STRING = "result_string";
    public static final int RESULT_SUCCESS = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        final EditText codeInput = new EditText(this);
        codeInput.setHint("QR code");
        Button confirm = new Button(this);
        confirm.setText("OK");
        confirm.setOnClickListener(v -> {
            String code = codeInput.getText().toString();
            if (code.isEmpty()) {
                return;
            }
            Intent data = new Intent();
            data.putExtra(RESULT_TYPE, RESULT_SUCCESS);
            data.putExtra(RESULT_STRING, code);
            setResult(RESULT_OK, data);
            finish();
        });
        root.addView(codeInput);
        root.addView(confirm);
        setContentView(root);
        setResult(RESULT_CANCELED);
    }
}
