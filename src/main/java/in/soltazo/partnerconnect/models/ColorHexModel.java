/*
 * Carries a foreground and a background colour as text read from JSON and turns each into a
 * ColorStateList for tinting views. Both fields start as empty strings. getColorState and
 * getBGColorState check the text with AppUtils.isValid, parse it with Color.parseColor and return
 * null when either step fails, so callers must handle a null result.
 */
package in.soltazo.partnerconnect.models;

import android.content.res.ColorStateList;
import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import java.util.Objects;
import app.util.AppUtils;

public final class ColorHexModel {
    @SerializedName("color")
    private String color = "";
    @SerializedName("bgcolor")
    private String bgColor = "";

    public final String getBgColor() {
        return bgColor;
    }

    public final String getColor() {
        return color;
    }

    public final void setBgColor(String bgColor) {
        this.bgColor = bgColor;
    }

    public final void setColor(String color) {
        this.color = color;
    }

    /**
     * Two models are equal when they hold the same colour texts.
     */
    @Override
    public boolean equals(Object other) {
        return other instanceof ColorHexModel && Objects.equals(color, ((ColorHexModel) other).color)
                && Objects.equals(bgColor, ((ColorHexModel) other).bgColor);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal models always give equal hash
        // codes.
        return Objects.hash(color, bgColor);
    }

    public final ColorStateList getColorState() {
        boolean valid = AppUtils.isValid(color);
        ColorStateList list = null;
        if (valid) {
            try {
                // Builds a list with one state set holding a single attribute and one colour; for
                // example, "#FF0000" gives a list whose only colour is opaque red. Text that
                // parseColor rejects, such as "red1", throws and leaves the result null.
                list = new ColorStateList(new int[][]{{16842910}}, new int[]{Color.parseColor(color)});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }

    public final ColorStateList getBGColorState() {
        boolean valid = AppUtils.isValid(bgColor);
        ColorStateList list = null;
        if (valid) {
            try {
                // Same construction as getColorState, applied to bgColor.
                list = new ColorStateList(new int[][]{{16842910}}, new int[]{Color.parseColor(bgColor)});
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return list;
    }
}
