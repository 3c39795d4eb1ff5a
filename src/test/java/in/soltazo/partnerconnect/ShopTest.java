/*
 * Robolectric tests of the shop: the catalogue with its categories, search and filter, the cart
 * and its points, and custom products configured into the cart. They also cover product pages with
 * their images and videos, and placing an order. setUp only signs in; each test then opens the app
 * itself through Shop.open, so a test may edit the server store first. Views are pressed by id
 * name or text through Shop and Screens. Assertions read the screen, the server's JSON store
 * (products, partner_orders) and, for custom products, the Room database; the static helpers hold
 * the shared routes to a category, a product page and through the order summary.
 */
package in.soltazo.partnerconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.PlayerView;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

import in.soltazo.partnerconnect.sukisaathi.R;
import in.soltazo.partnerconnect.ui.activity.player.VideoActivity;
import in.soltazo.partnerconnect.ui.activity.player.YoutubePlayerActivity;

/** The catalogue, its filters and search, the cart in Room, and placing an order. */
@RunWith(RobolectricTestRunner.class)
public class ShopTest {

    /**
     * A fresh Harness for each test, since JUnit makes one instance per test.
     */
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

    static void openExteriorPaints(Shop shop) {
        // Goes to the catalogue, then Paints, then Exterior Paints; ready once Weather Shield 1 L
        // shows. The category holds 6 products.
        shop.go(R.id.toCatalogueFragment, null);
        shop.click("Paints");
        shop.click("Exterior Paints");
        shop.see("Weather Shield 1 L");
    }

    static void openSilkEmulsion(Shop shop) {
        // Ends on the Silk Emulsion 1 L product page, the product with a scheme, two images and
        // two videos.
        shop.go(R.id.toCatalogueFragment, null);
        shop.click("Paints");
        shop.click("Interior Paints");
        shop.click("Silk Emulsion 1 L");
    }

    static String badge(Shop shop) {
        // Returns the cart badge's text, or empty when no visible badge exists, because
        // Screens.all skips views that are not visible.
        List<android.view.View> badge = Screens.all(shop.screen(), "cart_menu_badge_label");
        return badge.isEmpty() ? "" : ((android.widget.TextView) badge.get(0)).getText().toString();
    }

    static int products(Shop shop) {
        // Counts the adapter's items, not the rows laid out, so products beyond the screen count
        // too.
        RecyclerView list = (RecyclerView) Screens.find(shop.screen(), "product_recycler_view");
        return list.getAdapter().getItemCount();
    }

    /** Fills in the bill (number, date, photo) on the order summary and submits it. */
    static void submitOrderSummary(Shop shop) throws Exception {
        // Fills the bill number, then opens the date picker by pressing bill_date.
        shop.type("bill_no", "B-77");
        shop.click("bill_date");
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(2024, 5, 14);
        // The picker's date is set and accepted with its positive button.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shop.click("media_image");
        shop.photographInvoice();
        // Exactly one delete button means the one invoice photo is attached; submitting waits for
        // that.
        shop.await("the invoice photo to upload", () -> Screens.all(shop.screen(), "media_delete").size() == 1);
        shop.click("submit_order");
    }

    @Test
    public void browseCategoryFilterAndSearch() {
        Shop shop = Shop.open();
        openExteriorPaints(shop);
        // Exterior Paints has 6 products. The search below narrows them to 2 and clearing it
        // restores 6; the Gloss filter then gives 2, Weather Gloss among them and Weather Shield
        // not.
        assertEquals(6, products(shop));

        shop.type("search_input", "texture");
        // Results come after typing, so they are waited for.
        shop.await("the search", () -> products(shop) == 2);
        shop.see("Texture Coat 1 L");
        shop.click("search_clear_button");
        shop.await("the whole category", () -> products(shop) == 6);

        shop.click("filter_panel");
        shop.click("Gloss");
        shop.click("Apply");
        shop.await("the filter", () -> products(shop) == 2);
        List<String> texts = Harness.texts(shop.screen());
        assertTrue(texts.toString(), texts.contains("Weather Gloss 1 L") && !texts.contains("Weather Shield 1 L"));
    }

    @Test
    public void filterIsAppliedAfterTheAppWasInTheBackground() {
        // The activity goes to the background and back while the filter panel is open; the choice
        // made afterwards must still apply.
        Shop shop = Shop.open();
        openExteriorPaints(shop);
        shop.click("filter_panel");
        shop.see("Gloss");
        Harness.toBackgroundAndBack(shop.controller);
        shop.click("Gloss");
        shop.click("Apply");
        shop.await("the filter", () -> products(shop) == 2);
    }

    @Test
    public void addTwoProductsChangeQuantityRemoveOne() {
        Shop shop = Shop.open();
        openExteriorPaints(shop);
        shop.click("add_button");
        shop.await("one in the cart", () -> badge(shop).equals("1"));
        shop.click("add_button");
        shop.await("two in the cart", () -> badge(shop).equals("2"));
        shop.click("frame_cart");
        shop.see("Weather Shield 4 L");
        // 62 points: 12 for the 1 L (as partialQuantityKeepsTheCart shows) and 50 for the 4 L.
        assertEquals("62", ((android.widget.TextView) Screens.find(shop.screen(), "cart_reward_points")).getText().toString());

        // The first plus raises the 1 L to 2: 62 + 12 = 74.
        shop.click("cart_item_plus_button");
        shop.await("the new total", () -> "74".equals(((android.widget.TextView) Screens.find(shop.screen(), "cart_reward_points")).getText().toString()));

        // Presses the second remove button, the 4 L row, and confirm answers the alert. 74 − 50
        // leaves 24, the two 1 L.
        Screens.click(Screens.all(shop.screen(), "cart_item_remove_button").get(1));
        shop.confirm();
        shop.await("one left", () -> !Harness.texts(shop.screen()).contains("Weather Shield 4 L"));
        assertEquals("24", ((android.widget.TextView) Screens.find(shop.screen(), "cart_reward_points")).getText().toString());
    }

    /** A lone decimal point typed into the cart's quantity is not a quantity yet: the cart stays. */
    @Test
    public void partialQuantityKeepsTheCart() {
        Shop shop = Shop.open();
        openExteriorPaints(shop);
        shop.click("add_button");
        shop.await("one in the cart", () -> badge(shop).equals("1"));
        shop.click("frame_cart");
        shop.see("Weather Shield 1 L");
        android.widget.EditText quantity = (android.widget.EditText) Screens.find(shop.screen(), "cart_item_qty_label");
        quantity.requestFocus();
        quantity.setText(".");
        Harness.await("the main looper", () -> true);
        // The lone '.' is not applied: the total stays at one 1 L's 12.
        assertEquals("12", ((android.widget.TextView) Screens.find(shop.screen(), "cart_reward_points")).getText().toString());
    }

    @Test
    public void productPageAddsTheChosenQuantity() {
        Shop shop = Shop.open();
        openExteriorPaints(shop);
        shop.click("Weather Shield 1 L");
        shop.see("F-WS-1");
        shop.see("Finish: Matt");
        shop.click("select_qty_button");
        // The quantity sheet shows as a dialog, so Shop's screen is its window and qty_label is
        // typed there.
        shop.await("the quantity sheet", () -> !Screens.all(shop.screen(), "qty_label").isEmpty());
        shop.type("qty_label", "3");
        shop.click("product_description_add_to_cart_button");
        shop.go(R.id.toCartFragment, null);
        shop.see("Quantity: 3");
        // 3 × 12 = 36.
        assertEquals("36", ((android.widget.TextView) Screens.find(shop.screen(), "cart_reward_points")).getText().toString());
    }

    /** A pack priced with paise is shown on the product page. */
    @Test
    public void packPriceWithPaiseIsShown() {
        // The store's product is edited before Shop.open, so the app loads the paise price from
        // the start.
        for (com.google.gson.JsonElement product : harness.server.store().array("products")) {
            if (product.getAsJsonObject().get("name").getAsString().equals("Weather Shield 1 L")) {
                product.getAsJsonObject().addProperty("packaging_unit", "6");
                product.getAsJsonObject().addProperty("packaging_unit_type", "Box");
                product.getAsJsonObject().addProperty("packaging_unit_price", "12.50");
            }
        }
        Shop shop = Shop.open();
        openExteriorPaints(shop);
        shop.click("Weather Shield 1 L");
        shop.see("F-WS-1");
        shop.see("12.50");
    }

    /** The list row (a direct child of its list) that shows text. */
    static android.view.View row(Shop shop, String text) {
        // Climbs from the view with that text until its parent is a RecyclerView, giving the whole
        // row to search within.
        android.view.View view = Screens.find(shop.screen(), text);
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (android.view.View) view.getParent();
        }
        return view;
    }

    @Test
    public void customProductIsConfiguredIntoTheCart() throws Exception {
        Shop shop = Shop.open();
        shop.go(R.id.toCatalogueFragment, null);
        shop.click("Tools");
        shop.see("Custom Roller");
        // Presses only this row's add button; for the custom product it leads to attribute
        // choices, two of which are picked.
        Screens.click(Screens.find(row(shop, "Custom Roller"), "add_button"));
        shop.click("9 inch");
        shop.click("Long nap");
        shop.click("product_description_add_to_cart_button");
        // Builds 'name=first value;' for every attribute of every configuration stored for the
        // cart row of SKU RL-9. The result is empty while none is stored; cart id 0 is asked when
        // the row does not exist yet.
        java.util.concurrent.Callable<String> stored = () -> {
            in.soltazo.partnerconnect.db.modals.Cart cart = app.helpers.AppHelper.getDatabase().cartDao().findCartBySkuId("RL-9");
            StringBuilder out = new StringBuilder();
            for (Object config : app.helpers.AppHelper.getDatabase().skuConfigDao().getCartSkuConfigs(cart == null ? 0 : cart.getId())) {
                for (in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttrib attrib : ((in.soltazo.partnerconnect.db.modals.SkuConfig) config).getSkuConfigAttribs()) {
                    out.append(attrib.getDispName()).append('=').append(((in.soltazo.partnerconnect.db.modals.custom_attrib.SkuConfigAttribItem) attrib.getAttributeValue().get(0)).getDispName()).append(';');
                }
            }
            return out.toString();
        };
        // Room refuses queries on the main thread unless allowed, so the reads run on their own
        // thread while the await polls until the configuration is stored.
        java.util.concurrent.ExecutorService room = java.util.concurrent.Executors.newSingleThreadExecutor();
        shop.await("the configuration in the cart", () -> {
            try {
                return !room.submit(stored).get().isEmpty();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        // Width and Nap, in that order, each with the chosen item.
        assertEquals("Width=9 inch;Nap=Long nap;", room.submit(stored).get());
        room.shutdown();
        // Its + on the list opens the configurations kept in Room (CustomConfigBottomSheet2).
        shop.await("the roller's + button", () -> !Screens.all(row(shop, "Custom Roller"), "cart_item_plus_button").isEmpty());
        Screens.click(Screens.find(row(shop, "Custom Roller"), "cart_item_plus_button"));
        // recycler_view lists the stored configurations: 1 now, 2 after 7 inch is added.
        shop.await("its stored configuration", () -> !Screens.all(shop.screen(), "manage_attr_label").isEmpty()
                && ((RecyclerView) Screens.find(shop.screen(), "recycler_view")).getAdapter().getItemCount() == 1);
        // Its add button opens the attributes for another configuration of the roller.
        shop.click("add_button");
        shop.click("7 inch");
        shop.click("product_description_add_to_cart_button");
        shop.await("both configurations", () -> !Screens.all(shop.screen(), "manage_attr_label").isEmpty()
                && ((RecyclerView) Screens.find(shop.screen(), "recycler_view")).getAdapter().getItemCount() == 2);
        // Closes every sheet still open, since Shop's screen is the top dialog's window and the
        // cart must be seen on the activity's.
        for (android.app.Dialog sheet : ShadowDialog.getShownDialogs()) {
            sheet.dismiss();
        }
        shop.go(R.id.toCartFragment, null);
        shop.see("Custom Roller");
    }

    @Test
    public void productPageShowsItsSchemeAndZoomsItsImage() {
        // The scheme shows on the product page; clicking the image navigates to the destination
        // labelled Image.
        Shop shop = Shop.open();
        openSilkEmulsion(shop);
        shop.see("Schemes");
        shop.see("Buy 10 get 1");
        shop.click("image");
        shop.await("the zoomed image", () -> "Image".equals(String.valueOf(shop.nav.getCurrentDestination().getLabel())));
    }

    /** Taps the image of the page that the pager shows. */
    static void tapShownPage(ViewPager pager) {
        // The shown page is the child whose left edge sits at the pager's scroll offset. Its image
        // view is pressed through Screens.click, which finds it by id name.
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).getLeft() == pager.getScrollX()) {
                Screens.click(pager.getChildAt(i), "image");
                return;
            }
        }
        throw new AssertionError("no page shown");
    }

    @Test
    public void productVideosOpenTheirPlayers() {
        Shop shop = Shop.open();
        openSilkEmulsion(shop);
        ViewPager pager = (ViewPager) Screens.find(shop.screen(), "images_pager");
        // 4 pages: two images, then two videos.
        shop.await("its two images and two videos", () -> pager.getAdapter() != null && pager.getAdapter().getCount() == 4);
        // Two swipes reach page 2, a YouTube video, whose player loads the embed URL with
        // autoplay.
        Screens.swipe(pager);
        Screens.swipe(pager);
        tapShownPage(pager);
        // getNextStartedActivity takes the intent, so the later call sees only the video started
        // afterwards.
        Intent started = shadowOf(shop.activity).getNextStartedActivity();
        assertEquals(YoutubePlayerActivity.class.getName(), started.getComponent().getClassName());
        YoutubePlayerActivity youtube = Robolectric.buildActivity(YoutubePlayerActivity.class, started).setup().get();
        assertEquals("https://www.youtube.com/embed/silkEmul101?autoplay=1",
                shadowOf((WebView) youtube.findViewById(R.id.web_view)).getLastLoadedUrl());

        // Page 3 is a file served by the harness on its port, played by VideoActivity, which is
        // set to play when ready.
        Screens.swipe(pager);
        tapShownPage(pager);
        started = shadowOf(shop.activity).getNextStartedActivity();
        assertEquals(VideoActivity.class.getName(), started.getComponent().getClassName());
        VideoActivity video = Robolectric.buildActivity(VideoActivity.class, started).setup().get();
        Player player = ((PlayerView) video.findViewById(R.id.player_view)).getPlayer();
        assertEquals("http://127.0.0.1:" + harness.port + "/files/media/silk-emulsion-1l.mp4",
                player.getCurrentMediaItem().playbackProperties.uri.toString());
        assertTrue(player.getPlayWhenReady());
    }

    /** Adds Weather Shield 1 L and places the order through the summary; returns the stored order. */
    static JsonObject placeOrder(Harness harness, Shop shop) throws Exception {
        // Counted first, so the wait below spots the one new order whatever the store held.
        int before = harness.server.store().array("partner_orders").size();
        openExteriorPaints(shop);
        shop.click("add_button");
        shop.click("frame_cart");
        shop.click("cart_submit_order_button");
        submitOrderSummary(shop);
        // Answers the confirmation alert that follows the submit, if one shows.
        shop.confirm();
        shop.await("the order to be placed", () -> harness.server.store().array("partner_orders").size() == before + 1);
        shop.await("order complete", () -> "Order Complete".equals(String.valueOf(shop.nav.getCurrentDestination().getLabel())));
        JsonArray orders = harness.server.store().array("partner_orders");
        // The last stored order is the one just placed.
        return orders.get(orders.size() - 1).getAsJsonObject();
    }

    @Test
    public void placedOrderShowsOrderComplete() throws Exception {
        Shop shop = Shop.open();
        JsonObject order = placeOrder(harness, shop);
        shop.see("Your order #" + order.get("id").getAsInt() + " has been placed successfully");
        // B-77 is the bill number typed in submitOrderSummary; 12 points is what one 1 L earns in
        // the cart.
        assertEquals("B-77", order.get("invoice_no").getAsString());
        assertEquals(12, order.get("earned_points").getAsInt());
    }

    @Test
    public void continueAfterAnOrderLandsOnTheDashboard() throws Exception {
        Shop shop = Shop.open();
        placeOrder(harness, shop);
        shop.click("continue_button");
        shop.await("the dashboard", () -> "Dashboard".equals(String.valueOf(shop.nav.getCurrentDestination().getLabel())));
        // No previous back stack entry: after continue, the dashboard is all that is left.
        assertEquals(null, shop.nav.getPreviousBackStackEntry());
        // The badge may be hidden or show 0.
        shop.await("an empty cart", () -> badge(shop).isEmpty() || badge(shop).equals("0"));
    }

    @Test
    public void emptyCartIsNotOrdered() throws Exception {
        int before = harness.server.store().array("partner_orders").size();
        Shop shop = Shop.open();
        // The summary is opened directly with nothing in the cart. Submitting a full bill is
        // refused by a toast, no order is stored, and the screen stays on the summary.
        shop.go(R.id.orderSummaryFragment, null);
        submitOrderSummary(shop);
        shop.await("the refusal", () -> "Please select any item".equals(org.robolectric.shadows.ShadowToast.getTextOfLatestToast()));
        assertEquals(before, harness.server.store().array("partner_orders").size());
        assertEquals("Order Summary", String.valueOf(shop.nav.getCurrentDestination().getLabel()));
    }
}
