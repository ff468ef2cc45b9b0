/*
 * Paged list of refuse-pay records. Each row shows the refund number, the status text ("暂无" when
 * empty), a fixed type label and up to three photos from the record's file list. setList replaces
 * the data and redraws everything. addList appends to the list last set and announces only the
 * inserted range. A click reports the record and its adapter position.
 */
package com.obrevia.qishiqianbaoer.complain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundRes2;

import java.util.ArrayList;
import java.util.List;

/**
 * Refuse-pay records: number, status and up to three refusal photos per row.
 */
public class RefusePayRecordAdapter<T extends MyRefundRes2> extends RecyclerView.Adapter<RefusePayRecordAdapter<T>.ItemViewHolder> {

    private Context mContext;
    private List<T> mList = new ArrayList<>();
    private OnItemClickListener<T> mListener;

    public RefusePayRecordAdapter(@NonNull Context context) {
        mContext = context;
    }

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mListener = listener;
    }

    public void setList(List<T> list) {
        // Null becomes a new empty list, so later addList calls have something to append to.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<T> list) {
        int size = mList.size();
        // Appends in place to the stored list, which may be the caller's own list from setList, so
        // that list must support addAll; a null argument throws.
        mList.addAll(list);
        // Example: with 10 rows and a page of 5, positions 10 to 14 are announced as inserted.
        notifyItemRangeInserted(size, list.size());
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.mine_report_record_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        T item = mList.get(position);
        holder.tvOrderId.setText(item.getRefundNo());
        holder.tvStatus.setText(TextUtils.isEmpty(item.getStatusDesc()) ? "暂无" : item.getStatusDesc());
        holder.tvType.setText("拒就陪特权");
        // A null file list is treated as empty, which hides all three photo slots.
        List<String> files = item.getFiles() == null ? new ArrayList<>() : item.getFiles();
        for (int i = 0; i < holder.photos.length; i++) {
            // Example: two files show slots 0 and 1 and hide slot 2. Every slot's visibility is
            // reset because holders are recycled. Files beyond the third are not shown.
            holder.photos[i].setVisibility(i < files.size() ? View.VISIBLE : View.GONE);
            if (i < files.size()) Glide.with(mContext).load(files.get(i)).into(holder.photos[i]);
        }
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView tvOrderId, tvStatus, tvType;
        ImageView[] photos;

        ItemViewHolder(View itemView) {
            super(itemView);
            tvOrderId = itemView.findViewById(R.id.tv_order_id);
            tvStatus = itemView.findViewById(R.id.tv_refund_status_desc);
            tvType = itemView.findViewById(R.id.iv_order_type);
            // The order of this array decides which file goes into which slot.
            photos = new ImageView[]{itemView.findViewById(R.id.iv_photo1), itemView.findViewById(R.id.iv_photo2),
                    itemView.findViewById(R.id.iv_photo3)};
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(v, mList.get(position), position);
                }
            });
        }
    }

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T item, int position);
    }
}
