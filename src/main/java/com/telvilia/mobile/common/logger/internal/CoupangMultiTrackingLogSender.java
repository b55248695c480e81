/*
 * Sends log data in two ways. Tracking events go to each Trackable given at construction, in that
 * order. EventModels go to the requester either alone or together with the device user, chosen by
 * a CommonABTestMap flag that is checked on every send.
 */
package com.telvilia.mobile.common.logger.internal;

import android.content.Context;

import com.telvilia.mobile.common.account.DeviceUser;
import com.telvilia.mobile.common.logger.LogSender;
import com.telvilia.mobile.common.logger.fluent.Trackable;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.common.logger.requester.LumberjackRequester;
import com.telvilia.mobile.common.module.CommonABTestMap;
import com.telvilia.mobile.domain.legacy.common.TrackingType;
import com.telvilia.mobile.logger.network.FailureCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class CoupangMultiTrackingLogSender implements LogSender {
    /**
     * Filled only by the constructor. A null varargs array leaves it empty, and send(TrackingType,
     * Map) then does nothing.
     */
    private final List<Trackable> trackables = new ArrayList<>();
    private final Context context;
    private final DeviceUser deviceUser;
    private final LumberjackRequester requester;

    public CoupangMultiTrackingLogSender(
            Context context,
            DeviceUser deviceUser,
            LumberjackRequester requester,
            Trackable... trackables
    ) {
        this.context = context;
        this.deviceUser = deviceUser;
        this.requester = requester;
        if (trackables != null) {
            Collections.addAll(this.trackables, trackables);
        }
    }

    @Override
    public void send(TrackingType trackingType, Map trackingKeyMap) {
        for (Trackable trackable : trackables) {
            trackable.execute(context, trackingType, trackingKeyMap);
        }
    }

    @Override
    public void send(EventModel eventModel) {
        // With the flag on, the event is sent without deviceUser; otherwise it is sent for
        // deviceUser. The flag is read on each call.
        if (CommonABTestMap.shouldRemoveMemberSrlFromLumberjack()) {
            requester.sendEvent(eventModel);
        } else {
            requester.sendForUser(deviceUser, eventModel);
        }
    }

    @Override
    public void send(EventModel eventModel, FailureCallback failureCallback) {
        // Makes the same choice as above, passing failureCallback in both branches.
        if (CommonABTestMap.shouldRemoveMemberSrlFromLumberjack()) {
            requester.sendEventWithCallback(eventModel, failureCallback);
        } else {
            requester.sendForUserWithCallback(deviceUser, eventModel, failureCallback);
        }
    }
}
