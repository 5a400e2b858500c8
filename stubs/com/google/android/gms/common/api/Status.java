/* Stand-in for Play services' Status: a status code, 0 for success, and its message. */
package com.google.android.gms.common.api;

public class Status implements Result {
    // there was no result
    public static final Status c = new Status(8, "no result");

    private final int code;
    private final String message;

    public Status(int code, String message) {
        this.code = code;
        this.message = message;
    }

    // success
    public boolean e() {
        return code == 0;
    }

    public int f() {
        return code;
    }

    @Override
    public Status b() {
        return this;
    }

    @Override
    public String toString() {
        return code + ": " + message;
    }
}
