/*
 * Lists red packets on the home screen and lets the user claim one with a tap. The list starts
 * empty and is replaced by setList or extended by addList. While it is empty the adapter reports
 * one row of type EMPTY, which shows a placeholder layout. Each real row shows the claim count and
 * amount and is styled by the bean's remark. A click sends a draw request, and the response status
 * picks which RedPacketDialog to show.
 */
package com.telnolio.ui.home.adapter;

import android.graphics.Color;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.telnolio.common_view.redpacket.RedPacketDialog;
import com.veldatec.creditmaster.retrofit.jlhb.JlhbHttpMethods;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketDrawRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.RedPacketHomeListRes;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.base.BaseResponse;
import com.veldatec.creditmaster.retrofit.subscribers.ObserverOnNextListener;
import com.veldatec.creditmaster.retrofit.subscribers.ProgressObserver;
import com.yongrun.rongyidaapp.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeRedPacketAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int EMPTY = -1;
    /**
     * Holds either the internal list or the list last passed to setList.
     */
    private List<RedPacketHomeListRes.RedPacketBean> mList = new ArrayList<>();

    public HomeRedPacketAdapter() {
    }

    /**
     * Keeps the caller's list itself; a null list is kept as an empty one. Either shows one
     * placeholder row.
     */
    public void setList(List<RedPacketHomeListRes.RedPacketBean> list) {
        mList = list == null ? new ArrayList<>() : list;
        notifyDataSetChanged();
    }

    public void addList(List<RedPacketHomeListRes.RedPacketBean> list) {
        // A null or empty list changes nothing.
        if (list != null && list.size() != 0) {
            // addAll writes into the list object held in mList, which after setList is the
            // caller's own list.
            int start = mList.size();
            mList.addAll(list);
            // At zero items the adapter was showing one placeholder row, so a range insert would
            // not match the count change from 1 to n, and a full refresh is used instead. With
            // start 5 and 2 new beans, positions 5 and 6 are inserted.
            if (start == 0) {
                notifyDataSetChanged();
            } else {
                notifyItemRangeInserted(start, list.size());
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == EMPTY) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.red_packet_home_item_empty, parent, false);
            return new EmptyHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home_red_packet_item, parent, false);
            return new ItemViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder viewHolder = (ItemViewHolder) holder;
            RedPacketHomeListRes.RedPacketBean bean = mList.get(position);
            viewHolder.numTV.setText(bean.getTotalNum() + "人已领取");
            // Alpha is reset because holders are recycled and the claimed style below sets 0.5.
            viewHolder.cl.setAlpha(1);
            viewHolder.amountTV.setText(mList.get(position).getAmount() + "元");
            // The plain text set above is replaced by this span, which shrinks only the last
            // character to half size. For amount 8 the text is "8元" and the span covers index 1 to
            // 2.
            String money = mList.get(position).getAmount() + "元";
            SpannableString spannableString = new SpannableString(money);
            RelativeSizeSpan sizeSpan1 = new RelativeSizeSpan(0.5f);
            spannableString.setSpan(sizeSpan1, money.length() - 1, money.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            viewHolder.amountTV.setText(spannableString);
            // The remark chooses the text color and the background. A remark matching none of the
            // three keeps whatever color and background the recycled view last had.
            if ("免费领取".equals(bean.getRemark())) {
                viewHolder.amountTV.setTextColor(Color.parseColor("#EB3433"));
                viewHolder.cl.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.home_rp_bg1));
            } else if ("抢光了".equals(bean.getRemark())) {
                viewHolder.amountTV.setTextColor(Color.parseColor("#999999"));
                viewHolder.cl.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.home_rp_bg2));
            } else if ("已领取".equals(bean.getRemark())) {
                viewHolder.cl.setAlpha(0.5f);
                viewHolder.amountTV.setTextColor(Color.parseColor("#EB3433"));
                viewHolder.cl.setBackground(holder.itemView.getContext().getResources().getDrawable(R.drawable.home_rp_bg1));
            }

            // The bean is captured at bind time, so the click claims the packet the row showed
            // when it was last bound.
            viewHolder.cl.setOnClickListener(v -> {
                Map<String, String> map = new HashMap<>();
                map.put("redPacketId", String.valueOf(bean.getId()));
                map.put("shelfTime", bean.getShelfTime());
                ObserverOnNextListener<BaseResponse<RedPacketDrawRes>> listener = baseResponse -> {
                    // Only code 200 is handled; any other code shows nothing from this listener.
                    if (baseResponse.getCode() == 200) {
                        switch (((RedPacketDrawRes) baseResponse.getData()).getStatus()) {
                            // Status 3 shows the tomorrow dialog when no next shelf time is
                            // returned; otherwise it shows the late dialog with that time.
                            case 3:
                                if (TextUtils.isEmpty(((RedPacketDrawRes) baseResponse.getData()).getNextShelfTime())) {
                                    RedPacketDialog.getInstance().createTomorrow(holder.itemView.getContext(), ((RedPacketDrawRes) baseResponse.getData()).getAmount()).show();
                                } else {
                                    RedPacketDialog.getInstance().createLate(holder.itemView.getContext(), ((RedPacketDrawRes) baseResponse.getData()).getAmount(), ((RedPacketDrawRes) baseResponse.getData()).getNextShelfTime()).show();
                                }
                                break;
                            case 2:
                                RedPacketDialog.getInstance().createReceived(holder.itemView.getContext(), ((RedPacketDrawRes) baseResponse.getData()).getAmount()).show();
                                break;
                            case 1: //领取成功
                                // The success dialog gets both the list's amount and the amount
                                // returned by the draw.
                                RedPacketDialog.getInstance().createSuccess(holder.itemView.getContext(), bean.getAmount(), ((RedPacketDrawRes) baseResponse.getData()).getAmount()).show();
                                break;
                            case 0:
                                break;
                        }
                    }

                };
                // The request carries the packet id and its shelf time, and its response reaches
                // the listener above.
                JlhbHttpMethods.getInstance().draw(new ProgressObserver<>(listener, holder.itemView.getContext(), true, true, 3), map);
            });
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list reports one row so that the placeholder is shown.
        if (mList != null && mList.size() != 0) {
            return mList.size();
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (mList != null && mList.size() != 0) {
            return super.getItemViewType(position);
        }
        // EMPTY sends onCreateViewHolder to the placeholder layout; otherwise the default type 0
        // is used.
        return EMPTY;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_num)
        TextView numTV;

        @BindView(R.id.tv_amount)
        TextView amountTV;

        @BindView(R.id.cl)
        ConstraintLayout cl;

        ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class EmptyHolder extends RecyclerView.ViewHolder {

        EmptyHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
