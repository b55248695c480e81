package com.alvotia.internal;

import android.location.Location;
import android.os.Parcel;

public final class LocationParcelReader {
    public static Integer readParcelInt(Location attribution) {
        boolean isSupported = DeviceInfo.isApiLevelInRange(DeviceInfo.INSTANCE, 31, 0, 2);
        Parcel p = null;
        if (isSupported && attribution != null) {
            try {
                Location noProvider = new Location(attribution);
                noProvider.setProvider((String) null);
                p = Parcel.obtain();
                noProvider.writeToParcel(p, 0);
                p.setDataPosition(0);
                p.readString();
                return p.readInt();
            } catch (Exception e) {
                return null;
            } finally {
                if (p != null) {
                    p.recycle();
                }
            }
        }

        return null;
    }
}
