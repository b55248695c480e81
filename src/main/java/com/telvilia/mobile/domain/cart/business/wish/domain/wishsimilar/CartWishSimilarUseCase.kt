/*
 * Declares a use case that loads similar-item recommendations for a product. Success carries the
 * result, which may be null, the caller's widget flag echoed back, and whether two images were
 * set.
 */
package com.telvilia.mobile.domain.cart.business.wish.domain.wishsimilar

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartFreshRecoVO
import com.telvilia.mobile.foundation.arch.UseCase
import io.reactivex.rxjava3.core.Single

interface CartWishSimilarUseCase : UseCase {
    sealed class Response {
        data class Success(val cartFreshRecoVO: CartFreshRecoVO?, val showSimilarWidget: Boolean, val hasTwoImages: Boolean) : Response()
    }

    operator fun invoke(entity: ProductVitaminEntity, showSimilarWidget: Boolean): Single<Response>
}
