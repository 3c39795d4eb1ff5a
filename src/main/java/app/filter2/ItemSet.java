/*
 * Holds a copied item list with a limit and a sorted flag. Equality and hashing use only the items
 * and the flag, so two sets that differ only in limit compare equal and hash alike.
 */
package app.filter2;

import java.util.ArrayList;

public final class ItemSet {
    public final int limit;
    public final ArrayList items;
    public final boolean sorted;

    public ItemSet(int i, ArrayList items) {
        // The list is copied, so later changes to the caller's list do not alter this set or its
        // hash.
        this.items = new ArrayList(items);
        this.limit = i;
        // The only constructor sets sorted to false, so the flag never tells instances made here
        // apart.
        this.sorted = false;
    }

    @Override
    public final boolean equals(Object obj) {
        if (!(obj instanceof ItemSet))
            return false;

        ItemSet itemSet = (ItemSet) obj;
        return this.items.equals(itemSet.items) && (this.sorted == itemSet.sorted);
    }

    @Override
    public final int hashCode() {
        return (this.items.hashCode() ^ Boolean.valueOf(this.sorted).hashCode());
    }

    @Override
    public final String toString() {
        return "{ " + this.items + " }";
    }
}
