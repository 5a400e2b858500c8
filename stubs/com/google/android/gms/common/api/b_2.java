/* Stand-in for Play services' API exception: a failure with its Status. */
package com.google.android.gms.common.api;

public class b_2 extends Exception {
    private final Status status;

    public b_2(Status status) {
        super(status.toString());
        this.status = status;
    }

    public Status getStatus() {
        return status;
    }
}
