// Stand-in for Play services' task implementation (its library cannot be used here): completed
// once, with a result or an exception.
package com.google.android.gms.tasks;

final class SettableTask extends Task {
    private boolean complete;
    private Object result;
    private Exception exception;

    public void setResult(Object value) {
        complete(value, null);
    }

    public void setException(Exception error) {
        complete(null, error);
    }

    private synchronized void complete(Object value, Exception error) {
        if (complete) {
            throw new IllegalStateException("Task is already complete");
        }
        complete = true;
        result = value;
        exception = error;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized Object getResult() {
        // A failure throws IllegalStateException here, not Play services'
        // RuntimeExecutionException, and an unfinished task returns null instead of throwing.
        if (exception != null) {
            throw new IllegalStateException(exception);
        }
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
