package com.telvilia.mobile.foundation.util.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiManager;

import androidx.annotation.NonNull;

/**
 * Receiver that keeps the latest Wi-Fi signal level from RSSI_CHANGED broadcasts. It holds
 * UNKNOWN_LEVEL until the first broadcast arrives.
 */
public class WifiSignalStrength extends BroadcastReceiver implements SignalStrength {
    private Context context;
    private int level = SignalStrength.UNKNOWN_LEVEL;

    public WifiSignalStrength(@NonNull Context context) {
        this.context = context;
    }

    @Override
    public int getLevel() {
        return level;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A missing RSSI extra defaults to -200 dBm. calculateSignalLevel maps that to 0, the
        // lowest of the five levels 0 to 4.
        int rssi = intent.getIntExtra(WifiManager.EXTRA_NEW_RSSI, -200);
        level = WifiManager.calculateSignalLevel(rssi, 5);
    }

    @Override
    public void register() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
        context.registerReceiver(this, filter);
    }

    @Override
    public void unregister() {
        // unregisterReceiver throws if this receiver is not registered; the exception is swallowed
        // so unregister is harmless to repeat.
        try {
            context.unregisterReceiver(this);
        } catch (Exception ignored) {
        }
    }
}
