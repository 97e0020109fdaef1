/*
 * Stand-in for the sign-in service's scope: the name of an access that a sign-in grants.
 */
package com.google.android.gms.common.api;

import android.os.Parcel;
import android.os.Parcelable;

public final class Scope implements Parcelable {

    private final String scope;

    /**
     * Null or empty names are accepted here, while the library's constructor throws for them.
     */
    public Scope(String scope) {
        this.scope = scope;
    }

    public final String getScopeUri() {
        return scope;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        parcel.writeString(scope);
    }

    public static final Creator<Scope> CREATOR = new Creator<Scope>() {
        @Override
        public Scope createFromParcel(Parcel parcel) {
            return new Scope(parcel.readString());
        }

        @Override
        public Scope[] newArray(int size) {
            return new Scope[size];
        }
    };
}
