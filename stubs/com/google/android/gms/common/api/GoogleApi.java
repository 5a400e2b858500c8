/*
 * Stand-in for Play services' GoogleApi, the base of the API clients: the context, the API and
 * its options, and the client the API's builder makes, built once on first use.
 */
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Looper;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public class GoogleApi<O> {
    private final Context context;
    private final a_2<O> api;
    private final O options;
    private Object client;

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
        return new f_2(context);
    }

    protected synchronized Object client() {
        if (client == null)
            client = api.builder().a(context, Looper.getMainLooper(), com.google.android.gms.common.internal.d_2.a(context), options, null, null);
        return client;
    }
}
