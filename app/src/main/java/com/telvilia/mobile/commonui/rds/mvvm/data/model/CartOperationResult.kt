/*
 * Outcome of a cart operation, pairing the operation type with the payload that fits the result.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.model

import com.telvilia.mobile.foundation.dto.VO

/**
 * Sealed, so a when over a result can cover Success, Error and Block without an else branch.
 */
sealed class CartOperationResult (open val type: CartOperationType) {
    data class Success(override val type: CartOperationType, val data: CartOperationSuccessData) : CartOperationResult(type), VO
    data class Error(override val type: CartOperationType, val data: CartOperationErrorData) : CartOperationResult(type), VO
    data class Block(override val type: CartOperationType, val data: CartOperationBlockData) : CartOperationResult(type), VO
}
