/*
 * Value object for one no-hit logging record: the constructor sets all six strings, and there are
 * no setters, so the getters return exactly what was passed in.
 */
package com.telvilia.mobile.domain.search.nohit;

import com.telvilia.mobile.foundation.dto.VO;

public class NoHitLoggingVO implements VO {
    private String noHitType;
    private String event;
    private String q;
    private String qc;
    private String type;
    private String channel;

    /**
     * Arguments are stored as given, with no checks, so any of them may be null and that null is
     * what the matching getter returns.
     */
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
