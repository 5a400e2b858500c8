/*
 * Thin static wrappers over android.util.Log, one for each level, each passing the caller's tag
 * and message through unchanged; the overloads that take a Throwable add its stack trace to the
 * entry.
 */
package net.ixletro.android.taskerm;

import android.util.Log;

/**
 * The app's log, written to android.util.Log under the tags the callers give.
 */
public class AppLog {

    /**
     * Writes at info level, exactly as info does.
     */
    public static void log(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void verbose(String tag, String msg) {
        Log.v(tag, msg);
    }

    public static void debug(String tag, String msg) {
        Log.d(tag, msg);
    }

    public static void debug(String tag, String msg, Throwable t) {
        Log.d(tag, msg, t);
    }

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }

    public static void error(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void error(String tag, String msg, Throwable t) {
        Log.e(tag, msg, t);
    }
}
