/* Stand-in for Play services' SafeParcel reader, of the format SafeParcelWriter writes. */
package com.google.android.gms.common.internal.safeparcel;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

public final class a_2 {

    public static class ParseException extends RuntimeException {
        ParseException(String message) {
            super(message);
        }
    }

    // the object header: returns where its fields end
    public static int b(Parcel p) {
        if (p.readInt() != SafeParcelWriter.OBJECT)
            throw new ParseException("not a SafeParcel object");
        int size = p.readInt();
        return p.dataPosition() + size;
    }

    // a field's header; its size follows
    public static int a(Parcel p) {
        return p.readInt();
    }

    // the field id of a header
    public static int a(int header) {
        return header;
    }

    // reads the field's size: its value follows, or none when it is 0
    private static int size(Parcel p) {
        return p.readInt();
    }

    // skips the field
    public static void b(Parcel p, int header) {
        int size = size(p);
        p.setDataPosition(p.dataPosition() + size);
    }

    public static int e(Parcel p, int header) {
        size(p);
        return p.readInt();
    }

    public static boolean c(Parcel p, int header) {
        return e(p, header) != 0;
    }

    public static long g(Parcel p, int header) {
        size(p);
        return p.readLong();
    }

    public static float i(Parcel p, int header) {
        size(p);
        return p.readFloat();
    }

    public static String k(Parcel p, int header) {
        return size(p) == 0 ? null : p.readString();
    }

    public static Bundle n(Parcel p, int header) {
        return size(p) == 0 ? null : p.readBundle(a_2.class.getClassLoader());
    }

    public static <T extends Parcelable> T d(Parcel p, int header, Parcelable.Creator<T> creator) {
        return size(p) == 0 ? null : creator.createFromParcel(p);
    }

    public static <T> ArrayList<T> c(Parcel p, int header, Parcelable.Creator<T> creator) {
        if (size(p) == 0)
            return null;
        int count = p.readInt();
        ArrayList<T> list = new ArrayList<>(count);
        for (int i = 0; i < count; i++)
            list.add(p.readInt() == 0 ? null : creator.createFromParcel(p));
        return list;
    }

    // checks that the object's fields ended where its header said
    public static void q(Parcel p, int end) {
        if (p.dataPosition() != end)
            throw new ParseException("object ends at " + p.dataPosition() + ", not " + end);
    }
}
