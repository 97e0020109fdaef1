/*
 * Stand-in for the sign-in service's options extension: a type and the values it brings.
 */
package com.google.android.gms.auth.api.signin.internal;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class GoogleSignInOptionsExtensionParcelable implements Parcelable {

    public final int type;
    public final Bundle bundle;

    public GoogleSignInOptionsExtensionParcelable(int type, Bundle bundle) {
        this.type = type;
        this.bundle = bundle;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes a bare int and bundle, unlike the library class, whose safe-parcel form adds a header
     * and version code.
     */
    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeInt(type);
        parcel.writeBundle(bundle);
    }

    public static final Creator<GoogleSignInOptionsExtensionParcelable> CREATOR =
            new Creator<GoogleSignInOptionsExtensionParcelable>() {
        @Override
        public GoogleSignInOptionsExtensionParcelable createFromParcel(Parcel parcel) {
            return new GoogleSignInOptionsExtensionParcelable(parcel.readInt(),
                    parcel.readBundle(GoogleSignInOptionsExtensionParcelable.class.getClassLoader()));
        }

        @Override
        public GoogleSignInOptionsExtensionParcelable[] newArray(int size) {
            return new GoogleSignInOptionsExtensionParcelable[size];
        }
    };
}
