package com.valdeza.reach.ui.activity;

import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * Base of the reach activities. The fragments get the results of the requests their activity
 * started (UIHelper.showIsatCommonActivity with a request code); the results of a fragment's own
 * requests reach it through FragmentActivity already.
 */
public class BaseApCompatActivity extends AppCompatActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requests started by a fragment carry request codes from 0x10000 up.
        if ((requestCode & 0xffff0000) == 0) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
