/*
 * Hands out per-screen shared objects keyed by an integer hash: an RxBus, an SdpModel, an
 * SdpNetworkHelper and a latency tracker. Each getter looks up its map and, on a miss, builds the
 * object and stores it, so later calls with the same hash return that same instance. The maps are
 * static, so entries outlive any one caller until removeInstance drops all four for that hash. The
 * next getter call after that builds fresh objects.
 */
package com.telvilia.mobile.domain.sdp.interstellar.instance;

import androidx.annotation.NonNull;

import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpLatencyTrackerInteractorImpl;
import com.telvilia.mobile.domain.sdp.interstellar.model.SdpModel;
import com.telvilia.mobile.domain.sdp.model.SdpLatencyTracker;
import com.telvilia.mobile.domain.sdp.util.rxbus.RxBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstanceManager {

    @NonNull
    private static final Map<Integer, RxBus> busMap = new ConcurrentHashMap<>();
    @NonNull
    private static final Map<Integer, SdpModel> modelMap = new ConcurrentHashMap<>();
    @NonNull
    private static final Map<Integer, SdpNetworkHelper> networkHelperMap = new ConcurrentHashMap<>();
    @NonNull
    private static final Map<Integer, SdpLatencyTracker> latencyTrackerMap = new ConcurrentHashMap<>();

    /**
     * Removing a hash that was never requested is harmless, since Map.remove on an absent key does
     * nothing.
     */
    public static void removeInstance(int hash) {
        busMap.remove(hash);
        modelMap.remove(hash);
        networkHelperMap.remove(hash);
        latencyTrackerMap.remove(hash);
    }

    @NonNull
    public static RxBus getBus(int hash) {
        RxBus rxBus = busMap.get(hash);
        if (rxBus == null) {
            rxBus = new RxBus();
            busMap.put(hash, rxBus);
        }
        return rxBus;
    }

    @NonNull
    public static SdpLatencyTracker getLatencyTracker(int hash) {
        SdpLatencyTracker latencyTracker = latencyTrackerMap.get(hash);
        if (latencyTracker == null) {
            // The tracker also receives the hash and folds it into its own page identifier.
            latencyTracker = new SdpLatencyTrackerInteractorImpl(hash);
            latencyTrackerMap.put(hash, latencyTracker);
        }
        return latencyTracker;
    }

    @NonNull
    public static SdpModel getModel(int hash) {
        SdpModel sdpModel = modelMap.get(hash);
        if (sdpModel == null) {
            sdpModel = new SdpModel();
            modelMap.put(hash, sdpModel);
        }
        return sdpModel;
    }

    @NonNull
    public static SdpNetworkHelper getNetworkHelper(int hash) {
        SdpNetworkHelper sdpNetworkHelper = networkHelperMap.get(hash);
        if (sdpNetworkHelper == null) {
            sdpNetworkHelper = new SdpNetworkHelper();
            networkHelperMap.put(hash, sdpNetworkHelper);
        }
        return sdpNetworkHelper;
    }
}
