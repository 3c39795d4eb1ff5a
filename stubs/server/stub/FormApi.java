package stub;

/**
 * Flexi form types, forms, submissions and uploads (issue: flexi forms).
 */
final class FormApi {

    private FormApi() {
    }

    static void register(StubServer server) {
    }
}
