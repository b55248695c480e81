/*
 * Contract for wish-list logging: report an item count with optional server logging data, record a
 * page view by optional page type, and flush pending logs.
 */
package com.telvilia.mobile.domain.wish.common.logging;

import com.telvilia.mobile.common.dto.logging.LoggingVO;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WishListLogging {
    void notifyItemCountWithServerLogging(int count, @Nullable LoggingVO loggingVO);

    void logWishListPageView(@Nullable String pageType);

    void flush();

    /**
     * -1 signals that there is nothing to log; Companion repeats the same value.
     */
    long INVALID_ITEM_COUNT = -1;

    final class Companion {
        static final Companion INSTANCE = new Companion();
        /**
         * 로깅할 대상이 없을 때
         */
        public static final long INVALID_ITEM_COUNT = -1;

        private Companion() {}
    }

    @NotNull
    Companion COMPANION = Companion.INSTANCE;
}
