/*
 * Maps each tracking category to a fixed integer code and back, with codes 4 to 6 left unassigned.
 */
package com.telvilia.mobile.domain.legacy.common;

public enum TrackingType {
    NONE(0),
    INSTALL(1),
    VIEW(2),
    EVENT(3),
    TIMING(7),
    ABTEST(8),
    APP_INFO(9),
    IMPRESSION(10),
    LOADING_SPEED(11),
    ERROR(12),
    BYPASS(13),
    FUNNEL(14),
    SYSTEM(15);

    private int index;

    private TrackingType(int index) {
        this.index = index;
    }

    public int index() {
        return index;
    }

    /**
     * Scans values() linearly, so find(7) returns TIMING, while an unassigned code such as 5
     * returns NONE, just as find(0) does.
     */
    public static TrackingType find(int index) {
        for(TrackingType e : TrackingType.values())
            if(e.index() == index) return e;
        return NONE;
    }
}
