/* Stand-in for Play services' GoogleApi under another name, with its settings type. */
package com.google.android.gms.common.api;

import android.content.Context;

import com.google.android.gms.common.api.internal.ApiExceptionMapper;

public class e_2<O> extends GoogleApi<O> {

    public e_2(Context context, com.google.android.gms.common.api.a_2<O> api, O options, a_2 settings) {
        super(context, api, options, new ApiExceptionMapper());
    }

    public e_2(Context context, com.google.android.gms.common.api.a_2<O> api, O options, ApiExceptionMapper mapper) {
        super(context, api, options, mapper);
    }

    // the client's settings: only the defaults here
    public static final class a_2 {
        public static final a_2 a = new a_2();
    }
}
