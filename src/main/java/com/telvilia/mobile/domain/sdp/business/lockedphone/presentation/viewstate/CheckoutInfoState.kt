/*
 * Immutable state pairing the final checkout URL, with any price query already appended, with the
 * billing data it came from.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate

import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleBillingData
import com.telvilia.mobile.foundation.arch.ViewState

data class CheckoutInfoState(
    val checkoutUrl: String,
    val billingData: BundleBillingData
) : ViewState
