// Stand-in for Firebase Performance's the app instance (library not available, known here only under its
// shrunk name): a plain value handed to the performance monitor.
package c8;

public class ConfigStore {
}
