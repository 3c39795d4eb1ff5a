// Stand-in for Firebase Performance's a component provider (library not available, known here only under its
// shrunk name): a plain value handed to the performance monitor.
package h9;

public class UserRepository {
}
