/*
 * Shows Equity entries in a RecyclerView, one row each with an image, a name and an optional
 * corner label. Every bind builds a fresh copy of the label's original background from the
 * holder's saved constant state and tints it with the entry's colour. Because the copy is fresh, a
 * recycled row never keeps an earlier entry's tint. Row taps go to the listener with the entry and
 * its current position.
 */
package com.obrevia.qishiqianbaoer.mine.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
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
import com.bumptech.glide.RequestBuilder;
import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.Equity;

import java.util.ArrayList;
import java.util.List;

public class CommonMemberAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, Equity equity, int position);
    }

    private Context mContext;
    private List<Equity> mList;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public CommonMemberAdapter(Context context) {
        mContext = context;
        mList = new ArrayList<>();
    }

    public List<Equity> getList() {
        return mList;
    }

    public void setList(List<Equity> list) {
        // The list is held as given; getItemCount reads its size directly.
        mList = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.common_member_item, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            Equity equity = mList.get(position);
            String imgUrl = equity.getImgUrl();
            // Glide loads the image from the entry's URL into the row's image view.
            RequestBuilder<Drawable> builder = Glide.with(mContext).load(imgUrl);
            builder.into(((ItemViewHolder) holder).ivImg);
            // An empty or missing name shows the placeholder text instead.
            String titleStr = TextUtils.isEmpty(equity.getEquityName()) ? "暂无" : equity.getEquityName();
            String labelStr = equity.getCornerMark();
            String labelColor = equity.getCornerColour();
            ((ItemViewHolder) holder).tvTitle.setText(titleStr);


            // INVISIBLE keeps the label's space in the layout when an entry has no corner mark.
            if (TextUtils.isEmpty(labelStr)) {
                ((ItemViewHolder) holder).tvLabel.setVisibility(View.INVISIBLE);
            } else {
                ((ItemViewHolder) holder).tvLabel.setVisibility(View.VISIBLE);
                ((ItemViewHolder) holder).tvLabel.setText(labelStr);
            }

            // The label background must be a GradientDrawable, and the colour a string
            // Color.parseColor accepts. With no colour given, the layout's default colour is used.
            GradientDrawable labelBg = (GradientDrawable) ((ItemViewHolder) holder).labelBgState.newDrawable().mutate();
            // A row recycled from a tinted entry to one with no colour shows the default colour
            // again.
            if (!TextUtils.isEmpty(labelColor)) {
                labelBg.setColor(Color.parseColor(labelColor));
            }
            ((ItemViewHolder) holder).tvLabel.setBackground(labelBg);
        }
    }

    @Override
    public int getItemCount() {
        // No placeholder row is added, so an empty list shows nothing.
        return mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row has the same view type, so onCreateViewHolder ignores viewType.
        return super.getItemViewType(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView ivImg;
        @BindView(R.id.tv_label)
        TextView tvLabel;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        /**
         * Constant state of the label's background as inflated, from which each bind makes its own
         * copy.
         */
        Drawable.ConstantState labelBgState;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // Read once, before any bind replaces the background; this needs the layout to give
            // the label a background.
            labelBgState = tvLabel.getBackground().getConstantState();
            // The whole row takes taps, and a tap is ignored when getAdapterPosition returns
            // NO_POSITION.
            itemView.setOnClickListener(v -> {
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(v, mList.get(position), position);
                }
            });
        }
    }

}
