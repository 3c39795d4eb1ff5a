package stub;

/**
 * Reward catalogue, reward orders, wallet transactions and balance redemption (issue: rewards).
 */
final class RewardApi {

    private RewardApi() {
    }

    static void register(StubServer server) {
    }
}
