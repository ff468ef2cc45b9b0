/*
 * Feeds an expandable help list. Each string in the group list is a header, and the child list at
 * the same index holds the lines shown under that header, so both lists must have the same length.
 * Group rows show the title with an up or down arrow depending on whether the group is expanded.
 * Child rows show one text each. Both view getters reuse convertView and keep the looked-up
 * widgets in a holder stored as the view's tag, so findViewById runs only when a row is first
 * inflated.
 */
package com.valdeza.reach.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.yongrun.rongyidaapp.R;

import java.util.List;

public class HelpAdapter extends BaseExpandableListAdapter {


    /**
     * These are the header texts; index i pairs with index i of mChildList.
     */
    List<String> mGroupList;

    /**
     * 子扩展列表
     */
    List<List<String>> mChildList;



    /**
     * Both lists are stored as given, not copied, so later edits by the caller change what the
     * list shows.
     */
    public HelpAdapter(List<String> mGroupList, List<List<String>> mChildList) {
        this.mGroupList = mGroupList;
        this.mChildList = mChildList;

    }

    @Override
    public int getGroupCount() {
        return mGroupList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // This throws IndexOutOfBoundsException if mChildList has fewer entries than mGroupList.
        return mChildList.get(groupPosition).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return mGroupList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return mChildList.get(groupPosition).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the sum of the two positions, so different children can share an id. For
        // example, group 0 child 2 and group 2 child 0 both give 2.
        return groupPosition+childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        // A null convertView means no recycled row is available, so the layout is inflated and a
        // new holder caches its widgets. Otherwise the cached holder is reused and only the
        // contents below are reset.
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_help, parent, false);
            //初始化视图对象
            holder = new GroupViewHolder();
            //获取组名控件
            holder.parent_textview_id = convertView.findViewById(R.id.parent_textview_id);
            //获取控件显示的图片
            holder.parent_image = convertView.findViewById(R.id.parent_image);
            //总holder作为tag放到减少试图中
            convertView.setTag(holder);
        } else {
            //得到holder对象
            holder = (GroupViewHolder) convertView.getTag();
        }
        holder.parent_textview_id.setText(mGroupList.get(groupPosition));
        // The arrow is set on every call, because a recycled row may still show another group's
        // arrow.
        if (isExpanded){
            holder.parent_image.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), R.mipmap.ease_item_up));
        }else {
            holder.parent_image.setImageDrawable(ContextCompat.getDrawable(parent.getContext(), R.mipmap.ease_item_down));
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder childViewHolder;
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_child_help, parent, false);
            //初始化视图对象
            childViewHolder = new ChildViewHolder();
            childViewHolder.chidren_item = convertView.findViewById(R.id.child_textview_id);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }


        // The text is set on every call, because a recycled row still shows its previous child's
        // text.
        childViewHolder.chidren_item.setText(mChildList.get(groupPosition).get(childPosition));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children report as not selectable, so the list does not treat taps on them as child
        // selections.
        return false;
    }


    /**
     * Caches the child row's text view in the row's tag.
     */
    static class ChildViewHolder
    {
        TextView chidren_item;
    }

    /**
     * Caches the group row's title and arrow so recycled rows skip the lookups.
     */
    static class GroupViewHolder {
        TextView parent_textview_id;
        ImageView parent_image;
    }

}
