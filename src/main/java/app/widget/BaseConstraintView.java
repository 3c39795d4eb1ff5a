/*
 * Abstract ConstraintLayout base whose only constructor passes a null Context and a null attribute
 * set to the superclass, with a static DEFAULT_ID of 0.
 */
package app.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class BaseConstraintView extends ConstraintLayout {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    protected BaseConstraintView() {
        super(null, null);
    }
}
