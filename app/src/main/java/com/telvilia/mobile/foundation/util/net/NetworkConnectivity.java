/*
 * Singleton that owns a SignalStrengthService and ties its registration to the app state. As an
 * ApplicationStatus listener, it registers the service on FOREGROUND and unregisters it on
 * BACKGROUND. getInstance builds it around a NetworkSignalStrengthProxy, and startSignalMonitoring
 * then calls start on that service. getSignalLevel returns UNKNOWN_LEVEL until the singleton
 * exists.
 */
package com.telvilia.mobile.foundation.util.net;

import android.app.Application;

import androidx.annotation.NonNull;

public class NetworkConnectivity implements ApplicationStatus.ApplicationStateListener {
    private static volatile NetworkConnectivity instance;
    private SignalStrengthService signalStrength;

    // for signal
    public static int getSignalLevel() {
        if (instance == null) {
            return SignalStrength.UNKNOWN_LEVEL;
        }
        return instance.signalStrength.getLevel();
    }

    public static NetworkConnectivity getInstance(@NonNull Application application) {
        if (instance == null) {
            synchronized (NetworkConnectivity.class) {
                if (instance == null) {
                    // Double-checked locking on the volatile instance ensures that only one
                    // instance is initialised and listens.
                    instance = new NetworkConnectivity();
                    instance.initSignalStrength(application);
                }
            }
        }
        return instance;
    }

    private NetworkConnectivity() {
    }

    private void unregisterSignal() {
        signalStrength.unregister();
    }

    private void registerSignal() {
        signalStrength.register();
    }

    public static void startSignalMonitoring() {
        if (instance != null) {
            instance.signalStrength.start();
        }
    }

    /*package*/
    void initSignalStrength(@NonNull Application application) {
        initWith(application, new NetworkSignalStrengthProxy(application.getApplicationContext()));
    }

    /*package*/
    void initWith(@NonNull Application application, SignalStrengthService service) {
        // Makes sure the ApplicationStatus singleton and its watcher exist, so state changes
        // actually arrive at this listener.
        ApplicationStatus.getInstance(application);
        ApplicationStatus.addListener(this);
        this.signalStrength = service;
    }

    @Override
    public void onApplicationStateChange(@ApplicationStatus.ApplicationState int newState) {
        switch (newState) {
            case ApplicationStatus.BACKGROUND:
                unregisterSignal();
                break;
            case ApplicationStatus.FOREGROUND:
                registerSignal();
                break;
        }
    }
}
