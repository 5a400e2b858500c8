/* Stand-in for Play services' creator of GoogleSignInAccount, reading what writeToParcel writes. */
package com.google.android.gms.auth.api.signin;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.internal.safeparcel.a_2;

import java.util.List;

public final class f_2 implements Parcelable.Creator<GoogleSignInAccount> {
    @Override
    public GoogleSignInAccount createFromParcel(Parcel p) {
        int end = a_2.b(p);
        int version = 0;
        String[] texts = new String[13];
        Uri photo = null;
        long expiration = 0;
        List<Scope> scopes = null;
        while (p.dataPosition() < end) {
            int header = a_2.a(p);
            int id = a_2.a(header);
            if (id == 1)
                version = a_2.e(p, header);
            else if (id == 6)
                photo = a_2.d(p, header, Uri.CREATOR);
            else if (id == 8)
                expiration = a_2.g(p, header);
            else if (id == 10)
                scopes = a_2.c(p, header, Scope.CREATOR);
            else if (id <= 12)
                texts[id] = a_2.k(p, header);
            else
                a_2.b(p, header);
        }
        a_2.q(p, end);
        return new GoogleSignInAccount(version, texts[2], texts[3], texts[4], texts[5], photo, texts[7], expiration,
                texts[9], scopes, texts[11], texts[12]);
    }

    @Override
    public GoogleSignInAccount[] newArray(int size) {
        return new GoogleSignInAccount[size];
    }
}
