/*
 * Stand-in for Play services' SafeParcelWriter. Its format, shared with the reader a_2: an object
 * is the int OBJECT, its size in bytes and its fields; a field is its id, its size in bytes and
 * its value. A null value is written only when asked for, as a field of size 0.
 */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SafeParcelWriter {
    static final int OBJECT = 0x4f45;

    // returns the start of the object's fields
    public static int beginObjectHeader(Parcel p) {
        p.writeInt(OBJECT);
        p.writeInt(0);
        return p.dataPosition();
    }

    public static void finishObjectHeader(Parcel p, int start) {
        patchSize(p, start);
    }

    private static int begin(Parcel p, int id) {
        p.writeInt(id);
        p.writeInt(0);
        return p.dataPosition();
    }

    private static void patchSize(Parcel p, int start) {
        int end = p.dataPosition();
        p.setDataPosition(start - 4);
        p.writeInt(end - start);
        p.setDataPosition(end);
    }

    private static boolean isWritten(Parcel p, int id, Object value, boolean writeNull) {
        if (value == null && writeNull)
            patchSize(p, begin(p, id));
        return value != null;
    }

    public static void writeString(Parcel p, int id, String value, boolean writeNull) {
        if (isWritten(p, id, value, writeNull)) {
            int start = begin(p, id);
            p.writeString(value);
            patchSize(p, start);
        }
    }

    public static void writeParcelable(Parcel p, int id, Parcelable value, int flags, boolean writeNull) {
        if (isWritten(p, id, value, writeNull)) {
            int start = begin(p, id);
            value.writeToParcel(p, flags);
            patchSize(p, start);
        }
    }

    public static void writeBundle(Parcel p, int id, Bundle value, boolean writeNull) {
        if (isWritten(p, id, value, writeNull)) {
            int start = begin(p, id);
            p.writeBundle(value);
            patchSize(p, start);
        }
    }

    public static void writeInt(Parcel p, int id, int value) {
        int start = begin(p, id);
        p.writeInt(value);
        patchSize(p, start);
    }

    public static void writeBoolean(Parcel p, int id, boolean value) {
        writeInt(p, id, value ? 1 : 0);
    }

    public static void writeLong(Parcel p, int id, long value) {
        int start = begin(p, id);
        p.writeLong(value);
        patchSize(p, start);
    }

    public static void writeFloat(Parcel p, int id, float value) {
        int start = begin(p, id);
        p.writeFloat(value);
        patchSize(p, start);
    }

    // a typed list: its length, then each element after a 1, or a 0 for a null element
    public static <T extends Parcelable> void b(Parcel p, int id, List<T> value, boolean writeNull) {
        if (isWritten(p, id, value, writeNull)) {
            int start = begin(p, id);
            p.writeInt(value.size());
            for (T item : value) {
                p.writeInt(item == null ? 0 : 1);
                if (item != null)
                    item.writeToParcel(p, 0);
            }
            patchSize(p, start);
        }
    }
}
