package stub;

/**
 * Profile update, profile image upload, KYC forms, history and logs (issue: profile and KYC).
 */
final class ProfileApi {

    private ProfileApi() {
    }

    static void register(StubServer server) {
    }
}
