/*
 * Watches connectivity and also answers one-off queries about the active network. start sets the
 * state and asks ConditionalRunner to run the static register, which attaches a
 * DefaultNetworkCallback on API 24 and later or a CONNECTIVITY_CHANGE broadcast receiver on older
 * devices, then sets registered. runAction runs reset, which clears the listeners, detaches the
 * hook that is attached for the current API level, sets IdleState and finally invokes the given
 * action. isVpnActive, getLinkInfo and getNetworkInfo query ConnectivityManager directly and work
 * without registration.
 */
package com.alvotia.internal;

import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class NetworkStateMonitor2 implements Controller {

    public final ConnectivityManager connectivityManager;
    public final Context context;
    /**
     * Supplies the handler for the broadcast receiver and is returned by getDispatcher.
     */
    public final ThreadDispatcher config;
    /**
     * Created by register only on API 24 and later; reset unregisters this same instance.
     */
    public DefaultNetworkCallback callback;

    public final NetworkChangeReceiver networkReceiver;

    /**
     * Written by DefaultNetworkCallback: true after onAvailable, false after onLost or
     * onUnavailable.
     */
    public boolean networkAvailable;
    /**
     * Set only after a hook has been attached, and cleared by reset, so a later register can
     * attach again.
     */
    public final AtomicBoolean registered;
    /**
     * Starts as EmptyState, becomes DefaultEmptyBase on start, FallbackPolicy on register() and
     * IdleState after reset.
     */
    public EmptyBase state;

    public final LinkedHashSet listeners;

    public final LinkPropertiesMapper linkPropertiesMapper;

    public NetworkStateMonitor2(Context context, ThreadDispatcher backgroundExecutorProvider) {

        this.context = context;
        this.config = backgroundExecutorProvider;
        this.linkPropertiesMapper = new LinkPropertiesMapper();
        this.listeners = new LinkedHashSet();
        this.connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
        this.networkReceiver = new NetworkChangeReceiver(backgroundExecutorProvider, new CompletionCheck(this));
        this.registered = new AtomicBoolean(false);
        this.state = EmptyState.INSTANCE;
    }

    /**
     * Returns null when the answer is unknown, meaning no capabilities for the active network or
     * any exception.
     */
    public final Boolean isVpnActive() {
        Boolean valueOf = null;
        try {
            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
            if (DeviceInfo.isApiLevelInRange(deviceInfo, 23, 0, 2)) {
                // This branch needs API 23 for getActiveNetwork. A null active network or missing
                // capabilities leaves the result null.
                ConnectivityManager connectivityManager = this.connectivityManager;
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (networkCapabilities != null) {
                    valueOf = Boolean.valueOf(networkCapabilities.hasTransport(4));
                }
                return valueOf;
            } else {
                // Below API 23 the method lists the interfaces that are up and matches their names
                // against fixed strings. This path returns true or false unless enumeration
                // throws.
                ArrayList<NetworkInterface> list = Collections.list(NetworkInterface.getNetworkInterfaces());
                ArrayList arrayList2 = new ArrayList();
                for (Object obj : list) {
                    NetworkInterface networkInterface = ((NetworkInterface) obj);
                    if (networkInterface.isUp()) {
                        arrayList2.add(obj);
                    }
                }
                ArrayList arrayList3 = new ArrayList(CollectionsKt.collectionSizeOrDefault(arrayList2, 10));
                Iterator iterator = arrayList2.iterator();
                while (iterator.hasNext()) {
                    NetworkInterface networkInterface2 = (NetworkInterface) iterator.next();
                    arrayList3.add(networkInterface2.getName());
                }
                if (arrayList3.contains("") || arrayList3.contains("")) {
                    return true;
                }
                return false;
            }
        } catch (Throwable th) {
            return valueOf;
        }
    }

    /**
     * Maps the active network's LinkProperties through linkPropertiesMapper. It returns null below
     * API 21, when there are no link properties, or on any exception.
     */
    public final EventRecord getLinkInfo() {
        EventRecord linkInfo = null;
        try {
            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
            if (DeviceInfo.isApiLevelInRange(deviceInfo, 21, 0, 2)) {
                ConnectivityManager connectivityManager = this.connectivityManager;
                LinkProperties linkProperties = connectivityManager.getLinkProperties(connectivityManager.getActiveNetwork());
                if (linkProperties != null) {
                    linkInfo = this.linkPropertiesMapper.map(linkProperties);
                }
                return linkInfo;
            } else {
                return null;
            }
        } catch (Throwable th) {
            return linkInfo;
        }
    }

    /**
     * Not wrapped in try/catch, so errors reach the caller. It returns null when there is no
     * network or it is neither connected nor connecting. Otherwise it returns the type as a
     * decimal string, with the subtype only when the type is 0: type 0 with subtype 13 gives ("0",
     * "13"), and type 1 gives ("1", null).
     */
    public final StringPair2 getNetworkInfo() {
        NetworkInfo activeNetworkInfo = this.connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnectedOrConnecting()) {
            return null;
        }
        String valueOf = String.valueOf(activeNetworkInfo.getType());
        String valueOf2 = activeNetworkInfo.getType() == 0 ? String.valueOf(activeNetworkInfo.getSubtype()) : null;
        return new StringPair2(valueOf, valueOf2);
    }

    @Override
    public final EmptyBase getState() {
        return this.state;
    }

    @Override
    public final void start() {
        // The state changes at once, before runIfAllowed decides whether registration runs.
        this.state = DefaultEmptyBase.instance;
        ConditionalRunner.runIfAllowed(this, () -> register(this));
    }

    @Override // com.alvotia.internal.Controller
    public final ThreadDispatcher getDispatcher() {
        return this.config;
    }

    @Override
    public final void register() {
        // Only changes the state; attaching the system hook is done by the static
        // register(NetworkStateMonitor2).
        this.state = FallbackPolicy.INSTANCE;
    }

    @Override
    public final void runAction(CountDownAction keyboardEventListener) {
        ConditionalRunner.runIfAllowed(this, () -> {

            reset(this, keyboardEventListener);
        });
    }

    public static final void reset(final NetworkStateMonitor2 networkStateMonitor,
            Function0 autoClosableKAutoCloseable) {
        // Listeners are cleared whether or not a hook was attached.
        networkStateMonitor.listeners.clear();
        if (networkStateMonitor.registered.get()) {
            DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
            // The API split matches register: the callback is removed on API 24 and later, the
            // receiver on older devices.
            if (DeviceInfo.isApiLevelInRange(deviceInfo, 24, 0, 2)) {
                ConnectivityManager connectivityManager = networkStateMonitor.connectivityManager;
                DefaultNetworkCallback networkCallback = networkStateMonitor.callback;
                if (networkCallback == null) {
                    networkCallback = null;
                }
                connectivityManager.unregisterNetworkCallback((ConnectivityManager.NetworkCallback) networkCallback);
            } else {
                networkStateMonitor.context.unregisterReceiver(networkStateMonitor.networkReceiver);
            }
            // Clearing the flag lets a later register attach again.
            networkStateMonitor.registered.compareAndSet(true, false);
        }
        networkStateMonitor.state = IdleState.INSTANCE;
        // The action runs last, after the state is IdleState, even when nothing was registered.
        autoClosableKAutoCloseable.invoke();
    }

    public static final void register(final NetworkStateMonitor2 networkStateMonitor) {
        // Returns early while the flag is set, so a second start does not attach another hook.
        if (networkStateMonitor.registered.get()) {
            return;
        }
        DeviceInfo deviceInfo = DeviceInfo.INSTANCE;
        if (DeviceInfo.isApiLevelInRange(deviceInfo, 24, 0, 2)) {
            // The callback is stored before registering so that reset can unregister this same
            // instance.
            networkStateMonitor.callback = new DefaultNetworkCallback(networkStateMonitor);
            try {
                ConnectivityManager.NetworkCallback callback = networkStateMonitor.callback;
                if (callback == null) {
                    callback = null;
                }
                networkStateMonitor.connectivityManager.registerDefaultNetworkCallback(callback);
            } catch (Throwable th) {
                // If registration throws, registered stays false and the error goes no further;
                // the stored callback stays but is not attached.
                return;
            }
        } else {
            IntentFilter intentFilter = new IntentFilter();
            intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            // The dispatcher's handler is passed to ReceiverRegistrar along with the receiver and
            // the filter.
            ReceiverRegistrar.registerReceiver(networkStateMonitor.context, networkStateMonitor.networkReceiver, intentFilter,
                    networkStateMonitor.config.handler);
        }
        networkStateMonitor.registered.compareAndSet(false, true);
    }
}
