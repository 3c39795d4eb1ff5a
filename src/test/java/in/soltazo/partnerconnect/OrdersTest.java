/*
 * Robolectric UI tests of a signed-in partner's orders. Each test opens the app through Shop,
 * moves to the order history or to one order's detail screen, and checks what is shown against the
 * server store held by Harness. setUp starts the harness and signs the partner in before every
 * test, and tearDown stops it. The static helpers build the navigation arguments for a detail
 * screen and read an order back from the store after the app has written to it.
 */
package in.soltazo.partnerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;


import in.soltazo.partnerconnect.sukisaathi.R;

/** The order history, an order's detail, its invoice upload and the invoice PDF. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {

    private final Harness harness = new Harness();

    @Before
    public void setUp() throws Exception {
        harness.start();
        harness.signIn(Harness.PARTNER_MOBILE, Harness.PARTNER_PIN);
    }

    @After
    public void tearDown() {
        harness.stop();
    }

    /**
     * Builds the arguments for the order detail destination, which takes the order's id under the
     * "order_id" key.
     */
    static Bundle order(int id) {
        Bundle args = new Bundle();
        args.putInt("order_id", id);
        return args;
    }

    /**
     * Scans the store's "partner_orders" array for the entry whose "id" matches, and throws an
     * AssertionError naming the id when no entry does.
     */
    static JsonObject stored(Harness harness, int id) {
        for (com.google.gson.JsonElement order : harness.server.store().array("partner_orders")) {
            if (order.getAsJsonObject().get("id").getAsInt() == id) {
                return order.getAsJsonObject();
            }
        }
        throw new AssertionError("no order " + id);
    }

    @Test
    public void placedOrderIsListedAndItsDetailShowsItsItems() throws Exception {
        Shop shop = Shop.open();
        int id = ShopTest.placeOrder(harness, shop).get("id").getAsInt();
        shop.go(R.id.orderHistoryFragment, null);
        shop.see("Order ID: " + id);
        // Order 3 must be listed before filtering, so its later disappearance shows that the date
        // range really narrowed the list.
        shop.see("Order ID: 3");
        org.robolectric.Shadows.shadowOf(shop.activity).clickMenuItem(R.id.date_range_menu);
        shop.await("the range picker", () -> Screens.all(shop.screen(), "OK").size() == 1);
        shop.confirm(); // today to today
        // The order placed in this test is today's, so the range of today alone keeps it and drops
        // order 3.
        shop.await("today's orders only", () -> !Harness.texts(shop.screen()).contains("Order ID: 3"));
        shop.see("Order ID: " + id);
        shop.click("Order ID: " + id);
        shop.await("the order detail", () -> "Order Detail".equals(String.valueOf(shop.nav.getCurrentDestination().getLabel())));
        shop.see("Weather Shield 1 L");
    }

    @Test
    public void uploadedInvoiceIsShownOnTheOrder() throws Exception {
        Shop shop = Shop.open();
        shop.go(R.id.orderDetailFragment, order(3));
        shop.see("Wall Primer 1 L");
        shop.click("media_image");
        shop.photographInvoice();
        shop.await("the invoice photo to upload", () -> Screens.all(shop.screen(), "media_delete").size() == 1);
        shop.click("submit_button");
        // The store is polled until the order's "invoice_imgs" array holds exactly one entry,
        // which shows that the upload reached the server.
        shop.await("the invoice to be stored", () -> stored(harness, 3).getAsJsonArray("invoice_imgs").size() == 1);
        shop.see("INV-3");
        org.robolectric.Shadows.shadowOf(shop.activity).clickMenuItem(R.id.comments);
        shop.see("Please upload the invoice of this order.");
    }

    @Test
    public void invoicePdfOpens() throws Exception {
        Shop shop = Shop.open();
        shop.go(R.id.orderDetailFragment, order(1));
        shop.see("AP-0917");
        org.robolectric.Shadows.shadowOf(shop.activity).clickMenuItem(R.id.bill);
        shop.await("the invoice screen", () -> "Invoice".equals(String.valueOf(shop.nav.getCurrentDestination().getLabel())));
        // The invoice screen keeps its file in a public field named invoiceFile, which is read
        // here by reflection on whatever fragment is current.
        java.io.File pdf = (java.io.File) shop.current().getClass().getField("invoiceFile").get(shop.current());
        // The file can exist before it has content, so the test waits for a non-zero length before
        // reading its first four bytes; every PDF begins with "%PDF".
        shop.await("the invoice PDF", () -> pdf.length() > 0);
        assertEquals("%PDF", new String(java.nio.file.Files.readAllBytes(pdf.toPath()), 0, 4, "US-ASCII"));
        assertTrue(!Harness.texts(shop.screen()).contains("Can not load invoice"));
    }

    @Test
    public void unknownOrderShowsItsMessage() {
        Shop shop = Shop.open();
        shop.go(R.id.orderDetailFragment, order(999));
        // The missing-order message is accepted either as the latest toast or as text on the
        // screen.
        shop.await("the message", () -> "Order #999 not found".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast())
                || Harness.texts(shop.screen()).contains("Order #999 not found"));
    }
}
