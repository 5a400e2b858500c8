/*
 * Static entry points that build a GoogleSignInClient from options, turn a sign-in result Intent
 * into a Task holding either the account or an exception, and read back the last signed-in
 * account.
 */
package com.google.android.gms.auth.api.signin;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.q;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.internal.ApiExceptionUtil;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class GoogleSignIn {

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, Preconditions.a(options));
    }

    public static GoogleSignInClient getClient(Activity activity, GoogleSignInOptions options) {
        return new GoogleSignInClient(activity, Preconditions.a(options));
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInResult result = com.google.android.gms.auth.api.signin.internal.i.a(data);
        // There are three outcomes. If no result is parsed, the task fails with the fixed
        // Status.c. If the status's e() is false or the account is missing, it fails with that
        // result's own status. Otherwise the task succeeds with the account.
        return result == null ? Tasks.forException(ApiExceptionUtil.fromStatus(Status.c)) : (!result.b().e() || result.a() == null ? Tasks.forException(ApiExceptionUtil.fromStatus(result.b())) : Tasks.forResult(result.a()));
    }

    public static GoogleSignInAccount getLastSignedInAccount(Context context) {
        return q.a(context).b();
    }
}
