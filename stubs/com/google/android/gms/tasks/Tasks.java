// Stand-in for Play services' Tasks (its library cannot be used here).
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static Task forResult(Object result) {
        e3.t task = new e3.t();
        task.setResult(result);
        return task;
    }
}
