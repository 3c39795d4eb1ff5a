/*
 * Routes measurement events to a message listener, with the behaviour fixed by the kind given at
 * construction. Kind 0 treats the target as an ExtractedDataRowBinding and sends message 2 with a
 * single "events" string. Any other kind treats the target as a ViewModelProviderFactory and sends
 * message 3 carrying the event name, its timestamp and its params bundle.
 */
package app.analytics;

import android.os.Bundle;

import com.bumptech.glide.e_2;

import app.compat.ViewModelProviderFactory;

import java.util.HashSet;
import java.util.Set;

import listener.MessageListener;

import measurement.EventNames;
import measurement.OnEventListener;

import rows.ExtractedDataRowBinding;

public final class AnalyticsEventListener implements OnEventListener {

    /**
     * The constructor does not check this value, so anything other than 0 takes the default branch
     * in onEvent.
     */
    public final int kind;
    /**
     * Cast in onEvent to the type its kind expects; a target of another type throws
     * ClassCastException on the first event.
     */
    public final Object target;

    public AnalyticsEventListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onEvent(long timestamp, Bundle params, String origin, String name) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Reports only the event names the binding is registered for
                ExtractedDataRowBinding binding = (ExtractedDataRowBinding) target;
                if (((Set) binding.eventNames).contains(name)) {
                    Bundle eventBundle = new Bundle();
                    HashSet filter = AnalyticsConstants.excludedEvents;
                    // The name is looked up against the paired EventNames tables, and when the
                    // call returns null the raw event name is sent instead.
                    String mapped = e_2.h0(name, EventNames.sourceNames, EventNames.targetNames);
                    eventBundle.putString("events", mapped != null ? mapped : name);
                    ((MessageListener) binding.listener).onMessage(2, eventBundle);
                }
                return;
            default:
                // Forwards every event with an origin that is not excluded
                if (origin != null && !AnalyticsConstants.excludedEvents.contains(name)) {
                    Bundle eventBundle = new Bundle();
                    eventBundle.putString("name", name);
                    eventBundle.putLong("timestampInMillis", timestamp);
                    eventBundle.putBundle("params", params);
                    ((MessageListener) ((ViewModelProviderFactory) target).listener).onMessage(3, eventBundle);
                }
        }
    }
}
