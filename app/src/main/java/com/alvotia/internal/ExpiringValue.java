package com.alvotia.internal;

import android.os.SystemClock;

public final class ExpiringValue {
    public final ContextHolder2 clock;
    public final long ttlMillis;
    public Object value;
    public long timestamp;

    public ExpiringValue(ContextHolder2 source, long timeout) {
        clock = source;
        ttlMillis = timeout;
        value = null;
        timestamp = 0L;
    }

    public final void setValue(Object input) {
        clock.getClass();
        timestamp = SystemClock.elapsedRealtime();
        value = input;
    }

    // A clock reading earlier than the stored timestamp also counts as expired.
    public final boolean isExpired() {
        Object current = this.value;
        
        if (current == null) {
            return true;
        }
        
        long now = SystemClock.elapsedRealtime();
        long stored = timestamp;
        
        if (now >= stored && now - stored < ttlMillis) {
            return false;
        }
        
        return true;
    }
}
