/*
 * Defines how a list entity opens a quick view: one Rx result, either product detail plus landing
 * parameters or a plain failure.
 */
package com.telvilia.mobile.domain.cart.business.alternative.domain

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail

import io.reactivex.rxjava3.core.Single

interface MiveLioAlternativeOpenQuickViewUseCase {
    companion object {
        const val ERROR_NOT_READY_OR_DATA_TYPE = "request is not ready or data type is wrong"
        const val ERROR_NO_BUTTON_INFO = "miss button info"
    }

    sealed class Result {
        data class Success(val productDetail: ProductDetail, val landingParam: QuickViewLandingParam) : Result()
        object Fail : Result()
    }

    /**
     * The shown implementation reports Fail as a normal value but raises the two constants above
     * as error messages.
     */
    operator fun invoke(entity: CommonListEntity?): Single<Result>
}
