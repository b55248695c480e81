/*
 * Holds one received scheme event with its name, an optional map of string parameters and its
 * receive time. Each is a public final field that also has a getter.
 */
package com.telvilia.mobile.common.event.webevent.dto;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.DTO;

import java.util.Map;

/**
 * A scheme event
 *
 * eventName : event name
 * parameters : parameters of event.
 * rcvTime : received time of event
 */
public class WebEvent implements DTO {
    public final String eventName;
    public final Map<String, String> parameters;
    /**
     * rcvTime is stored exactly as given, with no unit or range check in the constructor.
     */
    public final long rcvTime;

    public WebEvent(@NonNull final String eventName,
                    @Nullable final Map<String, String> parameters,
                    final long rcvTime) {
        this.eventName = eventName;
        // The map reference is stored as passed and not copied, so it may be null and later
        // changes made by the caller show through here.
        this.parameters = parameters;
        this.rcvTime = rcvTime;
    }

    public String getEventName() {
        return eventName;
    }

    @Nullable
    public Map<String, String> getParameters() {
        return parameters;
    }

    public long getRcvTime() {
        return rcvTime;
    }
}
