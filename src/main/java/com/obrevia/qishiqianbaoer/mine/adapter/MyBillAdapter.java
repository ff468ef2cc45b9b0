/*
 * Shows a list of trade bills, one row per bill, and reports taps to an optional listener. Rows
 * come from setList, which swaps the whole list, or from addList, which appends a page.
 * onCreateViewHolder wires the tap once per row. onBindViewHolder casts each item to
 * MyTradeBillRes, so T must be that type whatever the declared generic is.
 */
package com.obrevia.qishiqianbaoer.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyTradeBillRes;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade bills: explanation, time and the amount, "+" for income (type 1) and "-" for expense. A tap reports the bill.
 */
public class MyBillAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<T> mList = new ArrayList<>();
    private OnItemClickListener<T> mListener;

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);
    }

    public MyBillAdapter(@NonNull Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    public void setList(List<T> list) {
        // A null list becomes an empty list. Any other list is kept by reference, not copied, so a
        // later addList appends into the caller's own list.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        // The old size is the index where the new rows start. For example, 10 rows plus 5 more
        // gives notifyItemRangeInserted(10, 5). The list must not be null.
        int size = mList.size();
        mList.addAll(list);
        notifyItemRangeInserted(size, list.size());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed to create
        // it.
        RecyclerView.ViewHolder holder = new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.my_bill_item, parent, false)) {
        };
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                // The position is read when the tap happens, not when the holder is created, so a
                // recycled row reports the bill it shows now.
                mListener.onItemClick(v, mList.get(holder.getLayoutPosition()), holder.getLayoutPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast throws ClassCastException for any item that is not a MyTradeBillRes.
        MyTradeBillRes bill = (MyTradeBillRes) mList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_deal_desc)).setText(bill.getTradeExplain());
        ((TextView) holder.itemView.findViewById(R.id.tv_deal_time)).setText(bill.getTradeTime());
        TextView amount = holder.itemView.findViewById(R.id.tv_amount);
        // Type 1 with money 50 reads "+50". Any other type, for example 2, reads "-50".
        amount.setText((bill.getType() == 1 ? "+" : "-") + bill.getMoney());
        // The colour follows the same rule as the sign: type 1 gets the first colour and every
        // other type gets the second.
        amount.setTextColor(Color.parseColor(bill.getType() == 1 ? "#FA0F36" : "#333333"));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }
}
