// Stand-in for Play services' TaskCompletionSource (its library cannot be used here).
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    private final SettableTask task = new SettableTask();

    public Task getTask() {
        return task;
    }

    public void setResult(Object result) {
        task.setResult(result);
    }

    public void setException(Exception exception) {
        task.setException(exception);
    }
}
