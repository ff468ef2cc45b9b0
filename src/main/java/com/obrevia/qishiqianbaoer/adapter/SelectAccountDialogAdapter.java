/*
 * List adapter for a selection sheet whose rows, inflated from account_select_item, show an icon
 * loaded by Glide and an account name. A row click reports that row's item and position to the
 * listener. Although the class is generic, binding casts every element to AccountListRes, so the
 * list must hold that type.
 */
package com.obrevia.qishiqianbaoer.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.AccountListRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Payee accounts of the withdrawal sheet: each row shows the account's icon and name; a tap reports the item.
 */
public class SelectAccountDialogAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<T> mList = new ArrayList<>();
    /**
     * Null until setOnItemClickListener is called; clicks are ignored meanwhile.
     */
    private OnItemClickListener<T> mListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }

    public SelectAccountDialogAdapter(@NonNull Context context) {
        mContext = context;
    }

    public void setList(List<T> list) {
        // Keeps the caller's list reference and redraws all rows.
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.account_select_item, parent, false)) {
        };
        // The listener is attached once per holder and reads the position at click time, so a
        // recycled holder reports the row it currently shows.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onItemClick(v, mList.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Throws ClassCastException if the element is not an AccountListRes.
        AccountListRes account = (AccountListRes) mList.get(position);
        Glide.with(mContext).load(account.getAccountIco()).into((ImageView) holder.itemView.findViewById(R.id.iv_icon));
        ((TextView) holder.itemView.findViewById(R.id.tv_name)).setText(account.getAccountName());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
