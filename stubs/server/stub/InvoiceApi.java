// Part of the backend replacement (stubs/server): it stands in for the app's REST server.
package stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

/**
 * Partner invoice upload: config, list, create, edit, details, comments.
 * The upload form is the data file's "invoice_form" (stubs/data/invoices.json); uploaded invoices go
 * to "invoices", and the server's own notes on them (submitted, updated) to "invoice_comments".
 */
final class InvoiceApi {

    private static final int PAGE_SIZE = 10;

    private InvoiceApi() {
    }

    static void register(StubServer server) {
        server.route("v1/uploadInvoice/getInvoiceConfig", InvoiceApi::config);
        server.route("v1/uploadInvoice/getInvoiceList", InvoiceApi::list);
        server.route("v1/uploadInvoice/createInvoice_v1", call -> save(call, true));
        server.route("v1/uploadInvoice/editInvoice_v1", call -> save(call, false));
        server.route("v1/uploadInvoice/details/*", InvoiceApi::details);
        server.route("v1/uploadInvoice/getComments", InvoiceApi::comments);
    }

    /** A blank upload form: a new invoice, which may be saved as a draft. */
    private static JsonElement config(StubServer.Call call) {
        JsonObject formData = new JsonObject();
        formData.add("form", call.store.object("invoice_form").deepCopy());
        formData.addProperty("isEditable", true);
        JsonObject item = new JsonObject();
        item.addProperty("is_edit_form", false);
        item.addProperty("save_as_draft", false);
        item.add("form_data", formData);
        return item;
    }

    private static JsonObject byRefId(StubServer.Call call, String refId) throws StubServer.ApiError {
        int partnerId = call.requirePartner().get("ptnr_id").getAsInt();
        for (JsonElement element : call.store.array("invoices")) {
            JsonObject invoice = element.getAsJsonObject();
            if (invoice.get("invoice_ref_id").getAsString().equals(refId) && invoice.get("ptnr_id").getAsInt() == partnerId) {
                return invoice;
            }
        }
        throw new StubServer.ApiError("Invoice not found");
    }

    private static JsonObject byId(StubServer.Call call, String id) throws StubServer.ApiError {
        int partnerId = call.requirePartner().get("ptnr_id").getAsInt();
        for (JsonElement element : call.store.array("invoices")) {
            JsonObject invoice = element.getAsJsonObject();
            if (invoice.get("id").getAsString().equals(id) && invoice.get("ptnr_id").getAsInt() == partnerId) {
                return invoice;
            }
        }
        throw new StubServer.ApiError("Invoice not found");
    }

    /**
     * Creates an invoice, or edits a draft (or one the server left editable). A draft needs one
     * answer; a submitted invoice needs every required field.
     */
    private static JsonElement save(StubServer.Call call, boolean create) throws StubServer.ApiError {
        JsonObject partner = call.requirePartner();
        JsonObject form = FormApi.filledForm(call.body);
        boolean draft = call.string("isDraft").equals("1");
        if (draft) {
            if (!anyAnswer(form)) {
                throw new StubServer.ApiError("Please fill at least one field to continue");
            }
        } else {
            FormApi.checkRequired(form);
        }
        JsonObject invoice;
        if (create) {
            invoice = new JsonObject();
            int id = call.store.nextId("invoices", "id");
            invoice.addProperty("id", id);
            invoice.addProperty("invoice_ref_id", String.format("INV%05d", id));
            invoice.addProperty("ptnr_id", partner.get("ptnr_id").getAsInt());
            invoice.addProperty("create_date", FormApi.now());
            call.store.array("invoices").add(invoice);
        } else {
            invoice = byRefId(call, call.string("invoice_ref_id"));
            if (invoice.get("is_draft").getAsInt() == 0 && invoice.get("is_editable_flexiform").getAsInt() == 0) {
                throw new StubServer.ApiError("This invoice can no longer be edited");
            }
        }
        String status = draft ? "Draft" : "Submitted";
        invoice.addProperty("is_draft", draft ? 1 : 0);
        invoice.addProperty("is_editable_flexiform", 0);
        invoice.addProperty("status_name", status);
        invoice.add("color_hex", call.store.object("invoice_status_colors").get(status));
        invoice.addProperty("invoice_no", FormApi.answerOf(form, "invoice_no"));
        invoice.addProperty("invoice_date", FormApi.answerOf(form, "invoice_date"));
        invoice.addProperty("update_date", FormApi.now());
        invoice.add("extracted_data", FormApi.summary(form, "useAsPreview"));
        invoice.add("form", form.deepCopy());
        String note = draft ? "Invoice saved as draft" : create ? "Invoice submitted for verification" : "Invoice updated and submitted for verification";
        addComment(call.store, invoice.get("id").getAsInt(), note);
        return new JsonPrimitive(draft ? "Invoice saved as draft" : create ? "Invoice uploaded successfully" : "Invoice updated successfully");
    }

    private static boolean anyAnswer(JsonObject form) {
        for (JsonElement element : FormApi.fields(form)) {
            JsonObject field = element.getAsJsonObject();
            JsonElement entries = field.get("userInputForms");
            if (!FormApi.answer(field).isEmpty() || (entries != null && entries.isJsonArray() && entries.getAsJsonArray().size() > 0)) {
                return true;
            }
        }
        return false;
    }

    /** A note of the server on the invoice (is_system 1). */
    private static void addComment(Store store, int invoiceId, String text) {
        JsonObject comment = new JsonObject();
        comment.addProperty("id", store.nextId("invoice_comments", "id"));
        comment.addProperty("ptnr_invoice_id", invoiceId);
        comment.addProperty("active", 1);
        comment.addProperty("is_system", 1);
        comment.addProperty("type", 1);
        comment.addProperty("comments", text);
        comment.addProperty("submitted_by", "System");
        comment.addProperty("submitted_by_name", "System");
        comment.addProperty("submitted_by_id", 0);
        comment.addProperty("image", "");
        comment.addProperty("create_date", FormApi.now());
        comment.addProperty("update_date", FormApi.now());
        store.array("invoice_comments").add(comment);
    }

    /** The partner's invoices created between start_date and end_date, newest first, ten a page. */
    private static JsonElement list(StubServer.Call call) throws StubServer.ApiError {
        int partnerId = call.requirePartner().get("ptnr_id").getAsInt();
        String start = call.string("start_date");
        String end = call.string("end_date");
        JsonArray matching = new JsonArray();
        JsonArray invoices = call.store.array("invoices");
        for (int i = invoices.size() - 1; i >= 0; i--) {
            JsonObject invoice = invoices.get(i).getAsJsonObject();
            String created = invoice.get("create_date").getAsString();
            if (invoice.get("ptnr_id").getAsInt() == partnerId
                    && (start.isEmpty() || created.compareTo(start) >= 0)
                    && (end.isEmpty() || created.compareTo(end) <= 0)) {
                JsonObject row = new JsonObject();
                for (String key : new String[]{"id", "invoice_ref_id", "status_name", "color_hex", "create_date",
                        "update_date", "is_draft", "extracted_data"}) {
                    row.add(key, invoice.get(key));
                }
                row.addProperty("ptnr_name", call.partner.get("name").getAsString());
                matching.add(row);
            }
        }
        return page(matching, call);
    }

    /** The body's page (page_no) of the rows, "limit" rows a page (ten when it sends none). */
    static JsonObject page(JsonArray rows, StubServer.Call call) {
        String pageNo = call.string("page_no");
        String limit = call.string("limit");
        int page = pageNo.isEmpty() ? 1 : Math.max(1, Integer.parseInt(pageNo));
        int size = limit.isEmpty() || Integer.parseInt(limit) <= 0 ? PAGE_SIZE : Integer.parseInt(limit);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(rows.size(), page * size); i++) {
            data.add(rows.get(i));
        }
        JsonObject reply = new JsonObject();
        reply.add("data", data);
        reply.addProperty("total", rows.size());
        return reply;
    }

    private static JsonElement details(StubServer.Call call) throws StubServer.ApiError {
        JsonObject invoice = byId(call, call.pathTail);
        JsonObject partner = call.partner;
        JsonObject detail = new JsonObject();
        for (String key : new String[]{"invoice_ref_id", "invoice_no", "invoice_date", "create_date", "update_date",
                "color_hex", "is_draft", "is_editable_flexiform", "extracted_data", "ptnr_id"}) {
            detail.add(key, invoice.get(key));
        }
        detail.add("status", invoice.get("status_name"));
        detail.addProperty("disbursement_status", invoice.get("is_draft").getAsInt() == 1 ? "" : "Pending");
        detail.addProperty("reward_disbursed", 0);
        detail.addProperty("ptnr_name", partner.get("name").getAsString());
        detail.addProperty("ptnr_mobile", partner.get("mobile").getAsString());
        detail.addProperty("ptnr_type", partner.has("ptnr_type") ? partner.get("ptnr_type").getAsString() : "");
        detail.add("coupon_code", new JsonArray());
        JsonObject formData = new JsonObject();
        formData.add("form", invoice.get("form").deepCopy());
        formData.addProperty("isEditable", invoice.get("is_draft").getAsInt() == 1 || invoice.get("is_editable_flexiform").getAsInt() == 1);
        detail.add("form_data", formData);
        return detail;
    }

    /** The comments on the body's invoice "id", oldest first. */
    private static JsonElement comments(StubServer.Call call) throws StubServer.ApiError {
        JsonObject invoice = byId(call, call.string("id"));
        JsonArray rows = new JsonArray();
        for (JsonElement element : call.store.array("invoice_comments")) {
            if (element.getAsJsonObject().get("ptnr_invoice_id").getAsInt() == invoice.get("id").getAsInt()) {
                rows.add(element.deepCopy());
            }
        }
        return page(rows, call);
    }
}
