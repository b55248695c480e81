/*
 * Opens a MediaDrm for the scheme in WIDEVINE_UUID and hands it to a caller-supplied function that
 * returns a string, then tries to release the MediaDrm before returning. A failure to create the
 * MediaDrm, a throwing function or a result that is not a String gives null. A failure during
 * release after success still returns the string.
 */
package com.alvotia.internal;

import android.media.MediaDrm;

import java.util.UUID;

import kotlin.jvm.functions.Function1;

public final class MediaDrmQuery {
    public static final UUID WIDEVINE_UUID = new UUID(-1301668207276963122L, -6645017420763422227L);

    public static String query(Function1 function1) {
        MediaDrm mediaDrm = null;
        try {
            mediaDrm = new MediaDrm(WIDEVINE_UUID);
            String str = (String) function1.invoke(mediaDrm);
            try {
                DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
                if (!DeviceInfo.isApiLevelInRange(deviceInfo, 28, 0, 2)) {
                    mediaDrm.release();
                    return str;
                }
                mediaDrm.release();
                return str;
            } catch (Throwable th2) {
                return str;
            }
        } catch (Throwable th3) {
            try {
                DeviceInfo deviceInfo2 = DeviceInfo.INSTANCE;
                if (DeviceInfo.isApiLevelInRange(deviceInfo2, 28, 0, 2)) {
                    // mediaDrm is still null when the constructor itself threw, so release is
                    // skipped in that case.
                    if (mediaDrm != null) {
                        mediaDrm.release();
                    }
                } else if (mediaDrm != null) {
                    mediaDrm.release();
                }
            } catch (Throwable th4) {
            }
            return null;
        }
    }
}
