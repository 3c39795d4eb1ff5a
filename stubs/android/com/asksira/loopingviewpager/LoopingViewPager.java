// Stand-in for com.asksira.loopingviewpager.LoopingViewPager (library not available): an androidx
// ViewPager; reset() goes back to the first page and the indicator count is the number of list
// items.
package com.asksira.loopingviewpager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

public class LoopingViewPager extends ViewPager {

    /** Told of the page shown, for a page indicator. */
    public interface IndicatorPageChangeListener {
        void onIndicatorProgress(int selectingPosition, float progress);

        void onIndicatorPageChange(int newIndicatorPosition);
    }

    /** This stand-in shows the list once, without the wrap-around pages of an endless pager. */
    public boolean isInfinite = false;
    public int currentPagePosition = 0;

    private final Handler autoScrollHandler = new Handler(Looper.getMainLooper());
    private int interval = 0;
    private final Runnable autoScroll = new Runnable() {
        @Override
        public void run() {
            PagerAdapter adapter = getAdapter();
            if (adapter != null && adapter.getCount() > 1) {
                setCurrentItem((getCurrentItem() + 1) % adapter.getCount(), true);
            }
            autoScrollHandler.postDelayed(this, interval);
        }
    };

    public LoopingViewPager(Context context) {
        super(context);
    }

    public LoopingViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void reset() {
        setCurrentItem(0, false);
    }

    public int getIndicatorCount() {
        PagerAdapter adapter = getAdapter();
        if (adapter instanceof LoopingPagerAdapter) {
            return ((LoopingPagerAdapter<?>) adapter).getListCount();
        }
        return adapter == null ? 0 : adapter.getCount();
    }

    /** Turns to the next page every interval ms (after the last, back to the first). */
    public void setInterval(int interval) {
        this.interval = interval;
        autoScrollHandler.removeCallbacks(autoScroll);
        if (interval > 0) {
            autoScrollHandler.postDelayed(autoScroll, interval);
        }
    }

    public void setIndicatorPageChangeListener(final IndicatorPageChangeListener listener) {
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                listener.onIndicatorProgress(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                currentPagePosition = position;
                listener.onIndicatorPageChange(position);
            }
        });
    }

    @Override
    protected void onDetachedFromWindow() {
        autoScrollHandler.removeCallbacks(autoScroll);
        super.onDetachedFromWindow();
    }
}
