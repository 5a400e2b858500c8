/* Stand-in for Play services' creator of SignInAccount, reading what writeToParcel writes. */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.a_2;

public final class j implements Parcelable.Creator<SignInAccount> {
    @Override
    public SignInAccount createFromParcel(Parcel p) {
        int end = a_2.b(p);
        String email = null;
        String userId = null;
        GoogleSignInAccount account = null;
        while (p.dataPosition() < end) {
            int header = a_2.a(p);
            switch (a_2.a(header)) {
                case 4:
                    email = a_2.k(p, header);
                    break;
                case 7:
                    account = a_2.d(p, header, GoogleSignInAccount.CREATOR);
                    break;
                case 8:
                    userId = a_2.k(p, header);
                    break;
                default:
                    a_2.b(p, header);
            }
        }
        a_2.q(p, end);
        return new SignInAccount(email, account, userId);
    }

    @Override
    public SignInAccount[] newArray(int size) {
        return new SignInAccount[size];
    }
}
