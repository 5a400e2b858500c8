/* Stand-in for Play services' PendingResultUtil: a pending result as a Task. */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class PendingResultUtil {

    public interface ResultConverter<R extends Result, T> {
        T convert(R result);
    }

    /**
     * Succeeds with the converted result when its status is a success, else fails with it.
     */
    public static <R extends Result, T> Task<T> toTask(PendingResult<R> pending, ResultConverter<R, T> converter) {
        R result = pending.await();
        Status status = result.b();
        return status.e() ? Tasks.forResult(converter.convert(result)) : Tasks.forException(ApiExceptionUtil.fromStatus(status));
    }

    public static <R extends Result> Task<Void> toVoidTask(PendingResult<R> pending) {
        return toTask(pending, result -> null);
    }
}
