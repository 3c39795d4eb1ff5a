/*
 * Fills the order detail screen from a fetched order. With a payload present, it copies the order
 * item's id, invoice number, dates, status, name and points into the fragment's bound views. It
 * also shows or hides the submit, option and amount views, and stores an OrderInvoice on the
 * fragment for the bill menu item. It toggles the two menu items and loads the SKU list into the
 * items adapter. With no payload, it toasts the server message or a fallback and pops the back
 * stack. A non-null error pair does nothing at all.
 */
package app.order;

import app.util.AppUtils;

import android.util.Pair;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.cardview.widget.CardView;



import app.callback.ResponseCallback;

import app.comments.DateFormatter;

import in.soltazo.partnerconnect.rest.base.GenericResponse;
import in.soltazo.partnerconnect.rest.response.order.OrderInvoice;
import in.soltazo.partnerconnect.rest.response.order.OrderItem;
import in.soltazo.partnerconnect.rest.response.order.OrderItemResponse;
import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.fragments.dash.history.order_detail.OrderDetailFragment;

import java.util.Locale;

import androidx.navigation.fragment.NavHostFragment;

import app.compat.StringUtils;

public final class OrderItemResponseCallback implements ResponseCallback {
    public final OrderDetailFragment fragment;

    public OrderItemResponseCallback(OrderDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onResponse(Pair error, Object result) {
        GenericResponse response = (GenericResponse) result;
        // With an error pair the method returns without a toast or navigation.
        if (error == null) {
            boolean handled = false;
            OrderDetailFragment fragment = this.fragment;
            if (response != null) {
                OrderItemResponse itemResponse = (OrderItemResponse) response.getT();
                if (itemResponse != null) {
                    OrderItem orderItem = itemResponse.getOrderItem();
                    // A payload alone counts as handled, so a null order item keeps the screen
                    // open with both menu items hidden.
                    handled = true;
                    if (orderItem != null) {
                        // For example, id 1024 becomes "#1024".
                        String orderId = StringUtils.format(new Object[]{orderItem.getId()}, 1, "#%s",
                                "format(format, *args)");
                        fragment.binding.fourthLabel.setText(orderId);
                        String invoiceNo = StringUtils.format(new Object[]{orderItem.getInvoiceNo()}, 1, "%s",
                                "format(format, *args)");
                        fragment.binding.sixthLabel.setText(invoiceNo);
                        // Dates are parsed from the server's "yyyy-MM-dd HH:mm:ss" pattern and
                        // shown in a readable day-month-year form, with the time of day for the
                        // created date.
                        String dateCreated = DateFormatter.format(orderItem.getDateCreated(), "yyyy-MM-dd HH:mm:ss",
                                "dd MMM yyyy hh:mm a");
                        fragment.binding.fifthLabel.setText(dateCreated);
                        ((TextView) fragment.binding.addressPanel)
                                .setText(DateFormatter.format(orderItem.getInvoiceDate(), "yyyy-MM-dd HH:mm:ss",
                                "dd MMM, yyyy"));
                        // An empty last-updated value falls back to the creation time.
                        if (!AppUtils.isNullOrEmpty(orderItem.getLastUpdated())) {
                            ((TextView) fragment.binding.phoneLayout)
                                    .setText(DateFormatter.format(orderItem.getLastUpdated(), "yyyy-MM-dd HH:mm:ss",
                                    "dd MMM yyyy hh:mm a"));
                        } else {
                            ((TextView) fragment.binding.phoneLayout)
                                    .setText(DateFormatter.format(orderItem.getDateCreated(), "yyyy-MM-dd HH:mm:ss",
                                    "dd MMM yyyy hh:mm a"));
                        }
                        ((TextView) fragment.binding.cardPanel).setText(orderItem.getStatusName());
                        ((TextView) fragment.binding.groupPanel).setText(orderItem.getName());
                        // A visibility of 0 is View.VISIBLE, and 8 below is View.GONE.
                        fragment.binding.secondLabel.setVisibility(0);
                        fragment.binding.thirdLabel.setVisibility(0);
                        fragment.binding.nameLabel.setVisibility(0);
                        fragment.binding.firstLabel.setVisibility(0);
                        // The raw count picks the plural form and the formatted text fills the
                        // placeholder, so 1 point uses the singular form.
                        String earnedPoints = fragment.getResources()
                                .getQuantityString(R.plurals.points, orderItem.getEarnedPoints(),
                                AppUtils.formatPoints(Integer.valueOf(orderItem.getEarnedPoints())));
                        fragment.binding.thirdLabel.setText(earnedPoints);
                        String refEarnedPoints = fragment.getResources()
                                .getQuantityString(R.plurals.points, orderItem.getRefEarnedPoints(),
                                AppUtils.formatPoints(Integer.valueOf(orderItem.getRefEarnedPoints())));
                        fragment.binding.firstLabel.setText(refEarnedPoints);
                        // Only status code 2 shows the submit button and option panel, and every
                        // other status hides both.
                        if (orderItem.getStatus() == 2) {
                            fragment.binding.submitButton.setVisibility(0);
                            ((CardView) fragment.binding.optionPanel).setVisibility(0);
                        } else {
                            fragment.binding.submitButton.setVisibility(8);
                            ((CardView) fragment.binding.optionPanel).setVisibility(8);
                        }
                        // This invoice is what the bill menu item navigates with, and it is
                        // rebuilt on each successful load.
                        OrderInvoice invoice = new OrderInvoice();
                        invoice.setOrderId(String.valueOf(orderItem.getId()));
                        invoice.setInvoiceId(AppUtils.orEmpty(orderItem.getInvoiceNo()));
                        invoice.setInvoiceUrl(AppUtils.orEmpty(orderItem.getInvoiceUrl()));
                        invoice.setCreateDate(orderItem.getDateCreated());
                        fragment.invoice = invoice;
                        // The amount row appears only for a strictly positive amount, so zero
                        // hides both amount views.
                        if (orderItem.getAmount() > 0.0) {
                            fragment.binding.emailField.setVisibility(0);
                            fragment.binding.nameField.setVisibility(0);
                            // The Indian rupee sign is prefixed, so a formatted amount of "250"
                            // shows as "₹250".
                            String amount = StringUtils.format(
                                    new Object[]{AppUtils.formatAmount(orderItem.getAmount())}, 1,
                                    "\u20b9%s", "format(format, *args)");
                            fragment.binding.nameField.setText(amount);
                        } else {
                            fragment.binding.emailField.setVisibility(8);
                            fragment.binding.nameField.setVisibility(8);
                        }
                        MenuItem saveMenuItem = fragment.saveMenuItem;
                        // The menu items may still be null if the menu has not been created yet,
                        // hence the null checks.
                        if (saveMenuItem != null) {
                            saveMenuItem.setVisible(true);
                        }
                        MenuItem editMenuItem = fragment.editMenuItem;
                        if (editMenuItem != null) {
                            // The bill item is visible only when both the invoice number and the
                            // invoice URL are non-empty.
                            editMenuItem.setVisible(AppUtils.isNotEmpty(orderItem.getInvoiceNo())
                                    && AppUtils.isNotEmpty(orderItem.getInvoiceUrl()));
                        }
                    } else {
                        MenuItem saveMenuItem = fragment.saveMenuItem;
                        if (saveMenuItem != null) {
                            saveMenuItem.setVisible(false);
                        }
                        MenuItem editMenuItem = fragment.editMenuItem;
                        if (editMenuItem != null) {
                            editMenuItem.setVisible(false);
                        }
                    }
                    // The item count is set even when the order item is null, and it reads the
                    // size of getOrderSKUses, so a null list there would throw a
                    // NullPointerException.
                    TextView itemsCount = (TextView) fragment.binding.addressLayout;
                    Locale locale = Locale.getDefault();
                    String format = fragment.getString(R.string.d_items);
                    // The count fills the d_items format in the default locale, so 3 SKUs put 3
                    // into that string.
                    itemsCount.setText(StringUtils.formatWithLocale(
                            new Object[]{Integer.valueOf(itemResponse.getOrderSKUses().size())}, 1, locale, format,
                            "format(locale, format, *args)"));
                    fragment.orderItemsAdapter.replaceItems(itemResponse.getOrderSKUses());
                }
            }
            // Without order data, report the error and leave the screen.
            if (!handled) {
                String message;
                // With no response or a null message, the generic retry string from resources is
                // used.
                if (response == null || (message = response.getMessage()) == null) {
                    message = fragment.binding.getRoot().getContext().getString(R.string.something_went_wrong_please_try_again);
                }
                AppUtils.showToast(message);
                try {
                    // Navigation failures are only logged, so the toast still shows.
                    NavHostFragment.findNavController(fragment).popBackStack();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
