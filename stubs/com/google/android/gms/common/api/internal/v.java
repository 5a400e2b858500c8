/* Stand-in for Play services' task call: a remote call, the features it needs and its method id. */
package com.google.android.gms.common.api.internal;

import com.google.android.gms.common.Feature;

public final class v<A, R> {
    private final q<A, com.google.android.gms.c.f_2<R>> call;

    public q<A, com.google.android.gms.c.f_2<R>> call() {
        return call;
    }

    private v(q<A, com.google.android.gms.c.f_2<R>> call) {
        this.call = call;
    }

    public static <A extends com.google.android.gms.internal.location.p, R> Builder<A, R> d() {
        return new Builder<>();
    }

    public static final class Builder<A, R> {
        private q<A, com.google.android.gms.c.f_2<R>> call;

        public Builder<A, R> a(q<A, com.google.android.gms.c.f_2<R>> call) {
            this.call = call;
            return this;
        }

        // the features the call needs
        public Builder<A, R> a(Feature[] features) {
            return this;
        }

        // the method id
        public Builder<A, R> a(int methodId) {
            return this;
        }

        public v<A, R> a() {
            return new v<>(call);
        }
    }
}
