/*
 * Declares the use case's requests and responses: either fetch a tab's contents into a given
 * widget, or clear a cache.
 */
package com.telvilia.mobile.domain.plp.domain.usecase

import com.telvilia.mobile.common.dto.product.MixedProductGroupEntity
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

/**
 * 탭 컨텐츠 영역을 업데이트 한다.
 */
interface UpdateTabContentsUseCase : SingleUseCase<UpdateTabContentsUseCase.Param, UpdateTabContentsUseCase.Result> {
    sealed interface Param : UseCaseContract.Request {
        /**
         * widgetVO is the entity that receives the fetched products, and it comes back in
         * UpdateTabContents.
         */
        data class RequestContents(
            val requestUrl: String,
            val widgetVO: MixedProductGroupEntity
        ) : Param

        data object ClearCache : Param
    }

    sealed interface Result : UseCaseContract.Response {
        data class UpdateTabContents(val widgetVO: MixedProductGroupEntity) : Result
        /**
         * Only ClearCache leads to this response.
         */
        data object CacheClearSuccess : Result
    }
}
