/*
 * Grid adapter for photo slots held as URL strings. An empty or null entry shows the upload
 * drawable; any other entry is loaded with Glide, using that drawable as the placeholder. Each
 * holder sets its own click listener, which reports the slot's URL and adapter position, empty
 * slots included.
 */
package com.obrevia.qishiqianbaoer.complain.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.obrevia.qishiqianbaoer.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of evidence photos. An empty string is a slot not filled yet and shows the upload art.
 */
public class ComplaintAdapter extends RecyclerView.Adapter<ComplaintAdapter.ItemViewHolder> {

    private Context mContext;
    private List<String> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public ComplaintAdapter(@NonNull Context context) {
        mContext = context;
    }

    public void setList(List<String> list) {
        // A null list is accepted here, and getItemCount treats it as zero rows.
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.complaint_photo_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        String url = mList.get(position);
        if (TextUtils.isEmpty(url)) {
            // Setting the drawable directly replaces whatever image a recycled row showed before.
            holder.ivPhoto.setImageResource(R.drawable.ic_mine_upload2);
        } else {
            Glide.with(mContext).load(url).apply(RequestOptions.placeholderOf(R.drawable.ic_mine_upload2)).into(holder.ivPhoto);
        }
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivPhoto;

        ItemViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.iv_photo);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // NO_POSITION occurs when the row is being removed or the data changed before the
                // next layout; such taps are dropped.
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(v, mList.get(position), position);
                }
            });
        }
    }

    /**
     * Receives the slot's URL, which is empty for an unfilled slot.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, String url, int position);
    }
}
