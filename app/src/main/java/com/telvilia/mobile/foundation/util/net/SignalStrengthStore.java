package com.telvilia.mobile.foundation.util.net;

/**
 * The per-network-type signals, keyed by {@link NetworkTypeDescriptor.NetworkType}.
 */
public interface SignalStrengthStore {
    SignalStrength get(@NetworkTypeDescriptor.NetworkType int type);

    int size();

    int keyAt(int index);
}
