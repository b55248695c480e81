/*
 * Declares the request and the empty response for an up-rank use case that runs through the
 * SingleUseCase contract. Param can be built three ways: with the primary constructor and its
 * named defaults, from a concrete item, or from an UpRankProductAndMoveToCartVO action payload.
 */
package com.telvilia.mobile.domain.search.domain.contract.search

import com.telvilia.front.datamodel.common.definition.action.UpRankProductAndMoveToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface UpRankProductUseCase : SingleUseCase<UpRankProductUseCase.Param, UpRankProductUseCase.Result> {

    /**
     * Only id is required, and every other field defaults to null.
     */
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
         * For callers holding a concrete item, vendorItemId and productVitaminEntity are non-null
         * here, and the action-style fields stay null.
         */
        constructor(
            id: String,
            vendorItemId: String,
            productVitaminEntity: ProductVitaminEntity,
            ignoreAddingIfExist: Boolean
        ) : this(
            id = id,
            vendorItemId = vendorItemId,
            productVitaminEntity = productVitaminEntity,
            type = null,
            validations = null,
            options = null,
            referrer = null,
            ignoreAddingIfExist = ignoreAddingIfExist
        )

        /**
         * Copies the payload field by field, and a null id becomes an empty string because id is
         * non-null, while productVitaminEntity is always null.
         */
        constructor(
            actionData: UpRankProductAndMoveToCartVO
        ) : this(
            id = actionData.id.orEmpty(),
            vendorItemId = actionData.vendorItemId,
            productVitaminEntity = null,
            type = actionData.type,
            validations = actionData.validations,
            options = actionData.options,
            referrer = actionData.referrer,
            ignoreAddingIfExist = actionData.ignoreAddingIfExist
        )
    }

    /**
     * Result is a singleton with no data, so a success carries nothing beyond completion.
     */
    object Result : UseCaseContract.Response
}
