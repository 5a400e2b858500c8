/* Stand-in for Play services' unregistering call, which runs only while its flag is up (at first it is). */
package com.google.android.gms.location;

import com.google.android.gms.common.api.internal.q;

abstract class r implements q {
    private boolean enabled = true;

    boolean a() {
        return enabled;
    }

    void a(boolean enabled) {
        this.enabled = enabled;
    }
}
