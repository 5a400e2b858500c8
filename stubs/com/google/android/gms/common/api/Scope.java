/* Stand-in for Play services' Scope: an access scope, equal to another of the same text. */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Scope implements Parcelable {
    public static final Creator<Scope> CREATOR = new Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel p) {
            return new Scope(p.readString());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };

    private final String scope;

    /**
     * Nothing is checked here, whereas Play services' Scope rejects a null or empty scope string.
     */
    public Scope(String scope) {
        this.scope = scope;
    }

    public String a() {
        return scope;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Scope && ((Scope) o).scope.equals(scope);
    }

    @Override
    public int hashCode() {
        return scope.hashCode();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        p.writeString(scope);
    }
}
