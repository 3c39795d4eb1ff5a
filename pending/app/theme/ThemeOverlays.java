/*
 * Builds the context a view should inflate with. It reads materialThemeOverlay from the view's
 * attributes and default style, and if one is set, wraps the context in a ThemeContextWrapper for
 * that overlay. It then reapplies any android:theme or app theme attribute on top, so the view's
 * own theme still wins over the overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import in.soltazo.partnerconnect.sukisaathi.R;

import wrapper.ThemeContextWrapper;

public abstract class ThemeOverlays {
    /**
     * wrapWithOverlay reads these by position: index 0 is the platform theme attribute and index 1
     * the app's, and index 0 is preferred when both are set.
     */
    public static final int[] themeAttrs = {android.R.attr.theme, R.attr.theme};
    public static final int[] overlayAttrs = {R.attr.materialThemeOverlay};

    // Wraps the context in the overlay theme unless it already carries that overlay
    public static Context wrapWithOverlay(Context context, AttributeSet attributeSet, int defStyleAttr, int defStyleRes) {
        boolean alreadyWrapped;
        int themeId;
        TypedArray overlayArray = context.obtainStyledAttributes(attributeSet, overlayAttrs, defStyleAttr, defStyleRes);
        int overlayId = overlayArray.getResourceId(0, 0);
        overlayArray.recycle();
        if ((context instanceof ThemeContextWrapper) && ((ThemeContextWrapper) context).themeResId == overlayId) {
            alreadyWrapped = true;
        } else {
            alreadyWrapped = false;
        }
        // The context is returned unchanged when no overlay resolves (id 0) or when it is already
        // a wrapper for that same overlay, so repeated calls do not stack wrappers.
        if (!(overlayId == 0 || alreadyWrapped)) {
            ThemeContextWrapper themeContextWrapper = new ThemeContextWrapper(context, overlayId);
            TypedArray themeArray = context.obtainStyledAttributes(attributeSet, themeAttrs);
            int androidThemeId = themeArray.getResourceId(0, 0);
            int appThemeId = themeArray.getResourceId(1, 0);
            themeArray.recycle();
            if (androidThemeId != 0) {
                themeId = androidThemeId;
            } else {
                themeId = appThemeId;
            }
            if (themeId != 0) {
                // This is applied with force true after the overlay, so the view's explicit theme
                // overrides any overlay values it shares.
                themeContextWrapper.getTheme().applyStyle(themeId, true);
            }
            return themeContextWrapper;
        }
        return context;
    }
}
