package com.alvotia.internal;

import java.util.List;

public final class EventPayloadBuilder {
    public Long eventId;
    public Long appId;
    public String osVersion;
    public String deviceModel;
    public String locale;
    public String timezone;
    public String userAgent;
    public Long timestamp;
    public Long installTime;
    public Long networkType;
    public List wifiNetworks;
    public Long batteryLevel;
    public Long sequenceNumber;
    public Long sessionDuration;

    public final ConfigSnapshot build() {
        return new ConfigSnapshot(this.eventId, this.appId, this.osVersion, this.deviceModel, this.locale, this.timezone, this.userAgent, this.timestamp, this.installTime, this.networkType, this.wifiNetworks, this.batteryLevel, this.sequenceNumber, this.sessionDuration);
    }
}
