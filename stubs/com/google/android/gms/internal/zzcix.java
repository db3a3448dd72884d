// Stand-in for a services library value inside l1's parcel: read and written as zzcnl is.
package com.google.android.gms.internal;

import android.os.Parcel;
import android.os.Parcelable;

public class zzcix extends zzcnl {
    public zzcix(String name) {
        super(name);
    }

    public static final Parcelable.Creator<zzcix> CREATOR = new Parcelable.Creator<zzcix>() {
        @Override
        public zzcix createFromParcel(Parcel parcel) {
            return new zzcix(readName(parcel));
        }

        @Override
        public zzcix[] newArray(int size) {
            return new zzcix[size];
        }
    };
}
