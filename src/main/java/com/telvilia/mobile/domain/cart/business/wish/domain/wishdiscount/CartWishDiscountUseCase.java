/*
 * Declares a use case that turns a WishDiscountBannerInfoVO into a JsonWishDiscountBannerVO,
 * delivered through a Single. The request may be null, so implementations must handle missing
 * banner info.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.wishdiscount;

import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO;
import com.telvilia.mobile.domain.wish.common.dto.JsonWishDiscountBannerVO;
import com.telvilia.mobile.foundation.arch.UseCase;

import io.reactivex.rxjava3.core.Single;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CartWishDiscountUseCase extends UseCase {
    @NotNull
    Single<JsonWishDiscountBannerVO> invoke(@Nullable WishDiscountBannerInfoVO request);
}
