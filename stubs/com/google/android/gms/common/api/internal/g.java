/* Stand-in for Play services' Status callback. */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.api.Status;

public interface g {
    abstract class a_2 implements g {
        public abstract void a(Status status);
    }
}
