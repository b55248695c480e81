/*
 * Groups the load-state enums, the empty-screen modes and the lazy-loading threshold used by the
 * subscription list code. The private constructor prevents instantiation.
 */
package com.telvilia.mobile.domain.subscription.plp;

public final class SubscriptionMvpConstants {

    public enum ModelLoadStatus {
        INIT,
        LOADING,
        LOADED
    }

    public enum ViewLoadStatus {
        INIT,
        LOADING,
        LOADED
    }

    public enum EmptyMode {
        LOADING,
        EMPTY,
        EMPTY_WITH_FILTER,
        FAIL
    }

    public static final int LAZY_LOADING_THRESHOLD_COUNT = 10;

    private SubscriptionMvpConstants() {}
}
