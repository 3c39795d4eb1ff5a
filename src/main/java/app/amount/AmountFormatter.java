package app.amount;

import android.widget.TextView;

import app.util.AppUtils;

/**
 * Writes an amount or a points value into a text view, after an optional label. pointsType 2 is
 * money (shown with the rupee sign and up to two decimals); any other value is points.
 */
public final class AmountFormatter {
    private AmountFormatter() {
    }

    /**
     * type, color, signed and mask are accepted for the callers' argument lists; only the label,
     * the value and pointsType decide the text.
     */
    public static void setAmountText(TextView view, Number value, int type, int pointsType, String label, int color,
            boolean signed, int mask) {
        String number = pointsType == 2 ? "\u20B9" + AppUtils.formatAmount(value) : AppUtils.formatPoints(value);
        view.setText(label == null ? number : label + number);
    }
}
