/*
 * Wraps a ViewPager and a ViewPagerIndicator in a FrameLayout and auto-advances pages on a timer.
 * setAdapter attaches the adapter, adds both children and schedules the rolling task; until it
 * runs, neither child is in the layout. Page callbacks feed the indicator's position and offset.
 * They also record the selected page and when scrolling went idle, and the task uses these to hold
 * back an advance shortly after a swipe. Window visibility stops and restarts the task, and the
 * selected page is kept across instance-state save and restore.
 */
package com.telnolio.viewpager

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.util.Log
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.viewpager.widget.ViewPager

class BannerViewPager
@JvmOverloads constructor(private val mContext: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(mContext!!, attrs, defStyleAttr), ViewPager.OnPageChangeListener {

    private var mViewPager: ViewPager? = null
    private var mIndicator: ViewPagerIndicator? = null

    private var mAdapter: ViewPagerAdapter? = null
    // Lets the first VISIBLE window change pass without posting, since setAdapter has already
    // posted the task.
    private var isFirstVisible: Boolean = false
    // Wall-clock milliseconds, converted to Int, when scrolling last went idle; zero until the
    // first idle callback.
    private var mReleasingTime: Int = 0
    private var mCurrentPosition: Int = 0
    // Last scroll state stored; only DRAGGING and IDLE are written, so SETTLING leaves the
    // previous value.
    private var mViewPagerScrollState: Int = 0

    /**
     * 是否轮播 / 默认 -轮播
     */
    private var isAutoRolling: Boolean = true
    /**
     * 轮播时间间隔 / 默认 - 1s
     */
    private var mAutoRollingTime: Int = 1000
    /**
     * 轮播任务
     */
    private val mAutoRollingTask = object : Runnable {
        override fun run() {
            val now = System.currentTimeMillis().toInt()
            var releasingTime = mAutoRollingTime
            // After any idle transition, the time since it replaces the full interval. With 1000
            // ms, a swipe released 500 ms ago is under 800 and skips this advance.
            if (mReleasingTime != 0) {
                releasingTime = now - mReleasingTime
            }
            if (mViewPagerScrollState == ViewPager.SCROLL_STATE_IDLE) {
                if (releasingTime >= mAutoRollingTime * 0.8) {
                    // Wraps to page 0 after the last page; with no adapter the count is taken as
                    // 0, so the last index is -1.
                    if (mCurrentPosition == (mAdapter?.count ?: 0) - 1) {
                        mViewPager!!.setCurrentItem(0, true)
                    } else {
                        mViewPager!!.setCurrentItem(mCurrentPosition + 1, true)
                    }
                    postDelayed(this, mAutoRollingTime.toLong())
                } else
                    postDelayed(this, mAutoRollingTime.toLong())
            } else if (mViewPagerScrollState == ViewPager.SCROLL_STATE_DRAGGING) {
                postDelayed(this, mAutoRollingTime.toLong())
            }
        }
    }

    init {
        initViews()
    }


    private fun initViews() {
        // mContext is non-null here because the superclass call already applied !! to it.
        mViewPager = mContext?.let { ViewPager(it) }
        val lp = ViewPager.LayoutParams()
        lp.width = LayoutParams.MATCH_PARENT
        lp.height = LayoutParams.MATCH_PARENT
        mViewPager!!.layoutParams = lp

        mIndicator = ViewPagerIndicator(mContext)
        val llp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        llp.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        // The margin is in raw pixels.
        llp.bottomMargin = 20
        mIndicator!!.layoutParams = llp
        isFirstVisible = true
    }

    /**
     * 是否轮播
     */
    fun setAutoRolling(isAutoRolling: Boolean){
        this.isAutoRolling = isAutoRolling
        // Disabling cancels the pending task; enabling again does not repost it.
        if (!isAutoRolling) removeCallbacks(mAutoRollingTask)
    }

    /**
     * 设置轮播时间
     */
    fun setAutoRollingTime(time: Int){
        // The new interval applies from the next post; an already pending post keeps its old
        // delay.
        this.mAutoRollingTime = time
    }

    /**
     * 设置适配器
     */
    fun setAdapter(adapter: ViewPagerAdapter?) {
        mViewPager!!.adapter = adapter
        // Each call registers this listener again.
        mViewPager!!.addOnPageChangeListener(this)
        mAdapter = adapter
        // The subscriber keeps the indicator's item count in step with the adapter's updates.
        mAdapter!!.registerSubscriber(object : DataSetSubscriber {
            override fun update(itemCount: Int) {
                mIndicator!!.setItemCount(itemCount)
            }
        })
        addView(mViewPager)
        addView(mIndicator)
        if (isAutoRolling)
            // This is the first post of the task; the first VISIBLE callback is skipped so it is
            // not doubled.
            postDelayed(mAutoRollingTask, mAutoRollingTime.toLong())
    }

    private fun setIndicator(position: Int, offset: Float) {
        mIndicator!!.setPositionAndOffset(position, offset)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        setIndicator(position, positionOffset)
    }

    // The rolling task advances from this index, and it is what gets saved.
    override fun onPageSelected(position: Int) {
        mCurrentPosition = position
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            mViewPagerScrollState = ViewPager.SCROLL_STATE_DRAGGING
        } else if (state == ViewPager.SCROLL_STATE_IDLE) {
            mReleasingTime = System.currentTimeMillis().toInt()
            mViewPagerScrollState = ViewPager.SCROLL_STATE_IDLE
        }
    }

    // Visibility changes are ignored entirely when auto rolling is off.
    override fun onWindowVisibilityChanged(visibility: Int) {
        super.onWindowVisibilityChanged(visibility)
        if (!isAutoRolling) return
        if (visibility != View.VISIBLE) {
            Log.d("cylog", "remove callbacks")
            removeCallbacks(mAutoRollingTask)
        } else if (isFirstVisible) {
            isFirstVisible = false
        } else {
            Log.d("cylog", "post runnable")
            // Restarts the timer after the window becomes visible again.
            postDelayed(mAutoRollingTask, mAutoRollingTime.toLong())
        }
    }

    // Only the selected page index is stored beyond the superclass state.
    override fun onSaveInstanceState(): Parcelable {
        val superParcelable = super.onSaveInstanceState()
        val saveState = SavedState(superParcelable)
        saveState.currentPosition = mCurrentPosition
        return saveState
    }

    override fun onRestoreInstanceState(state: Parcelable) {
        // The cast expects a state produced by onSaveInstanceState above.
        val savedState = state as SavedState
        super.onRestoreInstanceState(savedState.superState)
        mViewPager!!.currentItem = savedState.currentPosition
    }


    // Writes the page index after the superclass's fields; the Parcel constructor reads in the
    // same order.
    class SavedState : View.BaseSavedState {
        var currentPosition: Int = 0

        constructor(superState: Parcelable?) : super(superState) {}

        constructor(source: Parcel) : super(source) {
            currentPosition = source.readInt()
        }

        override fun writeToParcel(out: Parcel, flags: Int) {
            super.writeToParcel(out, flags)
            out.writeInt(currentPosition)
        }

        companion object {
            /**
             * Parcelable requires this static CREATOR field to rebuild SavedState from a Parcel.
             */
            @JvmField val CREATOR: Parcelable.Creator<SavedState> = object : Parcelable.Creator<SavedState> {
                override fun createFromParcel(source: Parcel): SavedState? {
                    return SavedState(source)
                }

                override fun newArray(size: Int): Array<SavedState?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    companion object {
        private val MESSAGE_AUTO_ROLLING = 0x1001
        private val MESSAGE_AUTO_ROLLING_CANCEL = 0x1002
    }


}
