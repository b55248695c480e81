/*
 * Holds an untyped, nullable list with a selected-id count and an OOS flag.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class ManageTabListViewState(
    val data: List<*>?,
    val selectedIdSize: Int,
    val hasOOSItem: Boolean,
) : ViewState
