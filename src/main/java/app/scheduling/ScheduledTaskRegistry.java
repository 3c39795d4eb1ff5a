package app.scheduling;

import java.util.HashMap;
import java.util.Map;

/**
 * The scheduled tasks still pending, by key; a task's entry is dropped when it completes. Guard
 * changes with the map's own monitor.
 */
public final class ScheduledTaskRegistry {
    public final Map tasks = new HashMap();
}
