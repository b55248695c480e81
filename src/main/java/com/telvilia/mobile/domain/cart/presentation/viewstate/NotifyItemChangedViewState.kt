/*
 * Points at one item by section index and item index inside an ICartListAdapterRepository; payload
 * defaults to null when it is omitted.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.domain.cart.data.repository.ICartListAdapterRepository
import com.telvilia.mobile.foundation.arch.ViewState

data class NotifyItemChangedViewState(
    val cartPageModel: ICartListAdapterRepository,
    val sectionIndex: Int,
    val itemIndex: Int,
    val payload: Any? = null,
) : ViewState
