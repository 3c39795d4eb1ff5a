package app.animation;

import app.holders.ValueHolder;

/**
 * Base for animatable properties; it holds whatever the subclass passes, which is a name for
 * ViewPropertyAccessor.
 */
public abstract class AnimationProperty extends ValueHolder {
    public AnimationProperty(Object obj) {
        super(obj);
    }
}
