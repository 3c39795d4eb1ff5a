package collections;

import java.util.ArrayDeque;

/**
 * A first-in first-out queue of nodes for a breadth-first walk.
 */
public final class NodeQueue {
    private final ArrayDeque<Object> nodes = new ArrayDeque<>();

    public void addLast(Object node) {
        nodes.addLast(node);
    }

    public Object removeFirst() {
        return nodes.removeFirst();
    }

    public boolean isEmpty() {
        return nodes.isEmpty();
    }
}
