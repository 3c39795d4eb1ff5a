package app.productlist;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Receives the product filter sheet's choice. It travels in the sheet's arguments, hence
 * Serializable.
 */
public interface OnAttribFilterListener extends Serializable {

    /**
     * selected holds one list of attribute value ids per filter group.
     */
    void applyFilter(ArrayList<ArrayList<Integer>> selected, int categoryId);

    void resetFilters(int categoryId);
}
