/*
 * Contract for helpers that read coupon and section data from the cart pagination local data
 * source for logging, and that attach a cart id to logging objects. Every query method takes the
 * data source as a parameter, so an implementation needs no stored reference to it.
 */
package com.telvilia.mobile.domain.cart.util;

import com.telvilia.mobile.common.dto.logging.LoggingVO;
import com.telvilia.mobile.domain.cart.data.datasource.CartPaginationLocalDataSource;
import com.telvilia.mobile.domain.cart.dto.CartCouponItemOld;
import com.telvilia.mobile.foundation.util.Predicate;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartLoggerHelper {
    long getSelectedCouponCount(@NotNull CartPaginationLocalDataSource localDataSource,
            @Nullable Predicate<CartCouponItemOld> couponFilterPredicate);

    @Nullable
    String getCouponEligibleCouponId(@NotNull CartPaginationLocalDataSource localDataSource);

    @Nullable
    String getCouponEligibleViIds(@NotNull CartPaginationLocalDataSource localDataSource);

    int findSectionPositionByGroupId(@NotNull CartPaginationLocalDataSource localDataSource, @NotNull String groupId);

    /**
     * The three addCartId overloads accept an untyped view object, a LoggingVO, or a LoggingVO
     * with an explicit cart id; the logging target may be null in every case.
     */
    void addCartId(@Nullable Object viewData);

    void addCartId(@Nullable LoggingVO loggingVO);

    void addCartId(@Nullable LoggingVO loggingVO, @NotNull String cartId);
}
