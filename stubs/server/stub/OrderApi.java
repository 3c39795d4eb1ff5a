// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Order history, order detail, comments, invoice upload and the invoice PDF.
 * Orders live in "partner_orders" (placed through CatalogueApi's place_order, or seeded by
 * stubs/data/orders.json, whose "days_ago" dates them relative to the server's start), their
 * comments in "order_comments", the statuses in "order_statuses". An order with an invoice number
 * has an invoice PDF, which the server issues into its file store, Uploads (GET /files/invoices/...).
 */
final class OrderApi {

    static final int PAGE_SIZE = 10;
    /** The order is waiting for the partner's invoice (the app then offers to upload one). */
    static final int STATUS_INVOICE_REQUIRED = 2;
    static final int STATUS_UNDER_REVIEW = 1;

    private OrderApi() {
    }

    static void register(StubServer server) {
        datedFromStart(server.store());
        server.route("v2/partner/find_ptnr_ord", call -> orders(server, call));
        server.route("v2/partner/find_ptnr_ord_by_id", call -> orderDetail(server, call));
        server.route("v2/partner/get_ptnr_ord_comments", OrderApi::comments);
        server.route("v2/partner/update_ord_invoice", call -> updateInvoice(server, call));
    }

    static String now() {
        return format(new Date());
    }

    static String format(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(date);
    }

    /** Seeded orders and comments are dated "days_ago" days before the server started. */
    private static void datedFromStart(Store store) {
        for (String name : new String[]{"partner_orders", "order_comments"}) {
            for (JsonElement element : store.array(name)) {
                JsonObject record = element.getAsJsonObject();
                if (record.has("days_ago")) {
                    long at = System.currentTimeMillis() - record.remove("days_ago").getAsLong() * 86_400_000L;
                    String date = format(new Date(at));
                    record.addProperty(name.equals("partner_orders") ? "date_created" : "create_date", date);
                    record.addProperty(name.equals("partner_orders") ? "last_updated" : "update_date", date);
                }
            }
        }
    }

    private static String statusName(Store store, int status) {
        for (JsonElement element : store.array("order_statuses")) {
            if (element.getAsJsonObject().get("id").getAsInt() == status) {
                return element.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    /** An order line as the order detail reads it (OrderSKU). */
    static JsonObject line(JsonObject product, int id, double qty, int points) {
        JsonObject line = new JsonObject();
        line.addProperty("id", id);
        line.addProperty("prd_id", product.get("id").getAsInt());
        line.addProperty("sku_id", product.get("sku_id").getAsString());
        line.addProperty("sku_factory_id", product.get("sku_factory_id").getAsString());
        line.addProperty("name", product.get("name").getAsString());
        line.addProperty("disp_name", product.get("disp_name").getAsString());
        line.addProperty("prd_desc", product.get("prd_desc").getAsString());
        line.addProperty("imgs", product.get("imgs").getAsString());
        line.addProperty("base_unit", product.get("base_unit").getAsString());
        line.addProperty("quantity", qty);
        line.addProperty("price", CatalogueApi.price(product, "price"));
        line.addProperty("offer_price", CatalogueApi.price(product, "offer_price"));
        line.addProperty("best_price", CatalogueApi.unitPrice(product));
        line.addProperty("gst_rate", product.get("gst_rate").getAsDouble());
        line.addProperty("reward_points", product.get("reward_points").getAsInt());
        line.addProperty("earned_points", points);
        line.addProperty("in_stock", product.get("in_stock").getAsInt());
        line.addProperty("active", 1);
        line.addProperty("ord_line_active", 1);
        return line;
    }

    /** Stores a new order of the partner, under review: it has its invoice. */
    static JsonObject newOrder(Store store, JsonObject partner, String invoiceNo, String invoiceDate,
                               List<String> images, double amount, int points, JsonArray lines) {
        JsonObject order = new JsonObject();
        order.addProperty("id", store.nextId("partner_orders", "id"));
        order.addProperty("ptnr_id", partner.get("ptnr_id").getAsInt());
        order.addProperty("name", partner.get("name").getAsString());
        order.addProperty("status", STATUS_UNDER_REVIEW);
        order.addProperty("invoice_no", invoiceNo);
        order.addProperty("invoice_date", invoiceDate);
        JsonArray imgs = new JsonArray();
        images.forEach(imgs::add);
        order.add("invoice_imgs", imgs);
        order.addProperty("amount", amount);
        order.addProperty("earned_points", points);
        order.addProperty("ref_earned_points", 0);
        order.addProperty("active", 1);
        order.addProperty("date_created", now());
        order.addProperty("last_updated", now());
        order.add("lines", lines);
        store.array("partner_orders").add(order);
        return order;
    }

    static void comment(Store store, JsonObject order, String text) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.nextId("order_comments", "id"));
        comment.addProperty("ord_id", order.get("id").getAsInt());
        comment.addProperty("comments", text);
        comment.addProperty("comment", text);
        comment.addProperty("submitted_by", "client");
        comment.addProperty("submitted_by_name", store.object("client").get("name").getAsString());
        comment.addProperty("type", 1);
        comment.addProperty("active", 1);
        comment.addProperty("image", "");
        comment.addProperty("create_date", now());
        comment.addProperty("update_date", now());
        store.array("order_comments").add(comment);
    }

    private static String invoicePath(JsonObject order) {
        return Uploads.PATH + "invoices/order-" + order.get("id").getAsInt() + ".pdf";
    }

    /** Issues the order's invoice PDF (once it has an invoice number) and links it on the order. */
    static void issueInvoice(StubServer server, JsonObject order) {
        String invoiceNo = order.has("invoice_no") ? order.get("invoice_no").getAsString() : "";
        if (invoiceNo.isEmpty()) {
            order.addProperty("invoice_url", "");
            return;
        }
        List<String> text = new ArrayList<>();
        text.add(server.store().object("client").get("name").getAsString() + " - Tax invoice " + invoiceNo);
        text.add("Order #" + order.get("id").getAsInt() + " of " + order.get("name").getAsString()
                + ", invoice date " + order.get("invoice_date").getAsString());
        for (JsonElement element : order.getAsJsonArray("lines")) {
            JsonObject line = element.getAsJsonObject();
            text.add(CatalogueApi.number(line.get("quantity").getAsDouble()) + " x " + line.get("disp_name").getAsString()
                    + " @ Rs " + CatalogueApi.number(line.get("best_price").getAsDouble()));
        }
        text.add("Amount: Rs " + CatalogueApi.number(order.get("amount").getAsDouble()));
        Uploads.put(server.store(), invoicePath(order), pdf(text), "application/pdf");
        order.addProperty("invoice_url", "http://127.0.0.1:" + server.port() + invoicePath(order));
    }

    /** A one-page PDF showing the lines of text. */
    static byte[] pdf(List<String> lines) {
        StringBuilder content = new StringBuilder("BT /F1 12 Tf 50 780 Td 16 TL\n");
        for (String line : lines) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") Tj T*\n");
        }
        content.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.US, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** The order as the app reads it (OrderItem): status name and invoice link filled in. */
    private static JsonObject view(StubServer server, JsonObject order) {
        if (!order.has("invoice_url") || (!order.get("invoice_url").getAsString().isEmpty()
                && !server.store().object("uploaded_files").has(invoicePath(order)))) {
            issueInvoice(server, order);
        }
        JsonObject copy = order.deepCopy();
        copy.remove("lines");
        copy.remove("ptnr_id");
        copy.remove("invoice_imgs");
        copy.addProperty("status_name", statusName(server.store(), order.get("status").getAsInt()));
        return copy;
    }

    private static JsonObject ownOrder(StubServer.Call call, int id) throws StubServer.ApiError {
        int partnerId = call.requirePartner().get("ptnr_id").getAsInt();
        for (JsonElement element : call.store.array("partner_orders")) {
            JsonObject order = element.getAsJsonObject();
            if (order.get("id").getAsInt() == id && order.get("ptnr_id").getAsInt() == partnerId) {
                return order;
            }
        }
        throw new StubServer.ApiError("Order #" + id + " not found");
    }

    private static int orderId(StubServer.Call call) {
        return call.body.has("ord_id") ? call.body.get("ord_id").getAsInt() : 0;
    }

    /**
     * A page of the partner's orders, newest first: placed between start_date and end_date, of
     * status filter_by_status (0: any), and matching search_text (order number, invoice number or
     * a product's name).
     */
    private static JsonElement orders(StubServer server, StubServer.Call call) throws StubServer.ApiError {
        int partnerId = call.requirePartner().get("ptnr_id").getAsInt();
        String start = call.string("start_date");
        String end = call.string("end_date");
        int status = call.body.has("filter_by_status") ? call.body.get("filter_by_status").getAsInt() : 0;
        String search = call.string("search_text").toLowerCase(Locale.ROOT).replace("#", "");
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement element : call.store.array("partner_orders")) {
            JsonObject order = element.getAsJsonObject();
            String created = order.get("date_created").getAsString();
            if (order.get("ptnr_id").getAsInt() != partnerId
                    || (!start.isEmpty() && created.compareTo(start) < 0)
                    || (!end.isEmpty() && created.compareTo(end) > 0)
                    || (status != 0 && order.get("status").getAsInt() != status)) {
                continue;
            }
            StringBuilder text = new StringBuilder(order.get("id").getAsString() + " " + order.get("invoice_no").getAsString());
            for (JsonElement line : order.getAsJsonArray("lines")) {
                text.append(' ').append(line.getAsJsonObject().get("disp_name").getAsString());
            }
            if (text.toString().toLowerCase(Locale.ROOT).contains(search)) {
                found.add(order);
            }
        }
        found.sort((a, b) -> b.get("id").getAsInt() - a.get("id").getAsInt());
        int page = Math.max(1, call.body.has("page_no") ? call.body.get("page_no").getAsInt() : 1);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * PAGE_SIZE; i < Math.min(found.size(), page * PAGE_SIZE); i++) {
            data.add(view(server, found.get(i)));
        }
        JsonObject reply = new JsonObject();
        reply.add("orders", data);
        reply.addProperty("total_orders", found.size());
        return reply;
    }

    private static JsonElement orderDetail(StubServer server, StubServer.Call call) throws StubServer.ApiError {
        JsonObject order = ownOrder(call, orderId(call));
        JsonObject reply = new JsonObject();
        reply.add("order", view(server, order));
        reply.add("order_lines", order.getAsJsonArray("lines").deepCopy());
        return reply;
    }

    private static JsonElement comments(StubServer.Call call) throws StubServer.ApiError {
        JsonObject order = ownOrder(call, orderId(call));
        JsonArray reply = new JsonArray();
        for (JsonElement element : call.store.array("order_comments")) {
            if (element.getAsJsonObject().get("ord_id").getAsInt() == order.get("id").getAsInt()) {
                reply.add(element.deepCopy());
            }
        }
        return reply;
    }

    /**
     * The partner's invoice for an order that waits for one: the uploaded images are kept, the
     * invoice is issued (its number given, or the order's own) and the order goes under review.
     */
    private static JsonElement updateInvoice(StubServer server, StubServer.Call call) throws StubServer.ApiError {
        JsonObject order = ownOrder(call, orderId(call));
        if (order.get("status").getAsInt() != STATUS_INVOICE_REQUIRED) {
            throw new StubServer.ApiError("The invoice of order #" + order.get("id").getAsInt() + " has already been received");
        }
        JsonArray images = call.body.has("invoice_imgs") && call.body.get("invoice_imgs").isJsonArray()
                ? call.body.getAsJsonArray("invoice_imgs") : new JsonArray();
        if (images.size() == 0) {
            throw new StubServer.ApiError("Invoice upload is mandatory");
        }
        for (JsonElement image : images) {
            if (!Uploads.isStored(server.store(), image.getAsString())) {
                throw new StubServer.ApiError("Invoice image not found. Please upload it again");
            }
        }
        String invoiceNo = call.string("invoice_no");
        order.addProperty("invoice_no", invoiceNo.isEmpty() ? "INV-" + order.get("id").getAsInt() : invoiceNo);
        if (order.get("invoice_date").getAsString().isEmpty()) {
            order.addProperty("invoice_date", now());
        }
        order.add("invoice_imgs", images.deepCopy());
        order.addProperty("status", STATUS_UNDER_REVIEW);
        order.addProperty("last_updated", now());
        issueInvoice(server, order);
        comment(call.store, order, "Invoice received. Your order is under review.");
        return null;
    }
}
