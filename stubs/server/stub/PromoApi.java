package stub;

/**
 * Promotions and the pages the app opens (issue: promotions).
 */
final class PromoApi {

    private PromoApi() {
    }

    static void register(StubServer server) {
    }
}
