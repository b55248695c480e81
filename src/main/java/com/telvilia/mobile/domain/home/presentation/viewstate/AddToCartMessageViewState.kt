/*
 * Defines four closed message variants, so a `when` over the type must handle each one: Success
 * and Block can offer a go-to-cart action, Block and Fail carry an Int start icon, and Overwrite
 * holds only text.
 */
package com.telvilia.mobile.domain.home.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

sealed class AddToCartMessageViewState : ViewState {
    data class Success(
        val message: String,
        val showGoToCartAction: Boolean,
    ) : AddToCartMessageViewState()

    data class Block(
        val message: String,
        val showGoToCartAction: Boolean,
        val startIcon: Int,
    ) : AddToCartMessageViewState()

    data class Fail(
        val message: String,
        val startIcon: Int,
    ) : AddToCartMessageViewState()

    data class Overwrite(
        val message: String,
    ) : AddToCartMessageViewState()
}
