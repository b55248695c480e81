/*
 * Defines the request and response types for a single-shot use case that adds a product to the
 * cart. Param holds the fields of the cart request, and its secondary constructor fills them from
 * an action value object. Result carries no data and only signals that the use case finished.
 */
package com.telvilia.mobile.domain.home.domain.usecase

import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface UpRankProductUseCase : SingleUseCase<UpRankProductUseCase.Param, UpRankProductUseCase.Result> {

    data class Param(
        val id: String,
        val vendorItemId: String? = null,
        val productVitaminEntity: ProductVitaminEntity? = null,
        val type: String? = null,
        val validations: String? = null,
        val options: String? = null,
        val referrer: String? = null,
        val ignoreAddingIfExist: Boolean? = null
    ) : UseCaseContract.Request {
        /**
         * A null id becomes an empty string. productVitaminEntity is not read from the action
         * object, so it stays null.
         */
        constructor(actionData: UpRankProductAndMoveToCartVO) : this(
            id = actionData.id ?: "",
            vendorItemId = actionData.vendorItemId,
            type = actionData.type,
            validations = actionData.validations,
            options = actionData.options,
            referrer = actionData.referrer,
            ignoreAddingIfExist = actionData.ignoreAddingIfExist
        )
    }

    object Result : UseCaseContract.Response
}
