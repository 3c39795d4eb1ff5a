package stub;

/**
 * Categories, products, filters, search, custom attributes, schemes, placing an order (issue: catalogue and cart).
 */
final class CatalogueApi {

    private CatalogueApi() {
    }

    static void register(StubServer server) {
    }
}
