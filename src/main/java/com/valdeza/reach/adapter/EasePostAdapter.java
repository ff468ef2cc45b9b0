/*
 * Feeds a RecyclerView from a list of posts with two row types: one placeholder row when the list
 * is null or empty, and a full post row for each post otherwise. getItemCount and getItemViewType
 * test the same emptiness condition, so the single placeholder position always gets the EMPTY
 * type. onCreateViewHolder inflates a layout for each type, and onBindViewHolder fills only post
 * rows, loading their images through Glide. setList swaps the backing list and redraws every row.
 */
package com.valdeza.reach.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valdeza.reach.model.PostInfo;
import com.yongrun.rongyidaapp.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's own posts, in the Square's row layout without the block/report menu. The photos are
 * image URIs; a post without an avatar shows the default head. An empty list shows one
 * placeholder row.
 */
public class EasePostAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any view type other than 0 would work here; the placeholder row has nothing to bind.
     */
    private static final int EMPTY = -1;

    private final Context mContext;
    /**
     * Starts empty so the placeholder shows before setList. The list reference is stored as given,
     * so later edits by the caller show up only after a notify.
     */
    private List<PostInfo> mList = new ArrayList<>();

    public EasePostAdapter(@NonNull Context context) {
        this.mContext = context;
    }

    public void setList(List<PostInfo> list) {
        mList = list;
        // A full refresh is needed because the row count and the row types can both change at
        // once, for example from the placeholder to three posts.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
            // placeholder view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ease_square_item_empty, parent, false)) {
            };
        }
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.ease_square_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips the placeholder holder, so mList.get is never called at position 0 of an empty
        // list, where it would throw.
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder item = (ItemViewHolder) holder;
            PostInfo post = mList.get(position);
            // The error drawable also covers an avatar URI that fails to load. CircleCrop crops
            // the result to a circle.
            Glide.with(mContext).load(post.getAvator()).error(R.mipmap.iv_myinfo_head)
                    .apply(RequestOptions.bitmapTransform(new CircleCrop())).into(item.avatorIv);
            item.nameTv.setText(post.getNickName());
            item.dateTv.setText(post.getDate());
            // Each into call replaces the view's earlier request, so a recycled row does not keep
            // showing the photos of the previous post.
            Glide.with(mContext).load(post.getPhoto1()).into(item.photo1Iv);
            Glide.with(mContext).load(post.getPhoto2()).into(item.photo2Iv);
            Glide.with(mContext).load(post.getPhoto3()).into(item.photo3Iv);
            item.contentTv.setText(post.getContent());
            item.locationTv.setText(post.getLocation());
        }
    }

    @Override
    public int getItemCount() {
        // 0 posts or null gives 1 row (the placeholder); 3 posts gives 3.
        return mList == null || mList.isEmpty() ? 1 : mList.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on the list state, never on the position.
        return mList == null || mList.isEmpty() ? EMPTY : 0;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        final ImageView avatorIv;
        final TextView nameTv;
        final TextView dateTv;
        final ImageView photo1Iv;
        final ImageView photo2Iv;
        final ImageView photo3Iv;
        final TextView contentTv;
        final TextView locationTv;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            avatorIv = itemView.findViewById(R.id.avator);
            nameTv = itemView.findViewById(R.id.name);
            dateTv = itemView.findViewById(R.id.date);
            photo1Iv = itemView.findViewById(R.id.photo1);
            photo2Iv = itemView.findViewById(R.id.photo2);
            photo3Iv = itemView.findViewById(R.id.photo3);
            contentTv = itemView.findViewById(R.id.content);
            locationTv = itemView.findViewById(R.id.location);
            // Hidden once when the holder is created. No bind step shows it again, so recycled
            // rows stay without it.
            itemView.findViewById(R.id.operate).setVisibility(View.GONE);
        }
    }
}
