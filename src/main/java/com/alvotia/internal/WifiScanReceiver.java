package com.alvotia.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public final class WifiScanReceiver extends BroadcastReceiver {
    public final ThreadDispatcher dispatcher;
    public final ListenerFlushTask scanCallback;

    public WifiScanReceiver(ThreadDispatcher dispatcher, ListenerFlushTask callback) {
        this.dispatcher = dispatcher;
        this.scanCallback = callback;
    }

    public static final void runWifiStateCallback(WifiScanReceiver wifiScanReceiver) {
        wifiScanReceiver.scanCallback.invoke();
    }

    public static final void runScanResultsCallback(WifiScanReceiver wifiScanReceiver) {
        wifiScanReceiver.scanCallback.invoke();
    }

    @Override
    public final void onReceive(final Context context, final Intent intent) {
        String str = null;
        if (intent != null) {
            str = intent.getAction();
        }
        if (str != null) {
            switch (str.hashCode()) {
                case -1875733435:
                    // Only react when Wi-Fi has been switched off (state 1)
                    if (str.equals("android.net.wifi.WIFI_STATE_CHANGED")
                            && (intent != null ? intent.getIntExtra("wifi_state", 0) : 0) == 1) {
                        this.dispatcher.post(() -> runWifiStateCallback(this));
                    }
                    return;
                case 1878357501:
                    if (str.equals("android.net.wifi.SCAN_RESULTS")) {
                        this.dispatcher.post(() -> runScanResultsCallback(this));
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }
}
