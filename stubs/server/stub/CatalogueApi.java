// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

/**
 * Categories, products, filters, search, custom attributes, schemes, placing an order.
 * Data: stubs/data/catalogue.json ("prod_categories", "products", "category_filters",
 * "custom_attributes"); placed orders go to "partner_orders" (OrderApi serves them).
 */
final class CatalogueApi {

    /** Products per page of get_all_products (the app asks for the next page after a full one). */
    static final int PAGE_SIZE = 10;

    private CatalogueApi() {
    }

    static void register(StubServer server) {
        server.route("v2/partner/get_prod_categories", call -> categories(call.store));
        server.route("v2/partner/get_all_products", call -> products(call, server.port()));
        server.route("v2/partner/get_all_category_filters", CatalogueApi::filters);
        server.route("v2/partner/get_product_details", call -> productDetails(call, server.port()));
        server.route("v2/partner/get_custom_attributes", CatalogueApi::customAttributes);
        server.route("v2/partner/place_order", call -> placeOrder(server, call));
    }

    private static JsonArray categories(Store store) {
        List<JsonObject> active = new ArrayList<>();
        for (JsonElement element : store.array("prod_categories")) {
            if (element.getAsJsonObject().get("active").getAsInt() == 1) {
                active.add(element.getAsJsonObject());
            }
        }
        active.sort(Comparator.comparingInt(c -> c.get("sequence").getAsInt()));
        JsonArray reply = new JsonArray();
        active.forEach(reply::add);
        return reply;
    }

    private static JsonObject category(Store store, int id) {
        for (JsonElement element : store.array("prod_categories")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /** The category and every category under it, however deep. */
    private static Set<Integer> withChildren(Store store, int id) {
        Set<Integer> ids = new HashSet<>();
        ids.add(id);
        boolean grew = true;
        while (grew) {
            grew = false;
            for (JsonElement element : store.array("prod_categories")) {
                JsonObject c = element.getAsJsonObject();
                if (ids.contains(c.get("sub_parent").getAsInt()) && ids.add(c.get("id").getAsInt())) {
                    grew = true;
                }
            }
        }
        return ids;
    }

    static JsonObject product(Store store, int id) {
        for (JsonElement element : store.array("products")) {
            if (element.getAsJsonObject().get("id").getAsInt() == id) {
                return element.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * A product as the app reads it: its category's name added, the server's own keys left out,
     * and its media on this server (a path from "/", such as /files/...) as links on the port it serves on.
     */
    private static JsonObject view(Store store, JsonObject product, int port) {
        JsonObject copy = product.deepCopy();
        copy.remove("attr_value_ids");
        if (copy.has("media")) {
            for (JsonElement media : copy.getAsJsonArray("media")) {
                String path = media.getAsJsonObject().get("path").getAsString();
                if (path.startsWith("/")) {
                    media.getAsJsonObject().addProperty("path", "http://127.0.0.1:" + port + path);
                }
            }
        }
        JsonObject category = category(store, product.get("category_id").getAsInt());
        copy.addProperty("category_name", category == null ? "" : category.get("name").getAsString());
        return copy;
    }

    private static List<Integer> ints(JsonElement array) {
        List<Integer> out = new ArrayList<>();
        if (array != null && array.isJsonArray()) {
            for (JsonElement e : array.getAsJsonArray()) {
                out.add(e.getAsInt());
            }
        }
        return out;
    }

    /**
     * A page of the active products of a category (and the categories under it) or of the whole
     * catalogue when searching: every word of search_by must be in the name, SKU or category;
     * filter_by holds one list of attribute value ids per filter group (a product needs one value
     * of each group); sort_by / sort_by_type order the list.
     */
    private static JsonElement products(StubServer.Call call, int port) {
        Store store = call.store;
        int categoryId = call.body.has("category_id") ? call.body.get("category_id").getAsInt() : 0;
        Set<Integer> categories = categoryId > 0 ? withChildren(store, categoryId) : null;
        String[] words = call.string("search_by").toLowerCase(Locale.ROOT).split("\\s+");
        List<List<Integer>> groups = new ArrayList<>();
        if (call.body.has("filter_by") && call.body.get("filter_by").isJsonArray()) {
            for (JsonElement group : call.body.getAsJsonArray("filter_by")) {
                List<Integer> ids = ints(group);
                if (!ids.isEmpty()) {
                    groups.add(ids);
                }
            }
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : store.array("products")) {
            JsonObject p = element.getAsJsonObject();
            if (p.get("active").getAsInt() != 1) {
                continue;
            }
            if (categories != null && !categories.contains(p.get("category_id").getAsInt())) {
                continue;
            }
            JsonObject category = category(store, p.get("category_id").getAsInt());
            if (category == null || category.get("active").getAsInt() != 1) {
                continue;
            }
            String text = (p.get("disp_name").getAsString() + " " + p.get("name").getAsString() + " "
                    + p.get("sku_id").getAsString() + " " + p.get("sku_factory_id").getAsString() + " "
                    + category.get("name").getAsString()).toLowerCase(Locale.ROOT);
            boolean matches = true;
            for (String word : words) {
                matches &= text.contains(word);
            }
            List<Integer> values = ints(p.get("attr_value_ids"));
            for (List<Integer> group : groups) {
                matches &= group.stream().anyMatch(values::contains);
            }
            if (matches) {
                found.add(p);
            }
        }
        String sortBy = call.string("sort_by");
        if (!sortBy.isEmpty()) {
            Comparator<JsonObject> order = sortBy.equals("disp_name")
                    ? Comparator.comparing(p -> p.get("disp_name").getAsString().toLowerCase(Locale.ROOT))
                    : Comparator.comparingDouble(p -> price(p, sortBy));
            found.sort(call.string("sort_by_type").equals("desc") ? order.reversed() : order);
        }
        int page = Math.max(1, call.body.has("page_no") ? call.body.get("page_no").getAsInt() : 1);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            data.add(view(store, found.get(i), port));
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_records", found.size());
        reply.add("data", data);
        return reply;
    }

    /** The product's price field as a number: "offer_price" falls back to the price. */
    static double price(JsonObject product, String field) {
        String value = product.has(field) ? product.get(field).getAsString().trim() : "";
        if (value.isEmpty() && field.equals("offer_price")) {
            value = product.get("price").getAsString();
        }
        return value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    /** What a unit of the product costs the partner: the offer price when there is one. */
    static double unitPrice(JsonObject product) {
        double offer = price(product, "offer_price");
        return offer > 0 ? offer : price(product, "price");
    }

    /**
     * The filters of a category (its own, else its nearest parent's), keeping only the values
     * that some product of the category has, and the groups that keep any.
     */
    private static JsonElement filters(StubServer.Call call) {
        Store store = call.store;
        int categoryId = call.body.has("cat_id") ? call.body.get("cat_id").getAsInt() : 0;
        JsonObject defined = store.object("category_filters");
        JsonArray groups = null;
        JsonObject category = category(store, categoryId);
        while (category != null && groups == null) {
            String key = category.get("id").getAsString();
            if (defined.has(key)) {
                groups = defined.getAsJsonArray(key);
            }
            category = category(store, category.get("sub_parent").getAsInt());
        }
        Set<Integer> present = new HashSet<>();
        Set<Integer> categories = withChildren(store, categoryId);
        for (JsonElement element : store.array("products")) {
            JsonObject p = element.getAsJsonObject();
            if (p.get("active").getAsInt() == 1 && categories.contains(p.get("category_id").getAsInt())) {
                present.addAll(ints(p.get("attr_value_ids")));
            }
        }
        JsonArray data = new JsonArray();
        if (groups != null) {
            for (JsonElement element : groups) {
                JsonObject group = element.getAsJsonObject().deepCopy();
                JsonArray kept = new JsonArray();
                for (JsonElement value : group.getAsJsonArray("attributes")) {
                    if (present.contains(value.getAsJsonObject().get("id").getAsInt())) {
                        kept.add(value);
                    }
                }
                if (kept.size() > 0) {
                    group.add("attributes", kept);
                    data.add(group);
                }
            }
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("total_data", data.size());
        reply.add("data", data);
        return reply;
    }

    /** One product by its id (the app sends it as "sku_id"). */
    private static JsonElement productDetails(StubServer.Call call, int port) throws StubServer.ApiError {
        String key = call.string("sku_id");
        for (JsonElement element : call.store.array("products")) {
            JsonObject p = element.getAsJsonObject();
            if (p.get("active").getAsInt() == 1 && p.get("id").getAsString().equals(key)) {
                return view(call.store, p, port);
            }
        }
        throw new StubServer.ApiError("Product not found");
    }

    /** The configurable attributes of a custom product (none for a standard one). */
    private static JsonElement customAttributes(StubServer.Call call) throws StubServer.ApiError {
        int id = call.body.has("prod_id") ? call.body.get("prod_id").getAsInt() : 0;
        JsonObject product = product(call.store, id);
        if (product == null) {
            throw new StubServer.ApiError("Product not found");
        }
        JsonObject all = call.store.object("custom_attributes");
        String key = String.valueOf(id);
        return all.has(key) ? all.getAsJsonArray(key).deepCopy() : new JsonArray();
    }

    /**
     * An order from the cart, with the partner's bill: number, date and the uploaded bill images
     * are required, and every line must be a product on sale in a quantity it allows. The order
     * is stored for the partner's order history (OrderApi) with its amount and reward points.
     */
    private static JsonElement placeOrder(StubServer server, StubServer.Call call) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        JsonArray details = call.body.has("order_details") && call.body.get("order_details").isJsonArray()
                ? call.body.getAsJsonArray("order_details") : new JsonArray();
        if (details.size() == 0) {
            throw new StubServer.ApiError("Your cart is empty. Please add products to place an order");
        }
        String invoiceNo = call.string("invoice_no");
        if (invoiceNo.isEmpty()) {
            throw new StubServer.ApiError("Please enter invoice number");
        }
        String invoiceDate = call.string("invoice_date");
        if (!invoiceDate.matches("\\d{4}-\\d{2}-\\d{2} \\d{2}:\\d{2}:\\d{2}")) {
            throw new StubServer.ApiError("Please select invoice date");
        }
        List<String> images = new ArrayList<>();
        if (call.body.has("invoice_imgs") && call.body.get("invoice_imgs").isJsonArray()) {
            for (JsonElement image : call.body.getAsJsonArray("invoice_imgs")) {
                images.add(image.getAsString());
            }
        }
        if (images.isEmpty()) {
            throw new StubServer.ApiError("Invoice upload is mandatory");
        }
        for (String image : images) {
            if (image == null || !Uploads.isStored(server.store(), image)) {
                throw new StubServer.ApiError("Invoice image not found. Please upload it again");
            }
        }
        JsonArray lines = new JsonArray();
        double amount = 0;
        int points = 0;
        for (JsonElement element : details) {
            JsonObject detail = element.getAsJsonObject();
            int productId = detail.has("sku_id") ? detail.get("sku_id").getAsInt() : 0;
            double qty = detail.has("qty") ? detail.get("qty").getAsDouble() : 0;
            JsonObject product = product(call.store, productId);
            if (product == null || product.get("active").getAsInt() != 1) {
                throw new StubServer.ApiError("Product " + productId + " is not available");
            }
            String name = product.get("disp_name").getAsString();
            if (qty < product.get("odr_qty_min_value").getAsDouble() || qty > product.get("odr_qty_max_value").getAsDouble()) {
                throw new StubServer.ApiError("Please order " + name + " between "
                        + number(product.get("odr_qty_min_value").getAsDouble()) + " and "
                        + number(product.get("odr_qty_max_value").getAsDouble()));
            }
            int linePoints = (int) Math.floor(product.get("reward_points").getAsInt() * qty + 1e-9);
            amount += unitPrice(product) * qty;
            points += linePoints;
            lines.add(OrderApi.line(product, lines.size() + 1, qty, linePoints));
        }
        JsonObject order = OrderApi.newOrder(call.store, partner, invoiceNo, invoiceDate, images, Math.round(amount * 100) / 100.0, points, lines);
        OrderApi.issueInvoice(server, order);
        OrderApi.comment(call.store, order, "Order placed. Your invoice is under review.");
        JsonObject reply = new JsonObject();
        reply.addProperty("order_id", order.get("id").getAsInt());
        reply.addProperty("message", "Your order #" + order.get("id").getAsInt() + " has been placed successfully");
        return reply;
    }

    static String number(double value) {
        return value == Math.rint(value) ? String.valueOf((long) value) : String.valueOf(value);
    }
}
