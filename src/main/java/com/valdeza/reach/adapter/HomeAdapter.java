/*
 * Binds home-screen order rows on top of CommonAdapter, supplying the row layout through
 * getLayoutId and filling each row in onBindView. Each row shows a Glide-loaded avatar, a name and
 * a time, plus an order button whose color and label depend on the model's state. Taps on the
 * button go to the inherited onItemClickListener.
 */
package com.valdeza.reach.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.valdeza.reach.model.HomeInfoModel;
import com.valdeza.reach.ui.widget.CustomClickListener;
import com.valdeza.reach.ui.widget.StateButton;
import com.yongrun.rongyidaapp.R;

import java.util.List;

public class HomeAdapter extends CommonAdapter {
    private final Context context;
    private List<HomeInfoModel> signList;

    public HomeAdapter(Context context) {
        this.context=context;
    }
    /**
     * Keeps the caller's list reference and redraws; a null list gives zero rows.
     */
    public void setList(List<HomeInfoModel> signList) {
       this.signList=signList;
       notifyDataSetChanged();
    }

    public List<HomeInfoModel> getSignList() {
        return signList;
    }

    @Override
    public void onBindView(BaseAdapterHelper holder, int position) {
        Glide.with(context).load(Integer.valueOf(signList.get(position).getAvator())).into((ImageView) holder.getView(R.id.avator));
        holder.setText(R.id.tv_name,signList.get(position).getName());
        holder.setText(R.id.tv_time,signList.get(position).getTime());
        StateButton stateButton= (StateButton) holder.getView(R.id.btn_order);
        // State "1" shows the grab-order label on the primary color. State "2" shows the contact
        // label on a yellow drawable with clr_333 text. Any other value shows the sold-out label
        // on clr_e8e. getState must not return null here.
        if(signList.get(position).getState().equals("1")){
            stateButton.setNormalBackgroundColor(context.getResources().getColor(R.color.colorPrimary));
            stateButton.setText("立即抢单");
        }else if(signList.get(position).getState().equals("2")){
            stateButton.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.bg_backgroud_yellow));
            stateButton.setTextColor(context.getResources().getColor(R.color.clr_333));
            stateButton.setText("立即联系");
        }else {
            stateButton.setNormalBackgroundColor(context.getResources().getColor(R.color.clr_e8e));
            stateButton.setText("已抢光");
        }
        // The listener gets the holder's adapter position as it is at bind time.
        holder.setOnClickListener(R.id.btn_order,new CustomClickListener(onItemClickListener,holder.adapterPosition));
    }
    @Override
    public int getItemCount() {
        return signList == null ? 0 : signList.size();
    }
    public HomeInfoModel getItem(int position) {
        // This throws if setList has not been given a list yet, or if the position is out of
        // range.
        return signList.get(position);
    }
    @Override
    public int getLayoutId() {
        return R.layout.list_home;
    }
}
