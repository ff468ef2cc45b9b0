/*
 * Shows bank cards in a RecyclerView with three row kinds: one placeholder row when the list is
 * empty, a read-only row for each card whose status is 0, and an editable, swipe-revealing row for
 * every other card. The adapter keeps the list given to setList and writes two flags into its
 * cards in place: the default flag through notifyItemChanged(info, pos) and the open flag through
 * open. onBindViewHolder reads those flags back to draw each row. mBankInfoRes and mPos remember
 * the current default card between notifyItemChanged calls. Taps on an editable row's default-set
 * area go to the listener with the card and its current position.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.chauthai.swipereveallayout.SwipeRevealLayout;
import com.obrevia.qishiqianbaoer.R;
import com.veldatec.creditmaster.framework.model.ServiceConfig;
import com.veldatec.creditmaster.retrofit.jlhb.entity.response.BankInfoRes;
import com.veldatec.creditmaster.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class BankCardEditAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * getItemViewType returns this only for an empty list, when getItemCount reports one row.
     */
    public final static int VIEW_TYPE_EMPTY = -1;
    public final static int VIEW_TYPE_ITEM = 1;
    public final static int VIEW_TYPE_INVALID = 2;

    private List<BankInfoRes> mList;

    private Context mContext;
    /**
     * Card marked default by the last notifyItemChanged(info, pos) call, with mPos its position;
     * -1 means none has been marked yet.
     */
    private BankInfoRes mBankInfoRes;

    private int mPos = -1;
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public BankCardEditAdapter(@NonNull Context context) {
        mList = new ArrayList<>();
        mContext = context;
    }

    /**
     * Returns the held list itself, so changes made through it reach no notify call.
     */
    public List<BankInfoRes> getList() {
        return mList;
    }

    public void setList(List<BankInfoRes> list) {
        // A null list becomes an empty one, which shows the placeholder row; a non-null list is
        // held as given.
        mList = list == null ? new ArrayList<>() : list;
        // The remembered default card belongs to the old list.
        mBankInfoRes = null;
        notifyDataSetChanged();
    }

    /**
     * Appends into the held list, so a list passed earlier to setList grows too.
     */
    public void addList(List<BankInfoRes> list) {
        if (list == null || list.size() == 0) {
            return;
        }
        // New items are appended after the old size: with 3 cards and 2 added, positions 3 and 4
        // are inserted. Added to an empty list, they replace the placeholder row.
        int size = mList.size();
        mList.addAll(list);
        if (size == 0) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(size, list.size());
        }
    }

    // Moves the default-card mark from the previous default item to the given one
    public void notifyItemChanged(BankInfoRes info, int pos) {
        // Before any card of this list has been marked here, the previous default is unknown, so
        // every item with defaultState 1 is cleared. Later calls clear only the remembered card.
        if (mBankInfoRes == null || mPos == -1) {
            for (BankInfoRes bankInfoRes : mList) {
                if (bankInfoRes.getDefaultState() == 1) {
                    bankInfoRes.setDefaultState(0);
                    // The card is passed as a payload, but only the two-argument onBindViewHolder
                    // is overridden, so RecyclerView rebinds the whole row.
                    notifyItemChanged(mList.indexOf(bankInfoRes), bankInfoRes);
                }
            }
        } else {
            // Example: the default is at position 2 and the user picks position 4; card 2 gets 0
            // and row 2 is redrawn, then card 4 gets 1, row 4 is redrawn and 4 is remembered.
            mBankInfoRes.setDefaultState(0);
            notifyItemChanged(mPos, mBankInfoRes);
        }
        // If info is the card already marked, it is cleared just above and set again here, so it
        // stays the default.
        info.setDefaultState(1);
        notifyItemChanged(pos, info);
        mBankInfoRes = info;
        mPos = pos;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any view type other than EMPTY or ITEM creates a read-only row.
        if (viewType == VIEW_TYPE_EMPTY) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bank_card_edit_empty, parent, false);
            return new EmptyHolder(view);
        } else if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bank_card_edit_item, parent, false);
            return new ItemViewHolder(view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.bank_card_edit_invalid, parent, false);
            return new InvalidHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Placeholder rows have no bound fields and take their content from the layout alone.
        if (holder instanceof ItemViewHolder) {
            ((ItemViewHolder) holder).swipeLayout.setLockDrag(true);
            if (mList.get(position).isOpen()) {
                ((ItemViewHolder) holder).swipeLayout.open(true);
            } else {
                ((ItemViewHolder) holder).swipeLayout.close(true);
            }
            // A default card gets the fixed background and the visible default tag. Other cards
            // get the skin's theme colour when one is set, and the fallback drawable when it is
            // not.
            if (mList.get(position).getDefaultState() == 1) {
                ((ItemViewHolder) holder).swipeLayout.setBackground(mContext.getResources().getDrawable(R.drawable.item_bankcard_edit_normal_bg));
                ((ItemViewHolder) holder).tvDefaultCard.setVisibility(View.VISIBLE);
            } else {
                // Color.parseColor throws IllegalArgumentException for a string it does not
                // recognise, so the theme colour must be a form it accepts, such as #RRGGBB.
                if (ServiceConfig.Companion.getInstance().getAppSkin() != null && !TextUtils.isEmpty(ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor())) {
                    String color = ServiceConfig.Companion.getInstance().getAppSkin().getThemeColor();
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setColor(Color.parseColor(color));
                    gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                    // A 5 dp corner radius is converted to pixels for the current screen density.
                    gradientDrawable.setCornerRadius(DisplayUtils.dip2px(mContext, 5));
                    ((ItemViewHolder) holder).swipeLayout.setBackground(gradientDrawable);
                } else {
                    Drawable defaultDrawable = mContext.getResources().getDrawable(R.drawable.item_bankcard_edit_default_bg);
                    ((ItemViewHolder) holder).swipeLayout.setBackground(defaultDrawable);
                }
                ((ItemViewHolder) holder).tvDefaultCard.setVisibility(View.GONE);
            }
            BankInfoRes bankInfoRes = mList.get(position);
            Glide.with(mContext).load(bankInfoRes.getBankImg()).into(((ItemViewHolder) holder).ivBankLogo);
            ((ItemViewHolder) holder).tvName.setText(TextUtils.isEmpty(bankInfoRes.getBankName()) ? "暂无" : bankInfoRes.getBankName());
            ((ItemViewHolder) holder).tvType.setText(TextUtils.isEmpty(bankInfoRes.getBankType()) ? "暂无" : bankInfoRes.getBankType());
            // Shows the first and last four characters, e.g. 6222021234567890 becomes 6222 ****
            // **** **** 7890. A number shorter than four characters makes substring throw, and one
            // of four to seven characters shows overlapping parts.
            if (!TextUtils.isEmpty(bankInfoRes.getBankNumber())) {
                String bankNumber = bankInfoRes.getBankNumber();
                String frontBankNumber = bankNumber.substring(0, 4);
                String backBankNumber = bankNumber.substring(bankNumber.length() - 4, bankNumber.length());
                ((ItemViewHolder) holder).tvBankCardNo.setText(frontBankNumber + " **** **** **** " + backBankNumber);
            } else {
                ((ItemViewHolder) holder).tvBankCardNo.setText("暂无");
            }
            ((ItemViewHolder) holder).tvDesc.setText(TextUtils.isEmpty(bankInfoRes.getBankDesc()) ? "暂无" : bankInfoRes.getBankDesc());
        } else if (holder instanceof InvalidHolder) {
            // Read-only rows show the same text fields but have no swipe, background change,
            // default tag or click listener.
            BankInfoRes bankInfoRes = mList.get(position);
            RequestBuilder<Drawable> builder = Glide.with(mContext).load(bankInfoRes.getBankImg());
            builder.into(((InvalidHolder) holder).ivBankLogo);
            ((InvalidHolder) holder).tvName.setText(TextUtils.isEmpty(bankInfoRes.getBankName()) ? "暂无" : bankInfoRes.getBankName());
            ((InvalidHolder) holder).tvType.setText(TextUtils.isEmpty(bankInfoRes.getBankType()) ? "暂无" : bankInfoRes.getBankType());
            if (!TextUtils.isEmpty(bankInfoRes.getBankNumber())) {
                String bankNumber = bankInfoRes.getBankNumber();
                String frontBankNumber = bankNumber.substring(0, 4);
                String backBankNumber = bankNumber.substring(bankNumber.length() - 4, bankNumber.length());
                ((InvalidHolder) holder).tvBankCardNo.setText(frontBankNumber + " **** **** **** " + backBankNumber);
            } else {
                ((InvalidHolder) holder).tvBankCardNo.setText("暂无");
            }
            ((InvalidHolder) holder).tvDesc.setText(TextUtils.isEmpty(bankInfoRes.getBankDesc()) ? "暂无" : bankInfoRes.getBankDesc());
        }
    }

    /**
     * Sets every card's open flag and redraws all rows; since dragging is locked, this is the only
     * way editable rows open or close.
     */
    public void open(boolean isOpen) {
        for (BankInfoRes bankInfoRes : mList) {
            bankInfoRes.setOpen(isOpen);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // An empty list still counts one row so the placeholder is shown, e.g. 0 cards give 1 row
        // and 3 cards give 3 rows.
        if (mList == null || mList.size() == 0) {
            return 1;
        } else {
            return mList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Status 0 picks the read-only row; any other status picks the editable one.
        if (mList == null || mList.size() == 0) {
            return VIEW_TYPE_EMPTY;
        } else if (mList.get(position).getStatus() == 0) {
            return VIEW_TYPE_INVALID;
        } else {
            return VIEW_TYPE_ITEM;
        }
    }

    /**
     * Called when the default-set area of an editable row is tapped.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, BankInfoRes bankInfoRes, int position);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bank_logo)
        ImageView ivBankLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_bank_card_no)
        TextView tvBankCardNo;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_default_card)
        TextView tvDefaultCard;
        @BindView(R.id.rl_default_set)
        RelativeLayout rlDefaultSet;
        @BindView(R.id.swipe_layout)
        SwipeRevealLayout swipeLayout;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rlDefaultSet.setOnClickListener(v -> {
                // The position is read at tap time; it is NO_POSITION while the row is being
                // removed or a layout is pending, and the tap is then ignored.
                int position = getAdapterPosition();
                if (mListener != null && position != RecyclerView.NO_POSITION) {
                    mListener.onItemClick(v, mList.get(position), position);
                }
            });
        }
    }

    class EmptyHolder extends RecyclerView.ViewHolder {

        public EmptyHolder(@NonNull View itemView) {
            super(itemView);
            // The placeholder has no bound fields, so this bind only sets up an empty binding.
            ButterKnife.bind(this, itemView);
        }
    }


    class InvalidHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_bank_logo)
        ImageView ivBankLogo;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.tv_type)
        TextView tvType;
        @BindView(R.id.tv_bank_card_no)
        TextView tvBankCardNo;
        @BindView(R.id.tv_desc)
        TextView tvDesc;

        public InvalidHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
