/*
 * Declares the quick view use case, whose Single yields one Result per call: Success holding the
 * product detail, or Fail with no further detail.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail

import io.reactivex.rxjava3.core.Single

interface QuickViewUseCase {
    fun invoke(
        productId: String?,
        landingParam: QuickViewLandingParam,
    ): Single<Result>

    sealed class Result {
        data class Success(val productDetail: ProductDetail) : Result()
        object Fail : Result()
    }
}
