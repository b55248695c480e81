/*
 * Pairs the cart page model repository with a section index, so the view knows which section of
 * that model to redraw.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.foundation.arch.ViewState

data class UpdateSectionContentViewState(
    val cartPageModel: ICartListAdapterRepository,
    val sectionIndex: Int
) : ViewState
