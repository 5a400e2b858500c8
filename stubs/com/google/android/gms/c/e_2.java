/* Stand-in for Play services' task implementation: a Task completed once by its f_2. */
package com.google.android.gms.c;

import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.List;

public class e_2<T> extends Task<T> {
    private final List<Runnable> listeners = new ArrayList<>();
    private boolean complete;
    private T result;
    private Exception exception;

    void complete(T result, Exception exception) {
        synchronized (this) {
            if (complete)
                return;
            this.complete = true;
            this.result = result;
            this.exception = exception;
        }
        for (Runnable listener : listeners)
            listener.run();
    }

    /**
     * Runs the listener once the task is complete: now, if it is.
     */
    public void whenComplete(Runnable listener) {
        synchronized (this) {
            if (!complete) {
                listeners.add(listener);
                return;
            }
        }
        listener.run();
    }

    @Override
    public synchronized boolean isSuccessful() {
        return complete && exception == null;
    }

    @Override
    public synchronized T getResult() {
        // Unlike Play services' Task, an unfinished task gives null here instead of throwing
        // IllegalStateException, and a failure throws IllegalStateException, not
        // RuntimeExecutionException.
        if (exception != null)
            throw new IllegalStateException(exception);
        return result;
    }

    @Override
    public synchronized Exception getException() {
        return exception;
    }
}
