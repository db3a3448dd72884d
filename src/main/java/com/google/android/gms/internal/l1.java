/*
 * Rebuilds a zzcii from a Parcel by reading tagged fields until the position reaches the end value
 * a, storing each one in a local chosen by its id, and then passing all twelve locals to the zzcii
 * constructor. newArray completes the Parcelable.Creator contract with typed arrays.
 */
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public final class l1 implements Parcelable.Creator {
    public final Object createFromParcel(Parcel parcel) {
        int a = s.a(parcel);
        // Any id missing from the parcel leaves its local at this default (0, false or null), so
        // fields can arrive in any order or not at all.
        long j = 0;
        long j2 = 0;
        long j3 = 0;
        String str = null;
        String str2 = null;
        zzcnl zzcnl = null;
        String str3 = null;
        zzcix zzcix = null;
        zzcix zzcix2 = null;
        zzcix zzcix3 = null;
        int i = 0;
        boolean z = false;
        while (parcel.dataPosition() < a) {
            int readInt = parcel.readInt();
            // Only the low 16 bits choose the case. For example, a header of 0x000C0007 masks to 7
            // and fills str3, while the full header is still passed to the reader.
            switch (65535 & readInt) {
                case 1:
                    i = s.p(parcel, readInt);
                    break;
                case 2:
                    str = s.y(parcel, readInt);
                    break;
                case 3:
                    str2 = s.y(parcel, readInt);
                    break;
                case 4:
                    zzcnl = (zzcnl) s.c(parcel, readInt, zzcnl.CREATOR);
                    break;
                case 5:
                    j = s.q(parcel, readInt);
                    break;
                case 6:
                    z = s.o(parcel, readInt);
                    break;
                case 7:
                    str3 = s.y(parcel, readInt);
                    break;
                case 8:
                    zzcix = (zzcix) s.c(parcel, readInt, zzcix.CREATOR);
                    break;
                case 9:
                    j2 = s.q(parcel, readInt);
                    break;
                case 10:
                    zzcix2 = (zzcix) s.c(parcel, readInt, zzcix.CREATOR);
                    break;
                case 11:
                    j3 = s.q(parcel, readInt);
                    break;
                case 12:
                    zzcix3 = (zzcix) s.c(parcel, readInt, zzcix.CREATOR);
                    break;
                // Ids outside 1 to 12 are handed to s.l with their header instead of being stored.
                default:
                    s.l(parcel, readInt);
                    break;
            }
        }
        s.k(parcel, a);
        return new zzcii(i, str, str2, zzcnl, j, z, str3, zzcix, j2, zzcix2, j3, zzcix3);
    }

    /**
     * The array slots start as null.
     */
    public final Object[] newArray(int i) {
        return new zzcii[i];
    }
}
