/*
 * Serializable value object that carries the logging settings for one item: optional LoggingItemVO
 * slots, send flags, source type strings, an impression map, a rule, a contribution and a
 * page-exit flush setting. Most members are plain accessors over fields. The derived queries read
 * the bypass item on every call, so they always reflect the latest setBypass. getAdLog merges the
 * two ad slots into one answer.
 */
package com.telvilia.mobile.common.dto.logging;

import androidx.annotation.Nullable;

import com.telvilia.mobile.common.dto.ContributionVO;
import com.telvilia.mobile.common.logger.dto.manager.LoggingInfoRule;
import com.telvilia.mobile.common.logger.fluent.newlog.EventModel;
import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LoggingVO implements Serializable, VO {
    private boolean logSent;
    private String sourceType;
    @Nullable
    private LoggingItemVO addition;
    @Nullable
    private LoggingItemVO adLog;
    @Nullable
    private LoggingItemVO adzerkLog;
    @Nullable
    private LoggingItemVO bypass;
    @Nullable
    private Map<String, Object> unitImpression;
    @Nullable
    private String subSourceType;
    @Nullable
    private LoggingInfoRule rule;
    private ContributionVO contribution;
    private boolean alwaysSentLiveLog;
    @Nullable
    private FlushOnPageExit flushOnPageExit;

    private String deliveryValueType;
    private boolean hasAlwaysSentBypassLog;

    @Nullable
    public LoggingItemVO getLoggingBypass() {
        return bypass;
    }

    public void setBypass(@Nullable LoggingItemVO bypass) {
        this.bypass = bypass;
    }

    @Nullable
    public LoggingItemVO getAdLog() {
        // adLog wins when set. With adLog null and adzerkLog set, adzerkLog comes back, and with
        // both null the result is null. getAdzerkLog still returns its field unchanged.
        return adLog == null ? adzerkLog : adLog;
    }

    public void setAdLog(LoggingItemVO adLog) {
        this.adLog = adLog;
    }

    @Nullable
    public LoggingItemVO getAdzerkLog() {
        return this.adzerkLog;
    }

    public void setAdzerkLog(LoggingItemVO adzerkLog) {
        this.adzerkLog = adzerkLog;
    }

    public boolean isLogSent() {
        return logSent;
    }

    public void setLogSent(boolean logSent) {
        this.logSent = logSent;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public LoggingItemVO getLoggingAddition() {
        return addition;
    }

    public void setAddition(LoggingItemVO addition) {
        this.addition = addition;
    }

    @Nullable
    public LoggingInfoRule getRule() {
        return rule;
    }

    @Nullable
    public String getSubSourceType() {
        return subSourceType;
    }

    @Nullable
    public Map<String, Object> getUnitImpression() {
        return unitImpression;
    }

    public void setUnitImpression(@Nullable Map<String, Object> unitImpression) {
        this.unitImpression = unitImpression;
    }

    public void setSubSourceType(@Nullable String subSourceType) {
        this.subSourceType = subSourceType;
    }

    public ContributionVO getContribution() {
        return contribution;
    }

    public void setContribution(ContributionVO contribution) {
        this.contribution = contribution;
    }

    @Nullable
    public List<EventModel> getExposureSchemas() {
        // Returns whatever bypass yields, which may itself be null, so callers must null-check the
        // result either way.
        return bypass != null ? bypass.getExposureSchemas() : null;
    }

    @Nullable
    public EventModel getExposureSchema() {
        return bypass != null ? bypass.getExposureSchema() : null;
    }

    @Nullable
    public List<EventModel> getClickSchemas() {
        return bypass != null ? bypass.getClickSchemas() : null;
    }

    /**
     * A single exposure schema is enough on its own. A present schema with an empty list gives
     * true, a null schema with a one-element list gives true, and a null schema with a null or
     * empty list gives false.
     */
    public boolean hasExposureLog() {
        List<EventModel> eventModels = getExposureSchemas();

        return getExposureSchema() != null
                || (eventModels != null && !eventModels.isEmpty());
    }

    /**
     * Only the click list counts here, since there is no single click schema; an empty list gives
     * false.
     */
    public boolean hasClickLog() {
        List<EventModel> eventModels = getClickSchemas();
        return eventModels != null && !eventModels.isEmpty();
    }

    public boolean isAlwaysSentLiveLog() {
        return alwaysSentLiveLog;
    }

    public void setAlwaysSentLiveLog(boolean alwaysSentLiveLog) {
        this.alwaysSentLiveLog = alwaysSentLiveLog;
    }

    @Nullable
    public FlushOnPageExit getFlushOnPageExit() {
        return flushOnPageExit;
    }

    public void setFlushOnPageExit(@Nullable FlushOnPageExit flushOnPageExit) {
        this.flushOnPageExit = flushOnPageExit;
    }

    public String getDeliveryValueType() {
        return deliveryValueType;
    }

    public void setDeliveryValueType(String deliveryValueType) {
        this.deliveryValueType = deliveryValueType;
    }

    public boolean hasAlwaysSentBypassLog() {
        return hasAlwaysSentBypassLog;
    }

    public void setHasAlwaysSentBypassLog(boolean hasAlwaysSentBypassLog) {
        this.hasAlwaysSentBypassLog = hasAlwaysSentBypassLog;
    }
}
