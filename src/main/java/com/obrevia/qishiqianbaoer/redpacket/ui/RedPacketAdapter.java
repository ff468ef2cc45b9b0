/*
 * Shows a list of red packets in a RecyclerView, with one empty-state row while the list holds
 * nothing. setList replaces the data and addList appends a page. When the list is empty,
 * getItemCount reports 1 and getItemViewType reports EMPTY, and onCreateViewHolder inflates the
 * empty layout for that type. A row with status 1 gets an enabled button and opens a route when
 * tapped; status 2 shows as used, and any other status as expired.
 */
package com.obrevia.qishiqianbaoer.redpacket.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.launcher.ARouter;
import com.obrevia.qishiqianbaoer.R;
import com.obrevia.qishiqianbaoer.ui.widget.MarqueeTextView;
import com.telnolio.member.theme.ConfigThemeKt;
import com.veldatec.creditmaster.framework.event.EventOrigin;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketListRes;
import com.veldatec.creditmaster.utils.NumberFormat;

import java.util.ArrayList;
import java.util.List;

public class RedPacketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<RedPacketListRes> mList = new ArrayList<>();
    private Context mContext;
    /**
     * Differs from the 0 that the base getItemViewType returns for normal rows.
     */
    public static final int EMPTY = -1;

    public RedPacketAdapter(@NonNull Context context) {
        mContext = context;
    }

    public void setList(List<RedPacketListRes> list) {
        // A null list becomes an empty one so the count and type methods keep working. A non-null
        // list is kept as passed, so later addList calls append to that same list.
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<RedPacketListRes> list) {
        if (list == null || list.size() == 0)
            return;
        // Start position of the appended rows, e.g. 10 existing plus 10 new covers positions 10 to
        // 19. Added to an empty list, they replace the empty row.
        int temp = mList.size();
        mList.addAll(list);
        if (temp == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(temp, list.size());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.red_packet_item_empty, parent, false);
            return new EmptyHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.red_packet_item, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            // A position that reaches here is always inside mList, because item rows are only
            // created when the list is non-empty.
            final RedPacketListRes item = mList.get(position);
            if (item.getStatus() == 1)
                viewHolder.useTV.setEnabled(true);
            else {
                viewHolder.useTV.setEnabled(false);
            }
            ConfigThemeKt.configRectangleShape(viewHolder.labelTV, "#F95D64", 2f);
            viewHolder.priceTV.setText(NumberFormat.formatDouble(mList.get(position).getAmount()));
            viewHolder.dateTV.setText("领取时间:" + item.getValidityStart());
            viewHolder.validityMV.setText("（有效期" + item.getValidityPeriod() + "天）");
            viewHolder.termTV.setText("到期时间:" + item.getValidityEnd());
            // Status 1 means not yet used, 2 means used, and any other value is shown as expired.
            if (item.getStatus() == 1)
                viewHolder.useTV.setText("去\n使\n用");
            else if (item.getStatus() == 2)
                viewHolder.useTV.setText("已\n使\n用");
            else
                viewHolder.useTV.setText("已\n失\n效");
            // The listener is set again on every bind because holders are reused, and it captures
            // this bind's item.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The status is read at click time, so rows that are not usable ignore taps.
                    if (item.getStatus() != 1)
                        return;
                    ARouter.getInstance()
                            .build("/qishiqianbaoer/apply/refusepay")
                            .withString("btnDesc", EventOrigin.COMPLAIN_SUCCESS_PAGE_BTN)
                            .navigation(mContext);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One extra row stands for the empty state, so an empty or null list still reports 1.
        return mList != null && mList.size() != 0 ? mList.size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mList != null && mList.size() != 0)
            return super.getItemViewType(position);
        else
            return EMPTY;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_price)
        TextView priceTV;
        @BindView(R.id.tv_name)
        TextView nameTV;
        @BindView(R.id.tv_date)
        TextView dateTV;
        @BindView(R.id.mv_validity)
        MarqueeTextView validityMV;
        @BindView(R.id.tv_term)
        TextView termTV;
        @BindView(R.id.tv_use)
        TextView useTV;
        @BindView(R.id.tv_label)
        TextView labelTV;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {
        EmptyHolder(@NonNull View itemView) {
            super(itemView);
            // The empty layout has no bound fields, so this bind only ties the holder to its view.
            ButterKnife.bind(this, itemView);
        }
    }
}
