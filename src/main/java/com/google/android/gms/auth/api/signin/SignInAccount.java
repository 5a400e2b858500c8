/*
 * Parcelable wrapper pairing a GoogleSignInAccount with separate email and user id strings,
 * written as a SafeParcelable under field ids 4, 7 and 8.
 */
package com.google.android.gms.auth.api.signin;

import android.os.Parcel;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.ReflectedParcelable;
import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

import javax.annotation.Nullable;

public class SignInAccount extends AbstractSafeParcelable implements ReflectedParcelable {
    public static final Creator<SignInAccount> CREATOR = new j();

    @Deprecated
    private String email;

    @Deprecated
    private String userId;

    private GoogleSignInAccount googleSignInAccount;

    SignInAccount(String email, GoogleSignInAccount googleSignInAccount, String userId) {
        this.googleSignInAccount     = googleSignInAccount;
        // Both strings go through Preconditions.a with messages saying they must be non-null. The
        // wrapped account gets no such check and may be null, matching its getter.
        this.email                   = Preconditions.a(email, "8.3 and 8.4 SDKs require non-null email");
        this.userId                  = Preconditions.a(userId, "8.3 and 8.4 SDKs require non-null userId");
    }

    @Nullable
    public final GoogleSignInAccount getGoogleSignInAccount() {
        return this.googleSignInAccount;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        // Ids 4, 7 and 8 leave gaps. The reading side must use the same ids, so they cannot be
        // renumbered.
        SafeParcelWriter.writeString(parcel, 4, this.email, false);
        SafeParcelWriter.writeParcelable(parcel, 7, this.googleSignInAccount, i, false);
        SafeParcelWriter.writeString(parcel, 8, this.userId, false);
        SafeParcelWriter.finishObjectHeader(parcel, header);
    }
}
