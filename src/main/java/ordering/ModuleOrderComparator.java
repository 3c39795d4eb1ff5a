package ordering;

import java.util.Comparator;

import menu.MenuItem2;

/**
 * The app's shared ordering; kind picks what is compared. 11 the home screen's modules
 * (FeatureListViewModel): by id, the order MenuItem2 declares them in.
 */
public final class ModuleOrderComparator implements Comparator<Object> {
    public final int kind;

    public ModuleOrderComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object first, Object second) {
        switch (kind) {
            case 11:
            default:
                return Integer.compare(((MenuItem2) first).id, ((MenuItem2) second).id);
        }
    }
}
