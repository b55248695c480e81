/*
 * Passes the banner info to the discount-banner repository and returns its Single unchanged. The
 * star projection leaves callers to handle the element type.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.wishdiscount

import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO
import com.telvilia.mobile.domain.wish.common.module.WishDiscountBannerRepository
import io.reactivex.rxjava3.core.Single

class CartWishDiscountUseCaseImpl(private val wishDiscountBannerRepository: WishDiscountBannerRepository) : CartWishDiscountUseCase {

    override operator fun invoke(vo: WishDiscountBannerInfoVO): Single<*> = wishDiscountBannerRepository.getWishDiscountBanner(vo)

}
