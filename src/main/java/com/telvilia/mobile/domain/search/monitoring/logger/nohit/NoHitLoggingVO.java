/*
 * Carries the fields of one no-hit tracking event from NoHitLoggerImpl to the tracking logger.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.nohit;

import com.telvilia.mobile.foundation.dto.VO;

/**
 * Fields are set only in the constructor and read through getters, with no setters; qc may be null
 * when no keyword list entry exists, and noHitType and q are stored exactly as given.
 */
public class NoHitLoggingVO implements VO {
    private String noHitType;
    private String event;
    private String q;
    private String qc;
    private String type;
    private String channel;

    public NoHitLoggingVO(String noHitType, String event, String q, String qc, String type, String channel) {
        this.noHitType = noHitType;
        this.event = event;
        this.q = q;
        this.qc = qc;
        this.type = type;
        this.channel = channel;
    }

    public String getChannel() {
        return channel;
    }

    public String getEvent() {
        return event;
    }

    public String getNoHitType() {
        return noHitType;
    }

    public String getQ() {
        return q;
    }

    public String getQc() {
        return qc;
    }

    public String getType() {
        return type;
    }
}
