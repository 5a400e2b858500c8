package com.fenvolia.taskerm.util;

import kotlin.jvm.functions.Function0;
import net.ixletro.android.taskerm.AppLog;

public final class Util {

    /**
     * The block's result, or null when it throws, as when the user cancels a dialog it waits for.
     */
    public static <T> T runOrNull(Function0<T> block) {
        try {
            return block.invoke();
        } catch (RuntimeException e) {
            AppLog.info("Util", "no result: " + e);
            return null;
        }
    }
}
