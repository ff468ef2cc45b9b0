package com.valdeza.reach.ui.activity;

import com.valdeza.reach.ui.fragment.AboutFragment;

/**
 * The "about us" screen of the settings.
 */
public class AboutActivity extends ISatCommonActivity {

    @Override
    protected String getFragmentName() {
        return AboutFragment.class.getName();
    }
}
