/*
 * Stand-in for Play services' GoogleApi, the base of the API clients: the context, the API and
 * its options. The client the API's builder makes and the listener registrations belong to the
 * process, as the service does: one client per API and application, built on first use.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import android.os.RemoteException;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;
import com.google.android.gms.common.api.internal.j;
import com.google.android.gms.common.api.internal.p;
import com.google.android.gms.common.api.internal.q;
import com.google.android.gms.common.api.internal.v;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GoogleApi<O> {
    private final Context context;
    private final a_2<O> api;
    private final O options;
    private static final Map<List<Object>, Object> clients = new HashMap<>();
    private static final Map<Object, p> registrations = new HashMap<>();

    public GoogleApi(Context context, a_2<O> api, O options, ApiExceptionMapper mapper) {
        this.context = context;
        this.api = api;
        this.options = options;
    }

    protected Context i() {
        return context;
    }

    protected O d() {
        return options;
    }

    // the handle of this API's connection
    protected f_2 g() {
        return new f_2();
    }

    /**
     * Runs the call against the client; its task fails with what the call throws.
     */
    @SuppressWarnings("unchecked")
    public <T> com.google.android.gms.c.e_2<T> a(v<?, ?> call) {
        com.google.android.gms.c.f_2 source = new com.google.android.gms.c.f_2<>();
        run(call.call(), source);
        return source.c();
    }

    public <T> com.google.android.gms.c.e_2<T> b(v<?, ?> call) {
        return a(call);
    }

    /**
     * Registers a listener, remembered under its holder's key until it is unregistered.
     */
    public com.google.android.gms.c.e_2<Void> a(p registration) {
        com.google.android.gms.c.f_2<Void> source = new com.google.android.gms.c.f_2<>();
        registrations.put(registration.holder().b(), registration);
        run(registration.register(), source);
        return source.c();
    }

    /**
     * Unregisters the listener of this key; false for a key that is not registered.
     */
    public com.google.android.gms.c.e_2<Boolean> a(j.a_2<?> key) {
        com.google.android.gms.c.f_2<Boolean> source = new com.google.android.gms.c.f_2<>();
        p registration = registrations.remove(key);
        if (registration == null)
            source.a(false);
        else
            run(registration.unregister(), source);
        return source.c();
    }

    @SuppressWarnings("unchecked")
    private void run(q call, com.google.android.gms.c.f_2 source) {
        try {
            call.a(client(), source);
        } catch (RemoteException | RuntimeException e) {
            source.b(e);
        }
    }

    // the tag of this client's calls: its API's name
    protected String j() {
        return api.toString();
    }

    protected Object client() {
        Context app = context.getApplicationContext();
        synchronized (clients) {
            return clients.computeIfAbsent(Arrays.asList(api, app), key ->
                    api.builder().a(app, Looper.getMainLooper(), com.google.android.gms.common.internal.d_2.a(app), options, null, null));
        }
    }
}
