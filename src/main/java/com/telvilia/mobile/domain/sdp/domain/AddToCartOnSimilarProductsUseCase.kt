/*
 * Declares a single use case's contract: a Param request goes in, and one Result response comes
 * back as Success, Block or Fail.
 */
package com.telvilia.mobile.domain.sdp.domain

import android.annotation.SuppressLint
import com.telvilia.mobile.common.dto.cart.ListAddToCartVO
import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.foundation.arch.SingleUseCase
import com.telvilia.mobile.foundation.arch.UseCaseContract

interface AddToCartOnSimilarProductsUseCase : SingleUseCase<AddToCartOnSimilarProductsUseCase.Param, AddToCartOnSimilarProductsUseCase.Result> {

    /**
     * addCartQuantity defaults to 1, so callers that omit it request one unit; addToCartVO may be
     * null.
     */
    data class Param @SuppressLint("WrongDataClassConstructor") constructor(
        val id: String,
        val itemId: String,
        val vendorItemId: String,
        val productVitaminEntity: ProductVitaminEntity,
        val addToCartVO: ListAddToCartVO?,
        val buttonType: String,
        val addCartQuantity: Int = 1
    ) : UseCaseContract.Request

    /**
     * Result is an open interface rather than sealed, so a when expression over it needs an else
     * branch.
     */
    interface Result : UseCaseContract.Response {
        data class Success(
            val message: String?,
            val addToCartVO: ListAddToCartVO?,
            val shouldShowSnackBarActionButton: Boolean,
            val sourceType: String? = null,
            val iconRes: Int = 0
        ) : Result

        /**
         * Unlike Success, Block carries no addToCartVO and defaults shouldShowSnackBarActionButton
         * to true.
         */
        data class Block(
            val message: String?,
            val shouldShowSnackBarActionButton: Boolean = true,
            val sourceType: String? = null,
            val iconRes: Int = 0
        ) : Result

        /**
         * Fail has no defaults, so every caller must pass isOverwriteError and iconRes.
         */
        data class Fail(val message: String?,
                   val isOverwriteError: Boolean,
                   val iconRes: Int): Result
    }
}
