/*
 * Single-choice list where each row is a CheckedTextView showing String.valueOf of its item.
 * checkedPosition is the one piece of shared state: setList resets it and row clicks move it.
 */
package com.obrevia.qishiqianbaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckedTextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrevia.qishiqianbaoer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Single-choice list: each row shows its item's text; a tap checks that row. -1 = nothing checked.
 */
public class SelectDialogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<T> mList = new ArrayList<>();
    private int checkedPosition = -1;

    public SelectDialogAdapter(@NonNull Context context) {
        mContext = context;
    }

    public void setList(List<T> list) {
        mList = list;
        // Reset because an old index would point into the new list.
        checkedPosition = -1;
        notifyDataSetChanged();
    }

    public int getCheckedPosition() {
        return checkedPosition;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.select_dialog_item, parent, false)) {
        };
        holder.itemView.setOnClickListener(v -> {
            // Example: with row 2 checked, tapping row 5 sets checkedPosition to 5, then redraws
            // row 2 unchecked and row 5 checked. Tapping the checked row again keeps it checked,
            // so a choice cannot be cleared by tapping.
            int old = checkedPosition;
            checkedPosition = holder.getLayoutPosition();
            if (old != -1) notifyItemChanged(old);
            notifyItemChanged(checkedPosition);
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        CheckedTextView tv = (CheckedTextView) holder.itemView;
        tv.setText(String.valueOf(mList.get(position)));
        // The checked state comes only from checkedPosition, so a recycled row never carries a
        // stale check.
        tv.setChecked(position == checkedPosition);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
