/*
 * Keeps an EditText holding a money amount with at most two digits after the point: it cuts extra
 * fraction digits, turns a lone "." into "0.", and cuts a leading 0 that isn't followed by "."
 * down to just "0". It also sets the text to 16sp when empty and 48sp otherwise, and passes
 * afterTextChanged on to an optional listener.
 */
package com.obrevia.qishiqianbaoer.myaccount.widget;

import android.text.Editable;
import android.util.TypedValue;
import android.widget.EditText;

public class DecimalTextWatcher implements android.text.TextWatcher {
    private boolean hint;
    private EditText mEditText;
    private TextWatcher mWatcher;

    public DecimalTextWatcher(EditText editText) {
        mEditText = editText;
    }

    public DecimalTextWatcher(EditText editText, TextWatcher textWatcher) {
        mEditText = editText;
        mWatcher = textWatcher;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.toString().contains(".")) {
            // Counts the digits after the point, e.g. "12.345" has length 6 and the point at index
            // 2, so 6-1-2=3 > 2 and the text is cut to "12.34".
            if (s.length() - 1 - s.toString().indexOf(".") > 2) {
                s = s.toString().subSequence(0,
                        s.toString().indexOf(".") + 3);
                mEditText.setText(s);
                mEditText.setSelection(s.length());
            }
        }
        //判断第一个字符是否为"."
        if (s.toString().trim().substring(0).equals(".")) {
            s = "0" + s;
            mEditText.setText(s);
            mEditText.setSelection(2);
        }
//判断第一个字符为0且长度大于1的情况
        if (s.toString().startsWith("0")
                && s.toString().trim().length() > 1) {
//如果第二个字符不为“.”,就输出第一个字符"0"
            if (!s.toString().substring(1, 2).equals(".")) {
                // For example "05" becomes "0"; the return skips the text-size update for this
                // call.
                mEditText.setText(s.subSequence(0, 1));
                mEditText.setSelection(1);
                return;
            }
        }
        if (s.length() == 0) {
            hint = true;
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16); //16sp
        } else {
            hint = false;
            mEditText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 48); //48sp
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        if (mWatcher != null) mWatcher.afterTextChanged(s);
    }

    /**
     * Inside this class the simple name TextWatcher means this nested interface, so the class
     * declares the Android interface by its full name.
     */
    public interface TextWatcher {
        void afterTextChanged(Editable s);
    }
}
