/*
 * Immutable view state that the billing view model builds from the loaded page's header, footer
 * and billing groups.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.AttributeHeaderFooterVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.BundlePriceGroupVO
import com.telvilia.mobile.foundation.arch.ViewState

data class BillingViewInfoState(
    val header: AttributeHeaderFooterVO?,
    val footer: AttributeHeaderFooterVO?,
    val groups: List<BundlePriceGroupVO>?,
    val newUIStyle: Boolean?
) : ViewState
