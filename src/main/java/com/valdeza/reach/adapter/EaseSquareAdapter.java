/*
 * Backs a RecyclerView feed of square posts, showing one placeholder row while the list is empty
 * and one post row per element otherwise. setList replaces the data and addList appends to it.
 * onBindViewHolder casts each element to SquareInfo, loads its avatar and three photos with Glide,
 * and fills the texts. Tapping a row's operate icon opens a small popup with two buttons; either
 * button closes the popup and passes the tapped view and the post id to the registered
 * OnPwClickListener.
 */
package com.valdeza.reach.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.valdeza.reach.model.SquareInfo;
import com.valdeza.reach.util.ScreenUtils;
import com.veldatec.creditmaster.utils.DisplayUtils;
import com.yongrun.rongyidaapp.R;

import java.util.ArrayList;
import java.util.List;

public class EaseSquareAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context mContext;
  /**
   * setList never stores null, because it swaps a null argument for an empty list. addList appends
   * into whichever list is held, including a list the caller passed to setList.
   */
  private List<T> mList = new ArrayList<>();
  /**
   * This may stay null, in which case the popup buttons only close the popup.
   */
  private OnPwClickListener mListener;

  public EaseSquareAdapter(@NonNull Context context) {
    this.mContext = context;
  }

  public void setList(List<T> list) {
    // An empty result makes getItemCount report 1, so the placeholder row appears.
    mList = list == null ? new ArrayList<>() : list;
    notifyDataSetChanged();
  }

  public void addList(List<T> list) {
    // With nothing to insert, no change is notified.
    if (list == null || list.size() == 0) {
      return;
    }
    // This is the size before appending, so the notified range covers only the new rows. With 10
    // rows and 5 added, it covers positions 10 to 14. Added to an empty list, they replace the
    // placeholder row.
    int start = mList.size();
    mList.addAll(list);
    // Before this call the only row on screen was the placeholder, so the row count goes from 1 to
    // n. For example, with 3 rows added, an insert of 3 at position 0 would imply 4 rows, so a
    // full refresh is used instead.
    if (start == 0) {
      notifyDataSetChanged();
    } else {
      notifyItemRangeInserted(start, list.size());
    }
  }

  public void setPwClickListener(OnPwClickListener listener) {
    this.mListener = listener;
  }

  @NonNull @Override
  public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    View view;
    // EMPTY comes from getItemViewType and gets the placeholder layout with a bare holder. Every
    // other type gets the post layout, whose holder binds its child views.
    if (viewType == EMPTY) {
      view = LayoutInflater.from(mContext).inflate(R.layout.ease_square_item_empty, parent, false);
      return new EmptyHolder(view);
    }
    view = LayoutInflater.from(mContext).inflate(R.layout.ease_square_item, parent, false);
    return new ItemViewHolder(view);
  }

  @Override
  public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    // The placeholder holder has nothing to fill, so only post rows are bound.
    if (holder instanceof ItemViewHolder) {
      // This is an unchecked cast: elements must be SquareInfo, or it throws ClassCastException.
      SquareInfo squareInfo = (SquareInfo) mList.get(position);
      // Each image value goes through Integer.valueOf, and Glide loads an Integer as a drawable
      // resource id. The avatar also gets a circular crop.
      Glide.with(mContext)
          .load(Integer.valueOf(squareInfo.getAvator()))
          .apply(RequestOptions.bitmapTransform(new CircleCrop()))
          .into(((ItemViewHolder) holder).avatorIv);
      ((ItemViewHolder) holder).nameTv.setText(squareInfo.getNickName());
      ((ItemViewHolder) holder).dateTv.setText(squareInfo.getDate());
      Glide.with(mContext).
          load(Integer.valueOf(squareInfo.getPhoto1()))
          .into(((ItemViewHolder) holder).photo1Iv);
      Glide.with(mContext)
          .load(Integer.valueOf(squareInfo.getPhoto2()))
          .into(((ItemViewHolder) holder).photo2Iv);
      Glide.with(mContext)
          .load(Integer.valueOf(squareInfo.getPhoto3()))
          .into(((ItemViewHolder) holder).photo3Iv);
      ((ItemViewHolder) holder).contentTv.setText(squareInfo.getContent());
      ((ItemViewHolder) holder).locationTv.setText(squareInfo.getLocation());

      ((ItemViewHolder) holder).operateIv.setOnClickListener(new View.OnClickListener() {
        @Override public void onClick(View view) {
          // The post id and holder are captured at bind time, so the popup acts on the row that
          // was tapped.
          popWidow((ItemViewHolder) holder, squareInfo.getId());
        }
      });
    }
  }

  /**
   * Builds a new popup on every tap, placed beside the row's operate icon. Both buttons are wired
   * to setListener with the same post id; the button view passed along tells the listener which
   * action was chosen.
   */
  private void popWidow(@NonNull ItemViewHolder holder, int id) {
    LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    ViewGroup popView = (ViewGroup) inflater.inflate(R.layout.ease_tips, null, true);
    // The popup is 80 dp wide and as tall as its content. It is focusable, so it takes input while
    // shown.
    final PopupWindow popupWindow = new PopupWindow(popView,
        DisplayUtils.dip2px(mContext, 80), ViewGroup.LayoutParams.WRAP_CONTENT, true);
    popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    popupWindow.setOutsideTouchable(false);

    // The x offset is half the screen width minus the icon width, passed through px2dip and then
    // negated to shift the popup left. For example, a 1080 px screen and a 48 px icon give 492
    // before conversion.
    int x = ScreenUtils.getScreenWidth(mContext) / 2 - holder.operateIv.getWidth();
    x = DisplayUtils.px2dip(mContext, x);
    // The negative 15 dp y offset pulls the popup up over the icon's lower edge instead of below
    // it.
    popupWindow.showAsDropDown(holder.operateIv, -x, -DisplayUtils.dip2px(mContext, 15));
    popupWindow.update();
    // The buttons are looked up inside the popup's own view, not the row.
    Button shieldBtn = popView.findViewById(R.id.btn_shield);
    Button complaintBtn = popView.findViewById(R.id.btn_complaint);
    shieldBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        setListener(popupWindow, view, id);
      }
    });
    complaintBtn.setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        setListener(popupWindow, view, id);
      }
    });
  }

  /**
   * The popup is dismissed first, even when no listener is set. The listener then receives the
   * tapped button and the post id.
   */
  private void setListener(PopupWindow popupWindow, View view, int movementsId) {
    popupWindow.dismiss();
    if (mListener != null) {
      mListener.onClick(view, movementsId);
    }
  }

  @Override public int getItemCount() {

    // This is always at least 1: an empty list still yields a single placeholder row.
    if (mList == null || mList.size() == 0) {
      return 1;
    } else {
      return mList.size();
    }
  }

  @Override public int getItemViewType(int position) {
    if (mList == null || mList.size() == 0) {
      return EMPTY;
    }
    // With data, every row gets the default type 0, which differs from EMPTY.
    return super.getItemViewType(position);
  }

  /**
   * Holds the views of one post row; ButterKnife.bind fills them through the _ViewBinding class
   * above.
   */
  static class ItemViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.avator) ImageView avatorIv;
    @BindView(R.id.name) TextView nameTv;
    @BindView(R.id.date) TextView dateTv;
    @BindView(R.id.operate) ImageView operateIv;
    @BindView(R.id.photo1) ImageView photo1Iv;
    @BindView(R.id.photo2) ImageView photo2Iv;
    @BindView(R.id.photo3) ImageView photo3Iv;
    @BindView(R.id.content) TextView contentTv;
    @BindView(R.id.location) TextView locationTv;

    ItemViewHolder(@NonNull View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
    }
  }

  static class EmptyHolder extends RecyclerView.ViewHolder {

    EmptyHolder(@NonNull View itemView) {
      super(itemView);
    }
  }

  /**
   * Negative, so it cannot clash with the default type 0 used for post rows.
   */
  public static final int EMPTY = -1;

  /**
   * movementsID is the SquareInfo id of the row whose icon opened the popup.
   */
  public interface OnPwClickListener {
    void onClick(View view, int movementsID);
  }
}
