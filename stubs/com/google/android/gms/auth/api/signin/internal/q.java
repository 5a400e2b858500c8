/* Stand-in for Play services' store of the signed-in account: its toJson() text in SharedPreferences. */
package com.google.android.gms.auth.api.signin.internal;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

public final class q {
    private final SharedPreferences prefs;

    private q(Context context) {
        prefs = context.getSharedPreferences("google_sign_in", Context.MODE_PRIVATE);
    }

    public static q a(Context context) {
        return new q(context.getApplicationContext());
    }

    // the stored account; null when there is none or its text does not read
    public GoogleSignInAccount b() {
        try {
            return GoogleSignInAccount.fromJson(prefs.getString("account", null));
        } catch (Exception e) {
            return null;
        }
    }

    void save(GoogleSignInAccount account) {
        prefs.edit().putString("account", account.toJson()).apply();
    }

    void clear() {
        prefs.edit().remove("account").apply();
    }
}
