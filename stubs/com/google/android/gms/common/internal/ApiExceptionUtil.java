/* Stand-in for Play services' ApiExceptionUtil: the exception for a failed Status. */
package com.google.android.gms.common.internal;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.b_2;

public final class ApiExceptionUtil {
    public static Exception fromStatus(Status status) {
        return new b_2(status);
    }
}
