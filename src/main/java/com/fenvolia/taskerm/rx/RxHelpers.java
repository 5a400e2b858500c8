package com.fenvolia.taskerm.rx;

import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.schedulers.Schedulers;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import net.ixletro.android.taskerm.AppLog;

public final class RxHelpers {

    /**
     * Runs the block on a background thread and returns at once; a failure is logged.
     */
    public static void runInBackground(Function0<Unit> block) {
        runInBackground((Runnable) block::invoke);
    }

    /**
     * A Single of the block's result, worked out on a background thread.
     */
    public static <T> Single<T> getSingleInBackground(Function0<? extends T> block) {
        return Single.<T>fromCallable(block::invoke).subscribeOn(Schedulers.io());
    }

    public static void runInBackground(Runnable block) {
        Completable.fromRunnable(block)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, e -> AppLog.error("RxHelpers", "background run", e));
    }
}
