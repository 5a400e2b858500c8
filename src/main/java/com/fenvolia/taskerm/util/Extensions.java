/*
 * Checks a string, treating null and the empty string alike as absent.
 */
package com.fenvolia.taskerm.util;

public final class Extensions {

    public static boolean isNotNullOrEmpty(String s) {
        return s != null && !s.isEmpty();
    }
}
