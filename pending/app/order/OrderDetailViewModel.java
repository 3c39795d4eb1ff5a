package app.order;

import androidx.lifecycle.g1_2;

/**
 * Declares no state or behaviour of its own.
 */
public final class OrderDetailViewModel extends g1_2 {
}
