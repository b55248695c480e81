/*
 * View state for a failed add-to-cart on one displayed item, with an optional message and retry
 * flag.
 */
package com.telvilia.mobile.domain.cart.business.wish.presentation.viewstate

import com.telvilia.mobile.common.domainmodel.product.DisplayItemData
import com.telvilia.mobile.foundation.arch.ViewState

class AddToCartErrorViewState(
    val message: String?,
    var displayData: DisplayItemData,
    val retryable: Boolean) : ViewState
