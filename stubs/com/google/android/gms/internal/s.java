// Stand-in for the services library's parcel reader: each field starts with an int, its id in the low 16 bits
// and its size in the high 16 bits (0xFFFF there: the size follows as an int); an object starts with such a
// header.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class s {
    private static int size(Parcel parcel, int header) {
        return (header & 0xFFFF0000) != 0xFFFF0000 ? header >>> 16 : parcel.readInt();
    }

    // reads an object's header and returns where the object ends
    public static int a(Parcel parcel) {
        int size = size(parcel, parcel.readInt());
        return parcel.dataPosition() + size;
    }

    // checks that the object's end was reached
    public static void k(Parcel parcel, int end) {
        if (parcel.dataPosition() != end) {
            throw new IllegalStateException("Overread allowed size end=" + end + " at " + parcel.dataPosition());
        }
    }

    // skips a field
    public static void l(Parcel parcel, int header) {
        int size = size(parcel, header);
        parcel.setDataPosition(parcel.dataPosition() + size);
    }

    public static int p(Parcel parcel, int header) {
        // Like q and o, this ignores the size; the services library throws unless it is 4 (8 for a
        // long).
        size(parcel, header);
        return parcel.readInt();
    }

    public static long q(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readLong();
    }

    public static boolean o(Parcel parcel, int header) {
        size(parcel, header);
        return parcel.readInt() != 0;
    }

    public static String y(Parcel parcel, int header) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        String value = parcel.readString();
        parcel.setDataPosition(start + size);
        return value;
    }

    public static <T> T c(Parcel parcel, int header, Parcelable.Creator<T> creator) {
        int size = size(parcel, header);
        int start = parcel.dataPosition();
        if (size == 0) {
            return null;
        }
        T value = creator.createFromParcel(parcel);
        parcel.setDataPosition(start + size);
        return value;
    }
}
