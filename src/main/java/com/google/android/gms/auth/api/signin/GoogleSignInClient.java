/*
 * Signs users in through whichever path the device supports. getState picks once, for all
 * instances, between Play services, a fallback Dynamite module or neither, and each public call
 * routes on that choice. getSignInIntent picks an intent builder by state. silentSignIn and
 * revokeAccess pass a flag for the fallback case and adapt the pending result to a Task.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.Auth;
import com.google.android.gms.common.api.GoogleApi;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.internal.PendingResultUtil;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.tasks.Task;

public class GoogleSignInClient extends GoogleApi<GoogleSignInOptions> {
    /**
     * Static, so the first client to call getState decides the state for every later client,
     * whatever Context it was built with.
     */
    private static int currentState = SignInState.UNSET;
    private static final SignInResultConverter RESULT_CONVERTER = new SignInResultConverter();

    GoogleSignInClient(Context context, GoogleSignInOptions options) {
        super(context, Auth.e, options, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
    }

    GoogleSignInClient(Activity activity, GoogleSignInOptions options) {
        super(activity, Auth.e, options, new com.google.android.gms.common.api.internal.ApiExceptionMapper());
    }

    // Decides once whether sign-in goes through Play services, the fallback module, or neither.
    private final synchronized int getState() {
        // Computed only while UNSET. A result of 0 gives PLAY_SERVICES. Otherwise a non-null
        // availability.a result gives UNAVAILABLE, and failing that, a nonzero Dynamite check for
        // the fallback module gives FALLBACK.
        if(currentState == SignInState.UNSET) {
            Context      ctx = i();
            com.google.android.gms.common.c_2 availability = com.google.android.gms.common.c_2.a();
            int          result    = availability.b(ctx, 12451000);
            switch(result) {
                case (0): {
                    currentState = SignInState.PLAY_SERVICES;
                    break;
                }
                default: {
                    if(null != availability.a(ctx, result, null))
                        currentState = SignInState.UNAVAILABLE;
                    else {
                        if(DynamiteModule.a(ctx, "com.google.android.gms.auth.api.fallback") != 0)
                            currentState = SignInState.FALLBACK;
                        else
                            currentState = SignInState.UNAVAILABLE;
                    }
                    break;
                }
            }
        }
        return currentState;
    }

    public Intent getSignInIntent() {
        // getState() - 1 turns the 1-based state into an index into the i.a array, and the value
        // found there picks the intent builder.
        switch(i.a[getState() - 1]) {
            case (1): {
                return com.google.android.gms.auth.api.signin.internal.i.b(i(), d());
            }
            case (2): {
                return com.google.android.gms.auth.api.signin.internal.i.a(i(), d());
            }
            default: {
                return com.google.android.gms.auth.api.signin.internal.i.c(i(), d());
            }
        }
    }

    public Task<GoogleSignInAccount> silentSignIn() {
        // Adapts the pending result to a Task whose value RESULT_CONVERTER extracts from the
        // GoogleSignInResult.
        return PendingResultUtil.toTask(com.google.android.gms.auth.api.signin.internal.i.a(g(), i(), d(), getState() == SignInState.FALLBACK), RESULT_CONVERTER);
    }

    public Task<Void> revokeAccess() {
        return PendingResultUtil.toVoidTask(com.google.android.gms.auth.api.signin.internal.i.a(g(), i(), getState() == SignInState.FALLBACK));
    }

    static final class SignInState {
        public static final int UNSET        = 1;
        public static final int UNAVAILABLE  = 2;
        public static final int FALLBACK     = 3;
        public static final int PLAY_SERVICES= 4;

        private static final int[] ALL_STATES = new int[] {
                UNSET,
                UNAVAILABLE,
                FALLBACK,
                PLAY_SERVICES};

        public static int[] getAll() {
            // Returns a copy so callers cannot change the shared array.
            return ALL_STATES.clone();
        }
    }


    private static final class SignInResultConverter implements PendingResultUtil.ResultConverter {

        @Override
        public final Object convert(Result result) {
            // Casts to GoogleSignInResult, so any other Result type throws ClassCastException.
            return ((GoogleSignInResult) result).a();
        }
    }

}
