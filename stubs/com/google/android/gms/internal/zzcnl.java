// Stand-in for a services library value inside l1's parcel: one object in the parcel format, its name in
// field 1; fields it doesn't know are skipped.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzcnl implements Parcelable {
    /**
     * Only the name is kept, while the services library's class also carries the attribute's value
     * and timestamp, which this stub drops when reading.
     */
    public final String name;

    public zzcnl(String name) {
        this.name = name;
    }

    public static final Parcelable.Creator<zzcnl> CREATOR = new Parcelable.Creator<zzcnl>() {
        @Override
        public zzcnl createFromParcel(Parcel parcel) {
            return new zzcnl(readName(parcel));
        }

        @Override
        public zzcnl[] newArray(int size) {
            return new zzcnl[size];
        }
    };

    static String readName(Parcel parcel) {
        int end = s.a(parcel);
        String name = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            if ((header & 0xFFFF) == 1) {
                name = s.y(parcel, header);
            } else {
                s.l(parcel, header);
            }
        }
        s.k(parcel, end);
        return name;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        int header = out.dataPosition();
        out.writeInt(0xFFFF0000);
        out.writeInt(0);
        int start = out.dataPosition();
        out.writeInt(0xFFFF0001);
        out.writeInt(0);
        int fieldStart = out.dataPosition();
        out.writeString(name);
        int end = out.dataPosition();
        out.setDataPosition(fieldStart - 4);
        out.writeInt(end - fieldStart);
        out.setDataPosition(header + 4);
        out.writeInt(end - start);
        out.setDataPosition(end);
    }
}
