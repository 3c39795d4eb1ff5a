/*
 * Holds reward order comments; the list starts empty and the response callback replaces it.
 */
package elvovan;

import androidx.lifecycle.ViewModel;

import java.util.ArrayList;
import java.util.List;

public final class RewardOrderViewModel extends ViewModel {
    public List comments = new ArrayList();
}
