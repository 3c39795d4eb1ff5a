package bribenix;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;

public final class SubFormListViewModel extends ViewModel {
    /**
     * The list starts empty and the field is final, so only its contents change.
     */
    public final ArrayList items = new ArrayList();
    /**
     * Whether the items were seeded from the navigation arguments.
     */
    public boolean seeded;
}
