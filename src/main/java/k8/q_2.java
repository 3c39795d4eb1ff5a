package k8;

/** A component container: the instance registered for a class. */
public interface q_2 {
    Object a(Class<?> type);
}
