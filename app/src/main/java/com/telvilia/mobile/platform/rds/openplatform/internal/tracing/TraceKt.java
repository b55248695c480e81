package com.telvilia.mobile.platform.rds.openplatform.internal.tracing;

import android.os.Build;
import android.os.Trace;

public final class TraceKt {
    /**
     * Read once when the class loads; tracing switched on or off later is not reflected.
     */
    private static final boolean tracingEnabled;

    public static final boolean isTracingEnabled() {
        return tracingEnabled;
    }

    static {
        // Before API 29 the tracing state cannot be queried, so it is assumed on.
        boolean enabled = true;
        if (Build.VERSION.SDK_INT >= 29) {
            enabled = Trace.isEnabled();
        }

        tracingEnabled = enabled;
    }
}
