package k8;

/** A component factory: makes the instance from the container. */
public interface e_2 {
    Object a(q_2 container);
}
