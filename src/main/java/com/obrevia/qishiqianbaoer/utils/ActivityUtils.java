/*
 * Tracks which fragment is showing in one container and switches fragments by hiding the current
 * one and adding or showing the next. addFragmentToActivity must run first, because it records the
 * container id that hideShowFragment reuses for later adds.
 */
package com.obrevia.qishiqianbaoer.utils;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public class ActivityUtils {
    public Fragment checkedFragment;
    private int frameId;

    public void addFragmentToActivity(FragmentManager fm, Fragment fragment, int frameId, String tag) {
        checkedFragment = fragment;
        this.frameId = frameId;
        FragmentTransaction transactionA = fm.beginTransaction();
        if (!fragment.isAdded()) {
            transactionA.add(frameId, fragment, tag);
        }
        transactionA.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        transactionA.commit();
    }

    public void hideShowFragment(FragmentManager fm, Fragment fragment, String tag) {
        // Selecting the fragment that is already shown does nothing, so repeated taps create no
        // transaction.
        if (checkedFragment == fragment) return;
        FragmentTransaction transactionS = fm.beginTransaction();
        //没有添加到Activity中
        if (!fragment.isAdded()) {
            //之前没有显示任何Fragment
            if (checkedFragment == null) {
                transactionS.add(frameId, fragment, tag);
            } else {
                transactionS.hide(checkedFragment).add(frameId, fragment, tag);
            }
        } else {
            //之前没有显示任何Fragment
            if (checkedFragment == null) {
                transactionS.show(fragment);
            } else {
                transactionS.hide(checkedFragment).show(fragment);
            }
        }
        transactionS.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_FADE);
        // Allowing state loss lets a switch commit even after the activity has saved its state,
        // but that change is then missing if the activity is restored.
        transactionS.commitAllowingStateLoss();
        checkedFragment = fragment;
    }
}
