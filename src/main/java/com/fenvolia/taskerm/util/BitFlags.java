package com.fenvolia.taskerm.util;

public final class BitFlags {

    /**
     * True when every bit of flag is set in flags.
     */
    public static boolean isSet(int flags, int flag) {
        return (flags & flag) == flag;
    }
}
