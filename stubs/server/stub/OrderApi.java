package stub;

/**
 * Order history, order detail, comments, invoice upload and the invoice PDF (issue: orders).
 */
final class OrderApi {

    private OrderApi() {
    }

    static void register(StubServer server) {
    }
}
