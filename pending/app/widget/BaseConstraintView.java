package app.widget;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.layout.ConstraintHost;

public abstract class BaseConstraintView extends ConstraintLayout implements ConstraintHost {
    public static final int DEFAULT_ID;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Calls the superclass with null context and null attributes.
     */
    protected BaseConstraintView() {
        super(null, null);
    }
}
