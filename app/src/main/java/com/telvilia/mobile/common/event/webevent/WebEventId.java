/*
 * Integer-backed container id whose equality and hash depend only on the stored int, so it works
 * as a map key and survives a Parcel round trip.
 */
package com.telvilia.mobile.common.event.webevent;

import android.os.Parcel;
import android.os.Parcelable;

class WebEventId implements IWebEventId {
    private final int value;

    WebEventId(int id) {
        value = id;
    }

    private WebEventId(Parcel source) {
        value = source.readInt();
    }

    @Override
    public boolean equals(Object obj) {
        // For example, new WebEventId(3) and an id rebuilt from a parcel holding 3 are equal and
        // both hash to 3.
        return obj instanceof WebEventId && (this == obj || value == ((WebEventId) obj).value);
    }

    @Override
    public int hashCode() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(value);
    }

    public static final Parcelable.Creator<WebEventId> CREATOR = new Parcelable.Creator<WebEventId>() {
        @Override
        public WebEventId createFromParcel(Parcel source) {
            return new WebEventId(source);
        }

        @Override
        public WebEventId[] newArray(int size) {
            return new WebEventId[size];
        }
    };
}
