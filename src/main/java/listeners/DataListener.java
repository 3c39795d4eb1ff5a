package listeners;

import com.asksira.loopingviewpager.LoopingViewPager;

/** Follows the pages of a banner pager, for its page indicator. */
public interface DataListener extends LoopingViewPager.IndicatorPageChangeListener {
}
