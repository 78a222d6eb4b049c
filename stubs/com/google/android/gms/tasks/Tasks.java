// Stand-in for Play services' Tasks (its library cannot be used here).
package com.google.android.gms.tasks;

public final class Tasks {
    private Tasks() {
    }

    public static Task forResult(Object result) {
        SettableTask task = new SettableTask();
        task.setResult(result);
        return task;
    }
}
