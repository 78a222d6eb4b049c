// Stand-in for Play services' task Continuation (its library cannot be used here).
package com.google.android.gms.tasks;

public interface Continuation {
    /**
     * This is not generic and declares no checked exception, unlike Play services' then, which
     * throws Exception.
     */
    Object then(Task task);
}
