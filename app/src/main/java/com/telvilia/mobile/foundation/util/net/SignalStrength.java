package com.telvilia.mobile.foundation.util.net;

/**
 * Contract for a signal-level source that can be registered and unregistered. UNKNOWN_LEVEL (-1)
 * means no reading.
 */
public interface SignalStrength {
    int UNKNOWN_LEVEL = -1;
    int getLevel();
    void register();
    void unregister();
}
