/*
 * Iterates the direct children of a navigation graph by forwarding hasNext and next to the graph's
 * own iterator; nested graphs come back as single destinations and are not descended into.
 */
package navigation;

import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import java.util.Iterator;

/**
 * The direct children of a navigation graph.
 */
public final class NavGraphIterator implements Iterator<NavDestination> {
    private final Iterator<NavDestination> children;

    public NavGraphIterator(NavGraph graph) {
        this.children = graph.iterator();
    }

    @Override
    public boolean hasNext() {
        return children.hasNext();
    }

    @Override
    public NavDestination next() {
        return children.next();
    }
}
