/*
 * Shows a context menu whose layout depends on the type of the message in the "message" extra. It
 * reports the chosen action, copy or delete, back to the caller as a result code. A touch that no
 * menu view consumes closes it without a result.
 */
package com.sydedex.kefu.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import com.sydedex.kefu.R;
import com.hyphenate.chat.Message;

public class ContextMenuActivity extends DemoBaseActivity{

    /**
     * Codes read by the launching screen; closing by a plain touch leaves the default
     * RESULT_CANCELED.
     */
    public static final int RESULT_CODE_COPY = 1;
    public static final int RESULT_CODE_DELETE = 2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Message message = getIntent().getParcelableExtra("message");
        // Types other than text, image, location and voice set no layout, leaving an empty window.
        switch (message.getType()) {
            case TXT:
                setContentView(R.layout.em_context_menu_for_text);
                break;
            case IMAGE:
                setContentView(R.layout.em_context_menu_for_image);
                break;
            case LOCATION:
                setContentView(R.layout.em_context_menu_for_location);
                break;
            case VOICE:
                setContentView(R.layout.em_context_menu_for_voice);
                break;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        finish();
        return true;
    }

    public void copy(View view){
        setResult(RESULT_CODE_COPY);
        finish();
    }

    public void delete(View view){
        setResult(RESULT_CODE_DELETE);
        finish();
    }
}
