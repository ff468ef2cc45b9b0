/*
 * Shows a fixed set of four privilege entries, each an icon and a label taken from two parallel
 * arrays by row position, and passes item clicks to an optional listener. getItemViewType returns
 * the default type 0, so onCreateViewHolder always builds an ItemViewHolder and the EMPTY branch
 * is not reached through this adapter.
 */
package com.telnolio.ui.home.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.yongrun.rongyidaapp.R;

public class HomePrivilegeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Indexed by position in step with names. getItemCount uses this array's length, so names must
     * be at least as long.
     */
    public int[] pics = new int[]{
            R.drawable.home_ic_vip_1, // “拒就赔专区”
            R.drawable.home_ic_vip_2, // “大额分期”
            R.drawable.home_ic_vip_3, // “小额速贷”
            R.drawable.home_ic_vip_4, // "签到赢现金"
    };
    public String[] names = new String[]{
            "拒就赔专区","大额分期","小额速贷","签到赢现金"
    };

    /**
     * -1 differs from the default view type 0, which keeps it apart from normal rows.
     */
    public static final int EMPTY = -1;
    public OnItemClickListener mListener;

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_item_empty, parent, false);
            return new EmptyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_privilege_item, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;

            viewHolder.picIV.setImageResource(pics[position]);
            viewHolder.nameTV.setText(names[position]);
        }
    }

    @Override
    public int getItemCount() {
        return pics.length;
    }

    @Override
    public int getItemViewType(int position) {
        return super.getItemViewType(position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv)
        ImageView picIV;

        @BindView(R.id.tv_name)
        TextView nameTV;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ItemViewHolder is an inner class, so this listener reads the adapter's current
            // mListener at click time. A listener set after binding still receives clicks.
            itemView.setOnClickListener(view -> {
                if (mListener != null) {
                    // The position is read when the click happens, not captured at bind time.
                    mListener.onItemClick(view, getLayoutPosition());
                }
            });
        }
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

}
