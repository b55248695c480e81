/*
 * Holds a nullable untyped item list and a nullable list of Long quantities.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class PreviewImageInfoState(
    val selectedItemList: List<*>?,
    val quantity: List<Long>?,
) : ViewState
