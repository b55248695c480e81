/*
 * Keeps one RxBus, one SdpModel, one SdpNetworkHelper and one SdpLatencyTracker for each SDP
 * instance id in static maps, so every caller that passes the same id gets the same objects. Each
 * getter creates its object on the first request for an id and returns the stored one after that.
 * release drops all four objects for an id, and the next getter call for that id builds a fresh
 * one.
 */
package com.telvilia.mobile.domain.sdp.util.instance;

import com.telvilia.mobile.domain.sdp.common.model.SdpNetworkHelper;
import com.telvilia.mobile.domain.sdp.model.SdpLatencyTracker;
import com.telvilia.mobile.domain.sdp.model.SdpLatencyTrackerInteractorImpl;
import com.telvilia.mobile.domain.sdp.model.SdpModel;
import com.telvilia.mobile.domain.sdp.util.rxbus.RxBus;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds the per-page objects of each SDP instance, keyed by its instance id.
 */
public class InstanceManager {

    /**
     * These maps are static, so their objects are shared across the whole process and outlive any
     * single caller until release removes them.
     */
    private static final Map<Integer, RxBus> rxBuses = new ConcurrentHashMap<>();
    private static final Map<Integer, SdpModel> models = new ConcurrentHashMap<>();
    private static final Map<Integer, SdpNetworkHelper> networkHelpers = new ConcurrentHashMap<>();
    private static final Map<Integer, SdpLatencyTracker> latencyTrackers = new ConcurrentHashMap<>();

    public static RxBus getBus(final int instanceId) {
        RxBus bus = rxBuses.get(instanceId);
        if (bus == null) {
            bus = new RxBus();
            rxBuses.put(instanceId, bus);
        }
        return bus;
    }

    public static SdpModel getModel(final int instanceId) {
        SdpModel model = models.get(instanceId);
        if (model == null) {
            model = new SdpModel();
            models.put(instanceId, model);
        }
        return model;
    }

    public static SdpLatencyTracker getLatencyTracker(int instanceId) {
        SdpLatencyTracker tracker = latencyTrackers.get(instanceId);
        if (tracker == null) {
            // Unlike the other three objects, the tracker is built with the instance id it belongs
            // to.
            tracker = new SdpLatencyTrackerInteractorImpl(instanceId);
            latencyTrackers.put(instanceId, tracker);
        }
        return tracker;
    }

    public static SdpNetworkHelper getNetworkHelper(final int instanceId) {
        SdpNetworkHelper networkHelper = networkHelpers.get(instanceId);
        if (networkHelper == null) {
            networkHelper = new SdpNetworkHelper();
            networkHelpers.put(instanceId, networkHelper);
        }
        return networkHelper;
    }

    /**
     * Removes the id's entries from all four maps. Code that still holds a removed object keeps
     * that reference, but later getter calls for this id return new objects.
     */
    public static void release(final int instanceId) {
        rxBuses.remove(instanceId);
        models.remove(instanceId);
        networkHelpers.remove(instanceId);
        latencyTrackers.remove(instanceId);
    }
}
