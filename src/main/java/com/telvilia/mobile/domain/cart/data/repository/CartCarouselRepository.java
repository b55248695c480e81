/*
 * Declares a repository for a cart carousel. It reports whether a carousel type is set and its
 * request URL, and fetches deal lists for a product list either for an empty cart or for a named
 * carousel.
 */
package com.telvilia.mobile.domain.cart.data.repository;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.arch.Repository;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartCarouselRepository extends Repository {
    /**
     * Can be checked before getCarousel.
     */
    boolean hasCarouselType();

    @Nullable
    String getRequestUrl();

    /**
     * First argument is a currency string, whereas getCarousel takes a carousel string; both
     * accept lists of any CartProductItem subtype.
     */
    @NotNull
    Single<DealListVO> getEmptyCarousel(
            @NotNull String currency,
            @NotNull List<? extends CartProductItem> pids
    );

    @NotNull
    Single<DealListVO> getCarousel(
            @NotNull String carousel,
            @NotNull List<? extends CartProductItem> pids
    );
}
