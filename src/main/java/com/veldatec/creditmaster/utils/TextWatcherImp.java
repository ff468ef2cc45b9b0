/*
 * Enables a button only while every watched text field has text and, if a boolean array was given,
 * every flag in it is true. The constructor attaches this watcher to each field, so any edit
 * reruns checkState; callers who change the flags must call checkState themselves.
 */
package com.veldatec.creditmaster.utils;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

public class TextWatcherImp implements TextWatcher {

    private TextView nextBtn;
    private TextView[] fromEdts;

    public TextWatcherImp(TextView nextBtn, TextView... fromEdts) {
        this.nextBtn = nextBtn;
        this.fromEdts = fromEdts;
        for (int i = 0; i < fromEdts.length; i++) {
            fromEdts[i].addTextChangedListener(this);
        }
    }

    /**
     * The array is kept by reference, so the caller's later writes to its elements count at the
     * next checkState.
     */
    private boolean[] watch;

    /**
     * true:滿足多个条件，再确定按钮状态
     */
    public void addWatch(boolean[] watch) {
        this.watch = watch;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        checkState();
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    private boolean formNotEmpty() {
        for (int i = 0; i < fromEdts.length; i++) {
            if (fromEdts[i].getText().length() == 0) {
                return false;
            }
        }
        return true;
    }

    private boolean checkWatch() {
        // With no flags given, only the fields decide; e.g. two fields with one still empty leaves
        // the button disabled.
        if (watch != null) {
            for (int i = 0; i < watch.length; i++) {
                if (!(watch[i])) {
                    return false;
                }
            }
        }
        return true;
    }

    public void checkState() {
        nextBtn.setEnabled(formNotEmpty() && checkWatch());
    }

}
