/*
 * Declares a tracker that records a page entry with optional page, product and trace ids, named
 * events that each carry an extra string, and a page exit. It also lets AdEnrichedTracking objects
 * be attached and detached.
 */
package com.telvilia.mobile.domain.advertising.logger;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/***
 * 상품상세의 이벤트 트래킹을 중앙에서 관리
 */

public interface AdSDPTracker {
    void enter(@NotNull String page, @Nullable String pageId, @Nullable String productId, @Nullable String traceId);
    void event(@NotNull String event, @NotNull String extra);
    void quit(@NotNull String page);
    void registerTracking(@NotNull AdEnrichedTracking tracking);
    void unregisterTracking(@NotNull AdEnrichedTracking tracking);

    /**
     * Shared event names. The two favorite names differ only in their add or remove suffix.
     */
    String BUY = "buy";
    String CART = "cart";
    String BACK = "back";

    String FAVORITE_ADD = "favorite.add";
    String FAVORITE_REMOVE = "favorite.remove";

    /**
     * The single Companion object; its constructor is private, so no other instance can exist.
     */
    @NotNull
    Companion Companion = AdSDPTracker.Companion.instance;

    final class Companion {
        static final Companion instance = new Companion();

        /**
         * Each one copies the interface constant of the same name, so both access paths give the
         * same string.
         */
        public static final String BUY = AdSDPTracker.BUY;
        public static final String CART = AdSDPTracker.CART;
        public static final String BACK = AdSDPTracker.BACK;
        public static final String FAVORITE_ADD = AdSDPTracker.FAVORITE_ADD;
        public static final String FAVORITE_REMOVE = AdSDPTracker.FAVORITE_REMOVE;

        private Companion() { }
    }
}
