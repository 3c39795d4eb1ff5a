// Stand-in for Firebase Performance's the installations API (library not available, known here only under its
// shrunk name): a plain value handed to the performance monitor.
package i9;

public class ProductRepository {
}
