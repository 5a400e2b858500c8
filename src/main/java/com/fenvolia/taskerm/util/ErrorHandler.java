package com.fenvolia.taskerm.util;

import android.content.Context;

import net.ixletro.android.taskerm.AppLog;

public final class ErrorHandler {

    /**
     * Logs the error with what was being done when it happened.
     */
    public static void handle(Throwable e, Context context, String doing) {
        AppLog.error("ErrorHandler", doing, e);
    }
}
