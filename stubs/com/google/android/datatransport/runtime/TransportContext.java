// Stand-in for the event transport's TransportContext (its library cannot be used here): where a
// batch of events goes.
package com.google.android.datatransport.runtime;

public final class TransportContext {
    public final String backendName;

    public TransportContext(String backendName) {
        this.backendName = backendName;
    }
}
