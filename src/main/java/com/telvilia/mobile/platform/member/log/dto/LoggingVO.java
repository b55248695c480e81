/*
 * Mutable container grouping several LoggingItemVO entries (adLog, adzerkLog, addition, bypass)
 * with a contribution, delivery and source types, unit impression pairs and its own sent flag.
 * Schema lookups go only through the bypass item, and the ad log getter chooses between two
 * fields.
 */
package com.telvilia.mobile.platform.member.log.dto;

import androidx.annotation.Nullable;

import com.telvilia.mobile.foundation.dto.VO;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LoggingVO implements Serializable, VO {
    private LoggingItemVO adLog;
    private LoggingItemVO adzerkLog;
    private LoggingItemVO addition;
    @Nullable
    private LoggingItemVO bypass;
    private ContributionVO contribution;
    private String deliveryValueType;
    /**
     * Separate from each item's logSent flag; setting one leaves the others unchanged.
     */
    private boolean logSent;
    private String sourceType;

    @Nullable
    private Map<String, String> unitImpression;

    @Nullable
    public LoggingItemVO getAdLog () {
        // Prefers adLog and falls back to adzerkLog: with adLog null and adzerkLog set, the
        // adzerkLog item is returned; the result is null only when both are null.
        return adLog != null ? adLog : adzerkLog;
    }

    @Nullable
    public LoggingItemVO getLoggingBypass () {
        return bypass;
    }


    @Nullable
    public LoggingItemVO getAdzerkLog () {
        return adzerkLog;
    }

    @Nullable
    public EventModel getExposureSchema () {
        // Reads the deprecated single exposure schema of the bypass item; null when bypass is null
        // or holds no schema.
        return bypass != null ? bypass.getExposureSchema() : null;
    }

    @Nullable
    public List<EventModel> getClickSchemas () {
        // Null when bypass is null; otherwise whatever list the bypass item holds, which may
        // itself be null.
        return bypass != null ? bypass.getClickSchemas() : null;
    }

    public ContributionVO getContribution () {
        return contribution;
    }

    public String getDeliveryValueType () {
        return deliveryValueType;
    }

    public boolean isLogSent () {
        return logSent;
    }

    public String getSourceType () {
        return sourceType;
    }

    @Nullable
    public Map<String, String> getUnitImpression() {
        return unitImpression;
    }

    /**
     * Returns the addition field, although the getter name differs from the field and setter
     * names.
     */
    public LoggingItemVO getLoggingAddition() {
        return addition;
    }


    public void setAdLog (final LoggingItemVO adLog) {
        this.adLog = adLog;
    }

    public void setBypass (@Nullable final LoggingItemVO bypass) {
        this.bypass = bypass;
    }


    public void setAdzerkLog (final LoggingItemVO adzerkLog) {
        this.adzerkLog = adzerkLog;
    }

    public void setContribution (final ContributionVO contribution) {
        this.contribution = contribution;
    }

    public void setDeliveryValueType (final String deliveryValueType) {
        this.deliveryValueType = deliveryValueType;
    }

    public void setLogSent (final boolean logSent) {
        this.logSent = logSent;
    }

    public void setSourceType (final String sourceType) {
        this.sourceType = sourceType;
    }

    public void setUnitImpression(@Nullable final Map<String, String> unitImpression) {
        this.unitImpression = unitImpression;
    }

    public void setAddition(final LoggingItemVO addition) {
        this.addition = addition;
    }
}
