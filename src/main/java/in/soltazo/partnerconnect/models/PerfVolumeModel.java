/*
 * Accumulates a performance figure for display: a numeric value, a unit, an item count, the names
 * of the items behind it and a header flag. Callers can set values outright or build them up with
 * addPerfValue, increasePerfItemCount and addPerfItemNames. getPerfValueText formats the value
 * with the stored precision through AppUtils.formatNumber. The names list is created in the
 * constructor and recreated on demand if it was set to null.
 */
package in.soltazo.partnerconnect.models;

import app.util.AppUtils;


import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class PerfVolumeModel {
    private double perfValue;
    private int perfValueUnitId;
    private int perfItemCount;
    private int precision;
    private String perfValueUnit = "";
    private boolean isHeader;
    private ArrayList<String> perfItemNames;

    public PerfVolumeModel() {
        this.perfItemNames = new ArrayList<>();
    }

    /**
     * Adds to the running total instead of replacing it; starting from 0, adding 2.5 and then 1.25
     * leaves perfValue at 3.75.
     */
    public final void addPerfValue(double perfValue) {
        this.perfValue += perfValue;
    }

    public final void addPerfItemNames(String... perfItemNames) {
        // setPerfItemNames can store null, so the list is recreated before appending.
        if (this.perfItemNames == null) {
            this.perfItemNames = new ArrayList<>();
        }

        ArrayList<String> names = this.perfItemNames;
        // Copies the arguments and appends them in order. Duplicates are kept, and a call with no
        // arguments adds nothing.
        List<String> added = Arrays.asList(Arrays.copyOf(perfItemNames, perfItemNames.length));
        names.addAll(added);
    }

    public final String getPerfValueText() {
        String format = "%s";
        // The "%s" format passes the formatted number through unchanged, so the text is exactly
        // what AppUtils.formatNumber returns for this value and precision.
        Object[] args = new Object[]{AppUtils.formatNumber(this.getPerfValue(), this.getPrecision())};
        return String.format(format, args);
    }

    public final double getPerfValue() {
        return this.perfValue;
    }

    public final void setPerfValue(double perfValue) {
        this.perfValue = perfValue;
    }

    public final int getPerfValueUnitId() {
        return this.perfValueUnitId;
    }

    public final void setPerfValueUnitId(int perfValueUnitId) {
        this.perfValueUnitId = perfValueUnitId;
    }

    public final int getPerfItemCount() {
        return this.perfItemCount;
    }

    public final void setPerfItemCount(int perfItemCount) {
        this.perfItemCount = perfItemCount;
    }

    /**
     * Adds count to the current total, so a negative count lowers it; for example, 5 plus -2 gives
     * 3.
     */
    public final void increasePerfItemCount(int count) {
        this.perfItemCount += count;
    }

    public final int getPrecision() {
        return this.precision;
    }

    public final void setPrecision(int precision) {
        this.precision = precision;
    }

    public final String getPerfValueUnit() {
        return this.perfValueUnit;
    }

    public final void setPerfValueUnit(String perfValueUnit) {
        this.perfValueUnit = perfValueUnit;
    }

    public final boolean isHeader() {
        return this.isHeader;
    }

    public final void setHeader(boolean isHeader) {
        this.isHeader = isHeader;
    }

    /**
     * Returns the stored list itself, so changes made by the caller also change this model.
     */
    public final List<String> getPerfItemNames() {
        return this.perfItemNames;
    }

    public final void setPerfItemNames(ArrayList<String> perfItemNames) {
        this.perfItemNames = perfItemNames;
    }

    @Override
    public String toString() {
        int unitId = this.perfValueUnitId;
        String unit = this.perfValueUnit;
        double value = this.perfValue;
        int itemCount = this.perfItemCount;
        ArrayList<String> itemNames = this.perfItemNames;
        // precision and isHeader are not included in the text.
        return "PerfVolumeModel{perfValueUnitId=" + unitId + ", perfValueUnit='" + unit + "', perfValue=" + value + ", perfItemCount=" + itemCount + ", perfItemNames=" + itemNames + "}";
    }
}
