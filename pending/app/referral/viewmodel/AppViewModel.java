package app.referral.viewmodel;

import androidx.lifecycle.g1_2;

/**
 * Declares no members of its own.
 */
public final class AppViewModel extends g1_2 {
}
