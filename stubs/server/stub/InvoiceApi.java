package stub;

/**
 * Partner invoice upload: config, list, create, edit, details, comments (issue: invoices and referrals).
 */
final class InvoiceApi {

    private InvoiceApi() {
    }

    static void register(StubServer server) {
    }
}
