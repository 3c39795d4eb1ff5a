/*
 * Empty ViewModel that holds no state of its own; it adds nothing beyond the base ViewModel.
 */
package app.referral.viewmodel;

import androidx.lifecycle.ViewModel;

public final class AppViewModel extends ViewModel {
}
