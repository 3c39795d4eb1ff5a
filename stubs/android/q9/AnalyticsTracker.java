// Stand-in for Firebase Performance's the config resolver (library not available, known here only under its
// shrunk name): a plain value handed to the performance monitor.
package q9;

public class AnalyticsTracker {
}
