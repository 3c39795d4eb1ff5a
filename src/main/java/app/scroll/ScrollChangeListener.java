package app.scroll;

import androidx.core.widget.NestedScrollView;

/**
 * A NestedScrollView scroll listener that only needs the vertical positions.
 */
public interface ScrollChangeListener extends NestedScrollView.OnScrollChangeListener {

    void onScrollChange(NestedScrollView v, int scrollY, int oldScrollY);

    @Override
    default void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        onScrollChange(v, scrollY, oldScrollY);
    }
}
