/*
 * Returns the current process name on API 28 and above, and an empty string on older versions or
 * when the platform reports null, so callers never receive null.
 */
package com.telvilia.mobile.platform.member.util;

import android.app.Application;
import android.os.Build;

public final class ProcessUtilsKt {
    public static final String getCurrentProcessName() {
        String processName = "";
        if (Build.VERSION.SDK_INT >= 28) {
            processName = Application.getProcessName();
            if (processName == null) {
                processName = "";
            }
        }

        return processName;
    }

}
