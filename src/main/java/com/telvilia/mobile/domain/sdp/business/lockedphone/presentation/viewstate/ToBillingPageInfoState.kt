package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate

import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleAttributeLogData
import com.telvilia.mobile.foundation.arch.ViewState

/**
 * Immutable view state with the ids, billing and checkout URLs, quantity and flags that are needed
 * to open a billing page.
 */
data class ToBillingPageInfoState(
    val productId: Long,
    val itemId: Long,
    val vendorItemId: Long,
    val billingUrl: String,
    val checkoutUrl: String,
    val bundleInfo: List<*>?,
    val logData: BundleAttributeLogData?,
    val quantity: Int,
    val isRebuildSdp: Boolean,
    val newUIStyle: Boolean,
    val telco: Boolean
) : ViewState
