/*
 * Stand-in for the sign-in service's options extension: a type and the values it brings.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class zzn implements Parcelable {

    public final int type;
    public final Bundle bundle;

    public zzn(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeBundle(bundle);
    }

    public static final Creator<zzn> CREATOR = new Creator<zzn>() {
        @Override
        public zzn createFromParcel(Parcel parcel) {
            return new zzn(parcel.readInt(), parcel.readBundle(zzn.class.getClassLoader()));
        }

        @Override
        public zzn[] newArray(int size) {
            return new zzn[size];
        }
    };
}
