/*
 * Holds scroll settings and position values as public mutable fields, with two getters that fill a
 * null state or orientation with a default. Each getter stores that default back into its field,
 * so later direct reads of the field also see it.
 */
package app.scroll;

import state.ScrollState;

public final class ScrollConfig {
    public int pageIndex;
    public int pageCount;
    public int columnCount;
    public int spanCount;

    public int edgeOffset;
    public int itemSpacing;
    public int maxVelocity;

    public float  scrollFactor;
    public int touchSlop;
    public int flingDistance;

    public boolean loop;
    public boolean snapEnabled;
    public boolean smoothScroll;
    public boolean nestedScroll;

    public long lastScrollTime;
    public long scrollDuration;

    public int startOffset;
    public int endOffset;
    public int lastPosition;
    public int offscreenLimit = 3;
    public int activePosition = -1;

    public ScrollListener listener;

    public ScrollState state;
    public ScrollOrientation orientation;

    /**
     * A null state is replaced by NONE and kept, so this getter never returns null.
     */
    public final ScrollState getState(){
        if (state==null){
            state=ScrollState.NONE;
        }
        return state;
    }

    /**
     * Same lazy default as getState, using HORIZONTAL.
     */
    public final ScrollOrientation getOrientation(){
        if (orientation ==null){
            orientation=ScrollOrientation.HORIZONTAL;
        }
        return orientation;
    }

}
