/*
 * Holds one component registration in fields set once by the constructor, which stores the given
 * sets without checks or copies, so they stay shared with the caller.
 */
package components;

import java.util.Set;

/** A component registration: name, the interfaces it provides, its dependencies and its factory. */
public final class ComponentSpec {
    public final String name;
    public final Set interfaces;
    public final Set dependencies;
    /**
     * Both plain ints; their meaning comes from the code that reads them.
     */
    public final int instantiation;
    public final int type;
    public final Object factory;
    public final Set events;

    public ComponentSpec(String name, Set interfaces, Set dependencies, int instantiation, int type, Object factory, Set events) {
        this.name = name;
        this.interfaces = interfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.events = events;
    }
}
