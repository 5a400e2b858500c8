/* Stand-in for Play services' listener holder: a listener, the Looper it is told on, and its key. */
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public final class j<L> {
    private final L listener;
    private final a_2<L> key;
    private final Handler handler;

    j(L listener, Looper looper, String tag) {
        this.listener = listener;
        this.handler = new Handler(looper);
        this.key = new a_2<>(listener, tag);
    }

    // the key
    public a_2<L> b() {
        return key;
    }

    /**
     * Tells the listener on its Looper.
     */
    public void post(Consumer<L> notifier) {
        handler.post(() -> notifier.accept(listener));
    }

    // a listener's key: the same listener with the same tag
    public static final class a_2<L> {
        private final L listener;
        private final String tag;

        a_2(L listener, String tag) {
            this.listener = listener;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof a_2 && ((a_2<?>) o).listener == listener && ((a_2<?>) o).tag.equals(tag);
        }

        @Override
        public int hashCode() {
            return System.identityHashCode(listener) * 31 + tag.hashCode();
        }
    }
}
