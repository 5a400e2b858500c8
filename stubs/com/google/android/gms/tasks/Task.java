/* Stand-in for Play services' Task: the outcome of a call, a result or an exception. */
package com.google.android.gms.tasks;

public abstract class Task<T> {
    public abstract boolean isSuccessful();

    /**
     * The result of a successful task; a failed one throws its exception, wrapped.
     */
    public abstract T getResult();

    public abstract Exception getException();
}
