/*
 * Holds shared constants for the travel list screens: a lazy-loading threshold count and enums for
 * model and view load status and empty-screen modes.
 */
package com.telvilia.mobile.domain.travel.legacy.plp;

public final class TravelMvpConstants {

    public static final int LAZY_LOADING_THRESHOLD_COUNT = 10;

    private TravelMvpConstants() {
    }

    public enum ModelLoadStatus {
        INIT, LOADING, LOADED
    }

    public enum ViewLoadStatus {
        INIT, LOADING, LOADED
    }

    public enum EmptyMode {
        LOADING, EMPTY, EMPTY_WITH_FILTER, FAIL
    }

}
