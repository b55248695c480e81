package com.telvilia.mobile.foundation.util.net;

/**
 * The signal level of the active network, with its receivers registered and unregistered by the
 * caller; start begins the work that the service needs before it can report.
 */
public interface SignalStrengthService {
    int getLevel();

    void register();

    void unregister();

    void start();
}
