// Stand-in for the Megvii ID-card SDK's scan screen (a device SDK). Scanning needs the SDK's licence, which the
// licence server always refuses here, so the screen closes at once without a result.
package com.megvii.idcard.activity;

import android.app.Activity;
import android.os.Bundle;

public class IDCardDetectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
