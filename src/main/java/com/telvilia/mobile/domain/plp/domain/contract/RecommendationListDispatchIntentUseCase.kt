/*
 * Declares a use case whose request pairs a list item with its extra data and whose Result has a
 * Nothing variant that carries no data.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.domainmodel.product.dispatch.extra.ExtraDTO
import com.telvilia.mobile.common.dto.ListItemEntity
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface RecommendationListDispatchIntentUseCase : SingleUseCase<RecommendationListDispatchIntentUseCase.Param, RecommendationListDispatchIntentUseCase.Result> {

    sealed interface Result : UseCaseContract.Response {

        /**
         * Inside this interface, this nested object shadows Kotlin's built-in Nothing type.
         */
        object Nothing : Result
    }

    data class Param(
        val listItemEntity: ListItemEntity,
        val extraDTO: ExtraDTO
    ) : UseCaseContract.Request
}
