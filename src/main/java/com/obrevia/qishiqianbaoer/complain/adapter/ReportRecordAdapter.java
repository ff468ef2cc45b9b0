/*
 * Shows refund or complaint records in a RecyclerView, with one placeholder row when there are
 * none. getItemCount and getItemViewType both switch on an empty list: the count becomes 1 and the
 * type -1, so onCreateViewHolder inflates the empty layout and onBindViewHolder leaves it alone.
 * Otherwise each record gets an item row with its refund number, up to four photos, a status text
 * and an order-type label. Callers replace the data with setRecordResList or append with
 * addRecordResList, and row taps go to an optional listener.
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

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.MyRefundRes2;

import java.util.ArrayList;
import java.util.List;

public class ReportRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used both to inflate row layouts and as the Glide context for photo loading.
     */
    private Context mContext;

    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mListener = listener;
    }

    /**
     * Not null after construction or setRecordResList; getRecordResList returns this live list, so
     * edits made through it show on screen only once a notify call follows.
     */
    private List<MyRefundRes2> mMyRefundResList = new ArrayList<>();

    public ReportRecordAdapter(@NonNull Context context) {
        mContext = context;
    }

    public List<MyRefundRes2> getRecordResList() {
        return mMyRefundResList;
    }

    /**
     * Keeps the caller's list object itself, or an empty list for null, and redraws every row.
     */
    public void setRecordResList(List<MyRefundRes2> recordResList) {
        mMyRefundResList = recordResList != null ? recordResList : new ArrayList<>();
        notifyDataSetChanged();
    }

    /**
     * Appends in place to the current list, which may be the caller's own list object from
     * setRecordResList; a null or empty batch changes nothing.
     */
    public void addRecordResList(List<MyRefundRes2> recordResList) {
        if (recordResList == null || recordResList.size() == 0) {
            return;
        }
        int size = mMyRefundResList.size();
        mMyRefundResList.addAll(recordResList);
        // With no records the adapter was showing the single empty row, which a range insert would
        // leave in place, so a full refresh is used. Example: 0 records plus 3 gives
        // notifyDataSetChanged; 10 plus 3 gives notifyItemRangeInserted(10, 3).
        if (size == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, recordResList.size());
        }
    }

    @Override
    public int getItemViewType(int position) {
        // -1 marks the empty-state row; with data, super returns the default type 0 for every
        // position.
        if (mMyRefundResList == null || mMyRefundResList.size() == 0) {
            return -1;
        } else {
            return super.getItemViewType(position);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        if (viewType == -1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.mine_report_record_empty, parent, false);
            return new ReportRecordAdapter.NoRecordHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.mine_report_record_item, parent, false);
            return new ReportRecordAdapter.ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Only item rows read a record; on an empty list position 0 has no record and gets a
        // NoRecordHolder.
        if (holder instanceof ItemViewHolder) {

            MyRefundRes2 recordRes = mMyRefundResList.get(position);

            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

            itemViewHolder.tvOrderId.setText(recordRes.getRefundNo());

            List<String> files = recordRes.getFiles();

            // Holders are recycled, so slots 2 to 4 are hidden first and shown again only for the
            // files this record has; otherwise a previous record's photos would stay visible.
            itemViewHolder.ivPhoto2.setVisibility(View.GONE);
            itemViewHolder.ivPhoto3.setVisibility(View.GONE);
            itemViewHolder.ivPhoto4.setVisibility(View.GONE);

            // With no files, slot 1 still shows, filled with the placeholder drawable.
            if (files == null || files.size() == 0) {
                itemViewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                Glide.with(mContext).load(R.drawable.ic_item_product_placeholder).into(itemViewHolder.ivPhoto1);
            } else {
                // Only the first four files are shown; any past index 3 are ignored. Slots past
                // the file count stay hidden.
                if (files.size() >= 1) {
                    itemViewHolder.ivPhoto1.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(files.get(0)).apply(RequestOptions.placeholderOf(R.drawable.ic_item_product_placeholder)).into(itemViewHolder.ivPhoto1);
                }
                if (files.size() >= 2) {
                    itemViewHolder.ivPhoto2.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(files.get(1)).apply(RequestOptions.placeholderOf(R.drawable.ic_item_product_placeholder)).into(itemViewHolder.ivPhoto2);
                }
                if (files.size() >= 3) {
                    itemViewHolder.ivPhoto3.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(files.get(2)).apply(RequestOptions.placeholderOf(R.drawable.ic_item_product_placeholder)).into(itemViewHolder.ivPhoto3);
                }
                if (files.size() >= 4) {
                    itemViewHolder.ivPhoto4.setVisibility(View.VISIBLE);
                    Glide.with(mContext).load(files.get(3)).apply(RequestOptions.placeholderOf(R.drawable.ic_item_product_placeholder)).into(itemViewHolder.ivPhoto4);
                }
            }

            // A null or empty status falls back to fixed text.
            itemViewHolder.tvRefundStatusDesc.setText(!TextUtils.isEmpty(recordRes.getStatusDesc()) ? recordRes.getStatusDesc() : "暂无");

            // An order type of 0 gets the first label; every other value gets the second.
            if (recordRes.getOrderType() == 0) {
                itemViewHolder.ivOrderType.setText("商家投诉");
            } else {
                itemViewHolder.ivOrderType.setText("拒就陪特权");
            }
        }
    }

    @Override
    public int getItemCount() {
        // Always at least 1, so the empty row exists whenever there is no data.
        return mMyRefundResList == null || mMyRefundResList.size() == 0 ? 1 : mMyRefundResList.size();
    }

    /**
     * Item row holder; its fields are filled by ReportRecordAdapter$ItemViewHolder_ViewBinding
     * through ButterKnife.bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_order_id)
        TextView tvOrderId;
        @BindView(R.id.iv_photo1)
        ImageView ivPhoto1;
        @BindView(R.id.iv_photo2)
        ImageView ivPhoto2;
        @BindView(R.id.iv_photo3)
        ImageView ivPhoto3;
        @BindView(R.id.iv_photo4)
        ImageView ivPhoto4;
        @BindView(R.id.tv_refund_status_desc)
        TextView tvRefundStatusDesc;
        @BindView(R.id.iv_order_type)
        TextView ivOrderType;

        public ItemViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

            // The position is read at tap time because getAdapterPosition can be NO_POSITION while
            // a change is pending; that case is skipped so get is never called with it.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(v, mMyRefundResList.get(position), position);
                }
            });

        }
    }

    /**
     * Holder for the empty-state row; it carries no fields and no click handling.
     */
    class NoRecordHolder extends RecyclerView.ViewHolder {

        public NoRecordHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    /**
     * Gets the tapped row view, its record and its adapter position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, MyRefundRes2 myRefundRes, int position);
    }

}
