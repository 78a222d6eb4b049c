// Stand-in for Play services' TaskCompletionSource (its library cannot be used here): b sets the
// task's result, a its exception.
package com.google.android.gms.tasks;

public class TaskCompletionSource {
    private final e3.t task = new e3.t();

    public Task getTask() {
        return task;
    }

    public void b(Object result) {
        task.setResult(result);
    }

    public void a(Exception exception) {
        task.setException(exception);
    }
}
