/*
 * Holds the settings of one rich push: dark and light layouts, foreground flags, countdown and
 * heartbeat periods, a wait count and a fallback display mode. Every field is nullable with no
 * default except createdTime, which is stamped from the system clock at construction and never
 * changes. Only eight fields have setters, so the rest, including both layouts, can only be read
 * through this class.
 */
package com.telvilia.mobile.domain.notification.push.custom.model;

import com.telvilia.mobile.domain.notification.push.custom.platform.RichPushDisplayMode;
import com.telvilia.mobile.foundation.dto.VO;

import org.jetbrains.annotations.Nullable;

public final class CustomRichPushContent implements VO {

    @Nullable
    private CustomNotificationContent dark;

    @Nullable
    private CustomNotificationContent light;

    @Nullable
    private Boolean bgColorForeground;

    @Nullable
    private Boolean isForeground;

    /**
     * This is the minutes-based counterpart of foregroundMaxLiveTimeMillis. The two are separate
     * fields, and nothing here converts one into the other.
     */
    @Nullable
    private Long maxForegroundLiveTimeMinutes;

    @Nullable
    private String optRule;

    /**
     * This value is in seconds, whereas RichPushConstant.MAX_COUNT_DOWN_TIME_MILL_SECONDS is in
     * milliseconds. For example, 86,400 here equals that constant's 86,400,000 ms.
     */
    @Nullable
    private Long maxCountDownTimeInSecond;

    /**
     * Set only through setReceiveTimeMillis and independent of createdTime, so the two timestamps
     * can differ.
     */
    @Nullable
    private Long receiveTimeMillis;

    @Nullable
    private Long foregroundMaxLiveTimeMillis;

    @Nullable
    private Boolean precheckForeground;

    /**
     * The millisecond period is kept apart from heartbeatPeriodMinutes; the two names differ only
     * in capitalisation and unit, so pick the right one when reading.
     */
    @Nullable
    private Long heartBeatPeriodMillis;

    @Nullable
    private Integer waitPushContentTimes;

    @Nullable
    private Boolean foregroundPersist;

    @Nullable
    private Long atLeastStartUpCountDownTimes;

    @Nullable
    private RichPushDisplayMode fallbackDisplayMode;

    @Nullable
    private Long heartbeatPeriodMinutes;

    /**
     * Evaluated once when the object is constructed, so it records when this instance was built
     * rather than when the push arrived.
     */
    private final long createdTime = System.currentTimeMillis();

    @Nullable
    public final Long getAtLeastStartUpCountDownTimes() {
        return this.atLeastStartUpCountDownTimes;
    }

    @Nullable
    public final Boolean getBgColorForeground() {
        return this.bgColorForeground;
    }

    public final long getCreatedTime() {
        return this.createdTime;
    }

    @Nullable
    public final CustomNotificationContent getDark() {
        return this.dark;
    }

    @Nullable
    public final RichPushDisplayMode getFallbackDisplayMode() {
        return this.fallbackDisplayMode;
    }

    @Nullable
    public final Long getForegroundMaxLiveTimeMillis() {
        return this.foregroundMaxLiveTimeMillis;
    }

    @Nullable
    public final Boolean getForegroundPersist() {
        return this.foregroundPersist;
    }

    @Nullable
    public final Long getHeartBeatPeriodMillis() {
        return this.heartBeatPeriodMillis;
    }

    @Nullable
    public final Long getHeartbeatPeriodMinutes() {
        return this.heartbeatPeriodMinutes;
    }

    @Nullable
    public final CustomNotificationContent getLight() {
        return this.light;
    }

    @Nullable
    public final Long getMaxCountDownTimeInSecond() {
        return this.maxCountDownTimeInSecond;
    }

    @Nullable
    public final Long getMaxForegroundLiveTimeMinutes() {
        return this.maxForegroundLiveTimeMinutes;
    }

    @Nullable
    public final String getOptRule() {
        return this.optRule;
    }

    @Nullable
    public final Boolean getPrecheckForeground() {
        return this.precheckForeground;
    }

    @Nullable
    public final Long getReceiveTimeMillis() {
        return this.receiveTimeMillis;
    }

    @Nullable
    public final Integer getWaitPushContentTimes() {
        return this.waitPushContentTimes;
    }

    /**
     * Although the name reads like a boolean test, this returns a nullable Boolean. Unboxing a
     * null result into a boolean throws NullPointerException.
     */
    @Nullable
    public final Boolean isForeground() {
        return this.isForeground;
    }

    public final void setAtLeastStartUpCountDownTimes(@Nullable Long atLeastStartUpCountDownTimes) {
        this.atLeastStartUpCountDownTimes = atLeastStartUpCountDownTimes;
    }

    public final void setForegroundMaxLiveTimeMillis(@Nullable Long foregroundMaxLiveTimeMillis) {
        this.foregroundMaxLiveTimeMillis = foregroundMaxLiveTimeMillis;
    }

    public final void setForegroundPersist(@Nullable Boolean foregroundPersist) {
        this.foregroundPersist = foregroundPersist;
    }

    public final void setHeartBeatPeriodMillis(@Nullable Long heartBeatPeriodMillis) {
        this.heartBeatPeriodMillis = heartBeatPeriodMillis;
    }

    public final void setMaxCountDownTimeInSecond(@Nullable Long maxCountDownTimeInSecond) {
        this.maxCountDownTimeInSecond = maxCountDownTimeInSecond;
    }

    public final void setOptRule(@Nullable String optRule) {
        this.optRule = optRule;
    }

    public final void setReceiveTimeMillis(@Nullable Long receiveTimeMillis) {
        this.receiveTimeMillis = receiveTimeMillis;
    }

    public final void setWaitPushContentTimes(@Nullable Integer waitPushContentTimes) {
        this.waitPushContentTimes = waitPushContentTimes;
    }
}
