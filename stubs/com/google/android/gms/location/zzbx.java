/* Stand-in for Play services' zzbx: one sleep classification setting, written in the format its creator ai reads. */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

public class zzbx extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzbx> CREATOR = new ai();

    private final int a;
    private final int b;
    private final int c;
    private final int d;

    public zzbx(int a, int b, int c, int d) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeInt(p, 1, a);
        SafeParcelWriter.writeInt(p, 2, b);
        SafeParcelWriter.writeInt(p, 3, c);
        SafeParcelWriter.writeInt(p, 4, d);
        SafeParcelWriter.finishObjectHeader(p, header);
    }
}
