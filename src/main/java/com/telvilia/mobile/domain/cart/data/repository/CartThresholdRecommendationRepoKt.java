/*
 * Holds two distinct negative int constants naming threshold-gap states.
 */
package com.telvilia.mobile.domain.cart.data.repository;

public final class CartThresholdRecommendationRepoKt {
    public static final int THRESHOLD_ALREADY_MATCH = -2;
    public static final int THRESHOLD_GAP_INIT_VALUE = -1;
}
