/*
 * Forwards wish-discount banner requests to the repository and returns its Single unchanged.
 */
package com.telvilia.mobile.domain.wish.interactor

import com.telvilia.mobile.common.dto.product.WishDiscountBannerInfoVO
import com.telvilia.mobile.domain.wish.common.module.WishDiscountBannerRepository

import io.reactivex.rxjava3.core.Single

/**
 * packageName : com.telvilia.mobile.domain.wish.interactor fileName : WishDiscountBannerInteractorImpl
 */
class WishDiscountBannerInteractorImpl(private val wishDiscountBannerRepository: WishDiscountBannerRepository) :
    WishDiscountBannerInteractor {

    /**
     * The nullable dto goes through as is, and the result is typed Single<*>?, so callers must
     * cast the emitted value.
     */
    override fun getWishDiscountBanner(dto: WishDiscountBannerInfoVO?): Single<*>? {
        return wishDiscountBannerRepository.getWishDiscountBanner(dto)
    }
}
