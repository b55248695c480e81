/*
 * Declares the single network call that fetches carousel deals for a cart type, given the cart's
 * items, and delivers them through a Single.
 */
package com.telvilia.mobile.domain.cart.data.datasource.carousel;

import com.telvilia.mobile.common.dto.product.DealListVO;
import com.telvilia.mobile.domain.cart.dto.CartProductItem;
import com.telvilia.mobile.foundation.arch.DataSource;

import io.reactivex.rxjava3.core.Single;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public interface CartCarouselRemoteDataSource extends DataSource {

    /**
     * The wildcard list type lets a list of any CartProductItem subtype be passed as it is.
     */
    @NotNull
    Single<DealListVO> requestCarousel(@NotNull String cartType, @NotNull List<? extends CartProductItem> globalNoClearedItemList);

}
