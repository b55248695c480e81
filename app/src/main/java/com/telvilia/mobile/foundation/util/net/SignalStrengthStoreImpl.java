/*
 * Maps network types to signal sources: create fills the SparseArray with one Wi-Fi entry, and get
 * falls back to a shared placeholder for anything else. size and keyAt let callers walk the
 * registered types by index.
 */
package com.telvilia.mobile.foundation.util.net;

import android.content.Context;
import android.util.SparseArray;

import androidx.annotation.NonNull;

/**
 * Holds a signal for each network type that can be measured (Wi-Fi); any other type reads
 * {@link SignalStrength#UNKNOWN_LEVEL}.
 */
public class SignalStrengthStoreImpl implements SignalStrengthStore {
    /**
     * Shared by every unmeasured type, so callers may register and unregister whatever get returns
     * without checking for null.
     */
    private static final SignalStrength UNKNOWN = new SignalStrength() {
        @Override
        public int getLevel() {
            return UNKNOWN_LEVEL;
        }

        @Override
        public void register() {
        }

        @Override
        public void unregister() {
        }
    };

    private final SparseArray<SignalStrength> signals = new SparseArray<>();

    public static SignalStrengthStore create(@NonNull Context context) {
        SignalStrengthStoreImpl store = new SignalStrengthStoreImpl();
        store.signals.put(NetworkTypeDescriptor.WIFI, new WifiSignalStrength(context));
        return store;
    }

    @Override
    public SignalStrength get(int type) {
        return signals.get(type, UNKNOWN);
    }

    @Override
    public int size() {
        return signals.size();
    }

    @Override
    public int keyAt(int index) {
        // With only the Wi-Fi entry, size is 1 and keyAt(0) is NetworkTypeDescriptor.WIFI.
        return signals.keyAt(index);
    }
}
