package com.valdeza.reach.ui.activity;

import android.os.Bundle;

import androidx.annotation.Nullable;

import com.valdeza.reach.ui.fragment.ISatFragment;

/**
 * Hosts one ISatFragment: the class named by the "type" extra, with the "bundle" extra as its
 * arguments (see UIHelper). The fragment's layout brings its own title bar.
 */
public class ISatCommonActivity extends BaseApCompatActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After a re-creation the fragment manager has brought the fragment back already.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, ISatFragment.newInstance(getFragmentName(), getIntent().getBundleExtra("bundle")))
                    .commit();
        }
    }

    protected String getFragmentName() {
        return getIntent().getStringExtra("type");
    }
}
