package com.fenvolia.taskerm.rx;

import io.reactivex.Completable;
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

    public static void runInBackground(Runnable block) {
        Completable.fromRunnable(block)
                .subscribeOn(Schedulers.io())
                .subscribe(() -> { }, e -> AppLog.error("RxHelpers", "background run", e));
    }
}
