package stub;

/**
 * The home dashboard, its menu and the app-wide calls: stats, banners, contact details, T&C, FCM token (issue: dashboard).
 */
final class DashboardApi {

    private DashboardApi() {
    }

    static void register(StubServer server) {
    }
}
