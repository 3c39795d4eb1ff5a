/*
 * Abstract float property base that passes its name to FloatPropertyCompat.
 */
package app.animation;

import androidx.dynamicanimation.animation.FloatPropertyCompat;

public abstract class AnimationProperty extends FloatPropertyCompat {
    public AnimationProperty(String obj) {
        super(obj);
    }
}
