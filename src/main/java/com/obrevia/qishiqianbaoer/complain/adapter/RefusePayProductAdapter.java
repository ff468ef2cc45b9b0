/*
 * Adapter for product tiles: each row shows a ProductRes name and its image, loaded with Glide
 * from the image URL. A tap reports the product and its adapter position to the listener. setList
 * replaces the list whole; there are no partial updates.
 */
package com.obrevia.qishiqianbaoer.complain.adapter;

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
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.ProductRes;

import java.util.ArrayList;
import java.util.List;

/**
 * The products of the refuse-pay zone: logo and name; a tap reports the product.
 */
public class RefusePayProductAdapter extends RecyclerView.Adapter<RefusePayProductAdapter.ItemViewHolder> {

    private Context mContext;
    private List<ProductRes> mList = new ArrayList<>();
    private OnItemClickListener mListener;

    public RefusePayProductAdapter(@NonNull Context context) {
        mContext = context;
    }

    public void setList(List<ProductRes> list) {
        // Stores the given reference and redraws every row.
        mList = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.refuse_pay_product_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        ProductRes product = mList.get(position);
        holder.tvName.setText(product.getName());
        // Loading into the same ImageView through Glide replaces any earlier request for it when
        // the row is rebound.
        Glide.with(mContext).load(product.getImgUrl()).into(holder.ivLogo);
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    /**
     * The views are looked up once per holder, not on every bind.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvName;

        ItemViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvName = itemView.findViewById(R.id.tv_name);
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                // Taps on rows without a current adapter position, such as rows being removed, are
                // ignored.
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(v, mList.get(position), position);
                }
            });
        }
    }

    public interface OnItemClickListener {
        /**
         * The product arrives typed as Object, so listeners cast it back to ProductRes.
         */
        void onItemClick(View view, Object data, int position);
    }
}
