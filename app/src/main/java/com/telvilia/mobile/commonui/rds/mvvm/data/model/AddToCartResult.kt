/*
 * Models the outcome of adding a product to a cart as either Error or Success, each carrying the
 * item's identifiers and a snack bar to show. The shared fields can be read without checking the
 * case, and a when over the sealed type reaches each case's extra fields.
 */
package com.telvilia.mobile.commonui.rds.mvvm.data.model

sealed interface AddToCartResult {
    val dataId: String
    val businessScenario: String
    val productId: String
    val itemVendorId: String
    val snackBar: SnackBar

    data class SnackBar(
        val message: String,
        val showActionButton: Boolean,
        val iconRes: Int
    )

    /**
     * When no cause is passed, exception defaults to a new UnknownException.
     */
    data class Error constructor(
        override val dataId: String,
        override val businessScenario: String,
        override val productId: String,
        override val itemVendorId: String,
        override val snackBar: SnackBar,
        val isOverwriteError: Boolean,
        val exception: Exception = UnknownException()
    ): AddToCartResult

    /**
     * Only maxQuantityLimitReached has a default (false), so every other field must be passed.
     */
    data class Success(
        override val dataId: String,
        override val businessScenario: String,
        override val productId: String,
        override val itemVendorId: String,
        override val snackBar: SnackBar,
        val sourceType: String,
        val currentQuantity: Int,
        val maxQuantity: Int,
        val cartItemId: Long,
        val thresholdLink: String,
        val addingAgain: Boolean,
        val cartQuantitySynced: Boolean,
        val maxQuantityLimitReached: Boolean = false,
        val removeAgain: Boolean
    ) : AddToCartResult

    class UnknownException : Exception()
}
