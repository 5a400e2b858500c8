/* Stand-in for Play services' sign-in options: the scopes a sign-in asks for. */
package com.google.android.gms.auth.api.signin;

import com.google.android.gms.common.api.Scope;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GoogleSignInOptions {
    private final List<Scope> scopes;

    public GoogleSignInOptions(Scope... scopes) {
        this.scopes = Arrays.asList(scopes);
    }

    public ArrayList<String> getScopeNames() {
        ArrayList<String> names = new ArrayList<>();
        for (Scope scope : scopes)
            names.add(scope.a());
        return names;
    }
}
