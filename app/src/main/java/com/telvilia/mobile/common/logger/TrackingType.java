/*
 * Lists the kinds of tracking call, each bound to a fixed integer code; codes 4 through 6 go
 * unused.
 */
package com.telvilia.mobile.common.logger;

public enum TrackingType {
    NONE(0), INSTALL(1), VIEW(2), EVENT(3), TIMING(7), ABTEST(8), APP_INFO(9), IMPRESSION(10), LOADING_SPEED(11), ERROR(12),
    BYPASS(13), FUNNEL(14), SYSTEM(15);


    private int code;

    TrackingType(int code) {
        this.code = code;
    }
}
