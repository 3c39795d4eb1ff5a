package stub;

/**
 * Partner referrals: config, types, list, create, edit, by id, comments (issue: invoices and referrals).
 */
final class ReferralApi {

    private ReferralApi() {
    }

    static void register(StubServer server) {
    }
}
