/*
 * BroadcastReceiver that tracks whether the active network is Wi-Fi, cellular or none, and reports
 * the level from the matching SignalStrength in a SignalStrengthStore. The type is read in the
 * constructor and again on each later connectivity broadcast. register and unregister forward to
 * every SignalStrength in the store, then add or remove this receiver for CONNECTIVITY_ACTION.
 */
package com.telvilia.mobile.foundation.util.net;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NetworkSignalStrength extends BroadcastReceiver implements SignalStrengthService {
    private SignalStrengthStore store;
    private Context context;
    private int currentType = NetworkTypeDescriptor.NONE;

    public NetworkSignalStrength(@NonNull Context context, SignalStrengthStore store) {
        this.context = context;
        this.store = store;
        updateNetworkType(context);
    }

    @NetworkTypeDescriptor.NetworkType
    private int getNetworkType(@Nullable NetworkInfo networkInfo) {
        if (networkInfo == null || !networkInfo.isConnectedOrConnecting()) {
            return NetworkTypeDescriptor.NONE;
        }
        switch (networkInfo.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return NetworkTypeDescriptor.WIFI;
            case ConnectivityManager.TYPE_MOBILE:
                return NetworkTypeDescriptor.CELLULAR;
        }
        return NetworkTypeDescriptor.NONE;
    }

    private void updateNetworkType(Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Without a ConnectivityManager, the previous type, initially NONE, is kept.
        if (connectivityManager == null) {
            return;
        }
        currentType = getNetworkType(connectivityManager.getActiveNetworkInfo());
    }

    @Override
    public int getLevel() {
        // The level comes from the store entry keyed by the current network type.
        return store.get(currentType).getLevel();
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The sticky broadcast delivered at registration is skipped, because the constructor has
        // already read the current type.
        if (isInitialStickyBroadcast()) {
            return;
        }
        updateNetworkType(context);
    }

    @Override
    public void register() {
        // Walks the store by index, using keyAt to get each key.
        for (int i = 0; i < store.size(); i++) {
            int key = store.keyAt(i);
            SignalStrength signalStrength = store.get(key);
            signalStrength.register();
        }
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        context.registerReceiver(this, filter);
    }

    @Override
    public void unregister() {
        for (int i = 0; i < store.size(); i++) {
            int key = store.keyAt(i);
            SignalStrength signalStrength = store.get(key);
            signalStrength.unregister();
        }
        context.unregisterReceiver(this);
    }

    @Override
    public void start() {
    }
}
