package navigation;

import android.os.Bundle;

/**
 * One destination of a deep link and the arguments it is opened with.
 */
public final class NavEntry {
    public final int destinationId;
    public final Bundle arguments;

    public NavEntry(int destinationId, Bundle arguments) {
        this.destinationId = destinationId;
        this.arguments = arguments;
    }
}
