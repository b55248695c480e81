/*
 * Sink that FluentLogger binds its builders and categories to. It sends an EventModel, optionally
 * with a failure callback, or a tracking type with a key-to-string parameter map.
 */
package com.telvilia.mobile.common.logger;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.domain.legacy.common.TrackingKey;
import com.telvilia.mobile.domain.legacy.common.TrackingType;
import com.telvilia.mobile.logger.network.FailureCallback;

import java.util.Map;

public interface LogSender {
    void send(@NonNull EventModel eventModel, @Nullable FailureCallback failureCallback);

    void send(EventModel eventModel);

    void send(TrackingType type, Map<TrackingKey, String> params);
}
