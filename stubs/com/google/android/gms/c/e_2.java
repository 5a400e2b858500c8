/* Stand-in for Play services' task implementation: a Task completed once by its f_2. */
package com.google.android.gms.c;

import com.google.android.gms.tasks.Task;

public class e_2<T> extends Task<T> {
    private boolean complete;
    private T result;
    private Exception exception;

    synchronized boolean complete(T result, Exception exception) {
        if (complete)
            return false;
        this.complete = true;
        this.result = result;
        this.exception = exception;
        return true;
    }

    @Override
    public synchronized boolean isComplete() {
        return complete;
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized T getResult() {
        if (exception != null)
            throw new IllegalStateException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
