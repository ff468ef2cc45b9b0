/*
 * A pager adapter whose pages are views the caller supplies. instantiateItem adds the view at the
 * position to the pager, and destroyItem removes it again. setDataViews replaces the views, then
 * tells the pager and every subscriber the new count. A new subscriber gets the current count as
 * soon as it registers.
 */
package com.telnolio.viewpager;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages made of ready views; tells its subscribers (the indicator) the page count after each change.
 */
public class ViewPagerAdapter extends PagerAdapter implements DataSetSubject {

    private final List<View> mViews = new ArrayList<>();
    private final List<DataSetSubscriber> mSubscribers = new ArrayList<>();
    private OnPageClickListener mOnPageClickListener;

    public void setDataViews(List<View> views) {
        mViews.clear();
        // The views are copied into this adapter's own list, so later changes to the caller's list
        // have no effect.
        mViews.addAll(views);
        notifyDataSetChanged();
        notifySubscriber();
    }

    public void setOnPageClickListener(OnPageClickListener listener) {
        mOnPageClickListener = listener;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    /** Pages of a replaced list are rebuilt, so each shows the item that its position stands for. */
    @Override
    public int getItemPosition(@NonNull Object object) {
        int position = mViews.indexOf(object);
        // With [A, B] replaced by [B, C], B reports position 0. A is not found, so it reports
        // POSITION_NONE and is destroyed.
        return position < 0 ? POSITION_NONE : position;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page object is the view itself, as instantiateItem returns it.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // The listener is set each time the page is added and captures that position. A view added
        // again at a new position reports the new one.
        view.setOnClickListener(v -> {
            if (mOnPageClickListener != null) {
                mOnPageClickListener.onPageClick(v, position);
            }
        });
        // A view can have only one parent, so the same view cannot appear on two pages at once.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }

    @Override
    public void registerSubscriber(DataSetSubscriber subscriber) {
        mSubscribers.add(subscriber);
        // The new subscriber gets the count at once, so an indicator is sized even before the
        // first change.
        subscriber.update(getCount());
    }

    @Override
    public void removeSubscriber(DataSetSubscriber subscriber) {
        mSubscribers.remove(subscriber);
    }

    @Override
    public void notifySubscriber() {
        for (DataSetSubscriber subscriber : mSubscribers) {
            subscriber.update(getCount());
        }
    }
}
