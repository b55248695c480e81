/*
 * Pairs a ViewEvent with a ProductVitaminEntity in one ViewState; as a data class, equality
 * compares both fields.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.common.dto.product.ProductVitaminEntity
import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.foundation.arch.ViewState

data class GoToSdpViewState(
    val viewEvent: ViewEvent,
    val productVitaminEntity: ProductVitaminEntity,
) : ViewState
