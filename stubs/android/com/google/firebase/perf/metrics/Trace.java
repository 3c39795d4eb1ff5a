// Stand-in for Firebase Performance Monitoring's custom trace (see FirebasePerformance beside it):
// it measures the time between start and stop and reports it nowhere.
package com.google.firebase.perf.metrics;

public final class Trace {

    private final String name;
    private long startNanos;
    private long durationNanos = -1;

    public Trace(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void start() {
        startNanos = System.nanoTime();
    }

    public void stop() {
        durationNanos = System.nanoTime() - startNanos;
    }
}
