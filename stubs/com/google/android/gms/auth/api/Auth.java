/* Stand-in for Play services' Auth: the sign-in API. */
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.a_2;

public final class Auth {
    // the sign-in API; its client is the stand-in's own sign-in screen, so no builder is needed
    public static final a_2<GoogleSignInOptions> e = new a_2<>("Auth.GOOGLE_SIGN_IN_API", null, new a_2.g<>());
}
