/*
 * Reads and writes one float property of a View, chosen by propertyId, so animations can drive it
 * through the FloatPropertyCompat interface.
 */
package app.animation;

import android.view.View;

public final class ViewPropertyAccessor extends AnimationProperty {
    public final int propertyId;

    public ViewPropertyAccessor(String name, int propertyId) {
        super(name);
        this.propertyId = propertyId;
    }

    @Override
    public final float getValue(Object target) {
        return getViewValue((View) target);
    }

    @Override
    public final void setValue(Object target, float value) {
        setViewValue((View) target, value);
    }

    /**
     * Ids 2, 8, 9, 10 and 11 select alpha, scaleX, scaleY, rotation and rotationX; any other id
     * falls through to rotationY.
     */
    public final float getViewValue(View view) {
        switch (this.propertyId) {
            case 2:
                return view.getAlpha();
            case 8:
                return view.getScaleX();
            case 9:
                return view.getScaleY();
            case 10:
                return view.getRotation();
            case 11:
                return view.getRotationX();
            default:
                return view.getRotationY();
        }
    }

    /**
     * Must keep the same id mapping as getViewValue, or an animation would read one property and
     * write another.
     */
    public final void setViewValue(View view, float value) {
        switch (this.propertyId) {
            case 2:
                view.setAlpha(value);
                return;
            case 8:
                view.setScaleX(value);
                return;
            case 9:
                view.setScaleY(value);
                return;
            case 10:
                view.setRotation(value);
                return;
            case 11:
                view.setRotationX(value);
                return;
            default:
                view.setRotationY(value);
                return;
        }
    }
}
