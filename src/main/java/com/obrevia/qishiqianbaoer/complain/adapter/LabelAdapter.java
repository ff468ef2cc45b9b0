/*
 * Adapter for a row of plain text labels inflated from label_item, whose root view must be a
 * TextView. The whole list is swapped through setList and read back through getList.
 */
package com.obrevia.qishiqianbaoer.complain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrevia.qishiqianbaoer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A row of text labels: a loan card's product labels, the refuse-pay price labels.
 */
public class LabelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context mContext;
    private List<String> mList = new ArrayList<>();

    public LabelAdapter(@NonNull Context context) {
        mContext = context;
    }

    /**
     * Returns the live list, not a copy; changes made through it appear only after a notify call.
     */
    public List<String> getList() {
        return mList;
    }

    public void setList(List<String> list) {
        // Null becomes an empty list, so getItemCount and binding never see null.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.label_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TextView) holder.itemView).setText(mList.get(position));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
