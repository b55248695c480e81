/*
 * ConnectivityManager callback for the default network that records availability on its
 * NetworkStateMonitor2. Each system callback is passed as a lambda to
 * ConditionalRunner.runIfAllowed. The mark methods set the monitor's networkAvailable to true on
 * onAvailable and to false on onLost or onUnavailable.
 */
package com.alvotia.internal;

import android.net.ConnectivityManager;
import android.net.Network;

import java.util.Iterator;

public final class DefaultNetworkCallback extends ConnectivityManager.NetworkCallback {
    public final NetworkStateMonitor2 owner;

    public DefaultNetworkCallback(NetworkStateMonitor2 networkStateMonitor) {
        this.owner = networkStateMonitor;
    }

    public static final void markLost(NetworkStateMonitor2 networkStateMonitor, Network network) {
        networkStateMonitor.networkAvailable = false;
        Iterator it = networkStateMonitor.listeners.iterator();
        if (it.hasNext()) {
            it.next();
            throw new ClassCastException();
        }
    }

    public static final void markUnavailable(NetworkStateMonitor2 networkStateMonitor) {
        networkStateMonitor.networkAvailable = false;
        Iterator it = networkStateMonitor.listeners.iterator();
        if (it.hasNext()) {
            it.next();
            throw new ClassCastException();
        }
    }

    public static final void markAvailable(NetworkStateMonitor2 networkStateMonitor, Network network) {
        networkStateMonitor.networkAvailable = true;
        Iterator it = networkStateMonitor.listeners.iterator();
        if (it.hasNext()) {
            it.next();
            throw new ClassCastException();
        }
    }

    @Override
    public final void onAvailable(final Network network) {
        // The monitor and network are captured in final locals for the lambda; runIfAllowed
        // decides whether the update runs.
        final NetworkStateMonitor2 networkStateMonitor = this.owner;
        ConditionalRunner.runIfAllowed(networkStateMonitor, () -> markAvailable(networkStateMonitor, network));
    }

    @Override
    public final void onLost(final Network network) {
        final NetworkStateMonitor2 networkStateMonitor = this.owner;
        ConditionalRunner.runIfAllowed(networkStateMonitor, () -> markLost(networkStateMonitor, network));
    }

    @Override
    public final void onUnavailable() {
        // onUnavailable provides no Network, so markUnavailable takes only the monitor.
        final NetworkStateMonitor2 networkStateMonitor = this.owner;
        ConditionalRunner.runIfAllowed(networkStateMonitor, () -> markUnavailable(networkStateMonitor));
    }
}
