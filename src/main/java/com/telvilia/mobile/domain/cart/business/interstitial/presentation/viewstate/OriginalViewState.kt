/*
 * Immutable state with the same four fields as BetterViewState: an optional substitute response, a
 * required list entry, its position and a success flag.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartReminderSubstitute
import com.telvilia.mobile.foundation.arch.ViewState

data class OriginalViewState(
    val response: CartReminderSubstitute?,
    val vo: CommonListEntity,
    val position: Int,
    val success: Boolean
) : ViewState
