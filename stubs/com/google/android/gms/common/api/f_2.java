/* Stand-in for Play services' API client handle (the stand-in services need nothing of it), with its connection callback types. */
package com.google.android.gms.common.api;

public class f_2 {
    // told when the connection is made or suspended
    public interface b_2 {
    }

    // told when the connection fails
    public interface c_2 {
    }
}
