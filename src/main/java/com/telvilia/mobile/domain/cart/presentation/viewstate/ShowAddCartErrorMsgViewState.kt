/*
 * Carries a nullable message; isOverwriteError is private, so only this class can read it.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class ShowAddCartErrorMsgViewState(
    val message: String?,
    private val isOverwriteError: Boolean,
) : ViewState
