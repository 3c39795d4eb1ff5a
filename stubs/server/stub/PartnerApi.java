package stub;

/**
 * The partner's own endpoints (v2/partner/*): dashboard, payments, coupons, orders and the rest.
 * Each area adds its routes here.
 */
final class PartnerApi {

    private PartnerApi() {
    }

    static void register(StubServer server) {
    }
}
