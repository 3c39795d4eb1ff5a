package stub;

/**
 * Coupon verification and redemption, redemption history, payment accounts and UPI (issue: coupons).
 */
final class CouponApi {

    private CouponApi() {
    }

    static void register(StubServer server) {
    }
}
