/*
 * A base RecyclerView adapter in which a subclass gives one row layout and binds each row, and the
 * item count stays up to the subclass. The click listener is set once when each holder is created.
 * It reads the position that onBindViewHolder last stored on the holder, so a tap reports the item
 * the row shows now.
 */
package com.valdeza.reach.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list adapter with one row layout (getLayoutId) bound by onBindView. A tap on a row goes to
 * the item listener with the row's holder and position.
 */
public abstract class CommonAdapter extends RecyclerView.Adapter<BaseAdapterHelper> {
    protected OnItemClickListener onItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public abstract int getLayoutId();

    public abstract void onBindView(BaseAdapterHelper holder, int position);

    @NonNull
    @Override
    public BaseAdapterHelper onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The row is inflated from the parent's context, so the adapter needs no context of its
        // own.
        final BaseAdapterHelper holder = new BaseAdapterHelper(LayoutInflater.from(parent.getContext()).inflate(getLayoutId(), parent, false));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // adapterPosition is read at tap time, so a recycled row reports its latest
                    // binding.
                    onItemClickListener.onItemClick(holder, v, holder.adapterPosition);
                }
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseAdapterHelper holder, int position) {
        // The position is stored before onBindView runs, so the tap handler and the subclass see
        // the same value.
        holder.adapterPosition = position;
        onBindView(holder, position);
    }

    public interface OnItemClickListener {
        void onItemClick(RecyclerView.ViewHolder holder, View view, int position);
    }
}
