/*
 * Stand-in for Play services' sign-in helper: the intents that open the sign-in stand-in
 * (SignInActivity), the reading of its result, and silent sign-in and revoking against the
 * account store q.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.auth.api.signin.GoogleSignInResult;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.f_2;

public final class i {
    // sign-in is required: no account, or an expired one
    private static final Status SIGN_IN_REQUIRED = new Status(4, "sign-in required");

    // the sign-in screen, for when sign-in is unavailable: it fails at once
    public static Intent b(Context context, GoogleSignInOptions options) {
        return c(context, options).putExtra(SignInActivity.EXTRA_UNAVAILABLE, true);
    }

    // the sign-in screen, through the fallback module
    public static Intent a(Context context, GoogleSignInOptions options) {
        return c(context, options);
    }

    // the sign-in screen
    public static Intent c(Context context, GoogleSignInOptions options) {
        return new Intent(context, SignInActivity.class).putStringArrayListExtra(SignInActivity.EXTRA_SCOPES, options.getScopeNames());
    }

    /**
     * The result the sign-in screen returned, or null when there is none.
     */
    public static GoogleSignInResult a(Intent data) {
        if (data == null || !data.hasExtra(SignInActivity.EXTRA_STATUS))
            return null;
        GoogleSignInAccount account = null;
        try {
            account = GoogleSignInAccount.fromJson(data.getStringExtra(SignInActivity.EXTRA_ACCOUNT));
        } catch (Exception e) {
            // no account
        }
        return new GoogleSignInResult(account, new Status(data.getIntExtra(SignInActivity.EXTRA_STATUS, 8), null));
    }

    /**
     * The stored account when it has not expired.
     */
    public static PendingResult<GoogleSignInResult> a(f_2 client, Context context, GoogleSignInOptions options, boolean fallback) {
        GoogleSignInAccount account = q.a(context).b();
        return new PendingResult<>(account != null && !account.isExpired()
                ? new GoogleSignInResult(account, new Status(0, null))
                : new GoogleSignInResult(null, SIGN_IN_REQUIRED));
    }

    /**
     * Forgets the stored account.
     */
    public static PendingResult<Status> a(f_2 client, Context context, boolean fallback) {
        q.a(context).clear();
        return new PendingResult<>(new Status(0, null));
    }
}
