package com.valdeza.reach.ui.widget;

import android.view.View;

import com.valdeza.reach.adapter.CommonAdapter;

/**
 * Hands a click on a view inside a list row to the adapter's item listener, with the row's
 * position (and no holder).
 */
public class CustomClickListener implements View.OnClickListener {
    private final CommonAdapter.OnItemClickListener listener;
    private final int position;

    public CustomClickListener(CommonAdapter.OnItemClickListener listener, int position) {
        this.listener = listener;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick(null, v, position);
        }
    }
}
