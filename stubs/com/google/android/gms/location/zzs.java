/* Stand-in for Play services' zzs: activity-recognition settings, written in the format its creator at reads. */
package com.google.android.gms.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;

/**
 * Holds five final values and writes them, in order, as safe-parcel fields 1 to 5 inside one
 * object header.
 */
public class zzs extends AbstractSafeParcelable {
    @SuppressWarnings("unchecked")
    public static final Parcelable.Creator<zzs> CREATOR = new at();

    private final boolean a;
    private final long b;
    private final float c;
    private final long d;
    private final int e;

    public zzs(boolean a, long b, float c, long d, int e) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
    }

    @Override
    public void writeToParcel(Parcel p, int flags) {
        int header = SafeParcelWriter.beginObjectHeader(p);
        SafeParcelWriter.writeBoolean(p, 1, a);
        SafeParcelWriter.writeLong(p, 2, b);
        SafeParcelWriter.writeFloat(p, 3, c);
        SafeParcelWriter.writeLong(p, 4, d);
        SafeParcelWriter.writeInt(p, 5, e);
        SafeParcelWriter.finishObjectHeader(p, header);
    }
}
