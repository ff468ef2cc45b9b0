/*
 * Adapter for a timeline of refund progress records; each row shows a record's title, remark and
 * creation time as given, in list order. setList swaps the whole list, and rows have no click
 * handling.
 */
package com.obrevia.qishiqianbaoer.complain.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundInfoRes2;

import java.util.ArrayList;
import java.util.List;

/**
 * The progress timeline of one refund: title, remark and time of each step, in server order.
 */
public class ReportDetailAdapter extends RecyclerView.Adapter<ReportDetailAdapter.ItemViewHolder> {

    private Context mContext;
    private List<MyRefundInfoRes2.RecordsBean> mList = new ArrayList<>();

    public ReportDetailAdapter(@NonNull Context context) {
        mContext = context;
    }

    public void setList(List<MyRefundInfoRes2.RecordsBean> list) {
        // Null becomes an empty list, so an absent record list shows zero rows.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.report_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        MyRefundInfoRes2.RecordsBean record = mList.get(position);
        holder.tvTitle.setText(record.getTitle());
        holder.tvRemark.setText(record.getRemark());
        holder.tvTime.setText(record.getCreateTime());
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvRemark, tvTime;

        /**
         * Caches the three TextViews once per holder, so binding only sets text.
         */
        ItemViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvRemark = itemView.findViewById(R.id.tv_remark);
            tvTime = itemView.findViewById(R.id.tv_time);
        }
    }
}
