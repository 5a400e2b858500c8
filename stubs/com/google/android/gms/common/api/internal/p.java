/* Stand-in for Play services' listener registration: how a listener is registered and unregistered. */
package com.google.android.gms.common.api.internal;

public final class p {
    private final q register;
    private final q unregister;
    private final j holder;

    public q register() {
        return register;
    }

    public q unregister() {
        return unregister;
    }

    public j holder() {
        return holder;
    }

    private p(q register, q unregister, j holder) {
        this.register = register;
        this.unregister = unregister;
        this.holder = holder;
    }

    public static Builder a() {
        return new Builder();
    }

    public static final class Builder {
        private q register;
        private q unregister;
        private j holder;

        public Builder a(q<?, ?> register) {
            this.register = register;
            return this;
        }

        public Builder b(q<?, ?> unregister) {
            this.unregister = unregister;
            return this;
        }

        public Builder a(j holder) {
            this.holder = holder;
            return this;
        }

        // the method id
        public Builder a(int methodId) {
            // The method id is ignored here.
            return this;
        }

        public p a() {
            // Nothing is checked here, whereas Play services' builder rejects a missing register,
            // unregister or holder.
            return new p(register, unregister, holder);
        }
    }
}
