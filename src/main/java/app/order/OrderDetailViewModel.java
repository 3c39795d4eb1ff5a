/*
 * An empty ViewModel subclass with no state or behaviour of its own.
 */
package app.order;

import androidx.lifecycle.ViewModel;

public final class OrderDetailViewModel extends ViewModel {
}
