/*
 * Turns the result of an add-to-cart call on a list entity into one of five view states, and each
 * state carries the entity, which may be null. The companion extension functions map
 * AddToCartUseCase responses onto these states. A Success response becomes Success, and a Block
 * response becomes Block. A Fail response becomes either Fail or Overwrite, depending on which
 * function the caller picks. Update carries only the entity and has no factory here.
 */
package com.telvilia.mobile.domain.plp.presentation.viewstate

import androidx.annotation.DrawableRes
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.cart.common.service.AddToCartUseCase

/**
 * The class is abstract rather than sealed, so a `when` over its subclasses needs an else branch.
 */
abstract class AddToCartViewState(open val entity : CommonListEntity?) {
    data class Success(
        override val entity : CommonListEntity?,
        val message : String,
        val showGoToCartAction : Boolean,
        val thresholdLink: String?,
        val sourceType: String?
    ) : AddToCartViewState(entity)
    data class Fail(
        override val entity : CommonListEntity?,
        val message : String,
        @DrawableRes val startIcon: Int
    ) : AddToCartViewState(entity)
    data class Overwrite(
        override val entity : CommonListEntity?,
        val message : String
    ) : AddToCartViewState(entity)
    data class Block(
        override val entity : CommonListEntity?,
        val message : String,
        val showGoToCartAction : Boolean,
        @DrawableRes val startIcon: Int
    ) : AddToCartViewState(entity)
    data class Update(override val entity : CommonListEntity?) : AddToCartViewState(entity)

    companion object {
        /**
         * Reads the message and the action flag from the receiving response; a null message
         * becomes an empty string, and thresholdLink and sourceType are passed through unchanged.
         */
        fun AddToCartUseCase.Response.Success.createSuccess(
            entity : CommonListEntity?,
            thresholdLink: String?,
            sourceType: String?
        ) =
            AddToCartViewState.Success(
                entity,
                snackBarMessage ?: "",
                shouldShowSnackBarActionButton,
                thresholdLink, sourceType
            )

        /**
         * Because entity defaults to null, calling createFail() with no arguments gives a Fail
         * with no entity.
         */
        fun AddToCartUseCase.Response.Fail.createFail(entity : CommonListEntity? = null) =
            AddToCartViewState.Fail(entity, message ?: "", iconRes)

        /**
         * Reads the same Fail response as createFail but drops iconRes.
         */
        fun AddToCartUseCase.Response.Fail.createOverwrite(entity : CommonListEntity? = null) =
            AddToCartViewState.Overwrite(entity, message ?: "")

        /**
         * Has no entity default and no null fallback, so snackBarMessage must already be a
         * non-null String.
         */
        fun AddToCartUseCase.Response.Block.createBlock(entity : CommonListEntity?) =
            AddToCartViewState.Block(entity, snackBarMessage, shouldShowSnackBarActionButton, iconRes)
    }
}
