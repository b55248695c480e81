/*
 * Contract for a single-result use case over tab contents. A request either carries a URL plus the
 * MixedProductGroupEntity widget to fill, or asks for the cache to be cleared; the two result
 * objects match those two requests.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface UpdateTabContentsUseCase:
    SingleUseCase<UpdateTabContentsUseCase.Param, UpdateTabContentsUseCase.Result> {

    sealed interface Param: UseCaseContract.Request {
        data class RequestContents(
            val requestUrl: String,
            val widgetVO: MixedProductGroupEntity
        ): Param

        data object ClearCache: Param
    }

    sealed interface Result: UseCaseContract.Response {
        data object UpdateTabContents: Result
        data object CacheClearSuccess: Result
    }

}
