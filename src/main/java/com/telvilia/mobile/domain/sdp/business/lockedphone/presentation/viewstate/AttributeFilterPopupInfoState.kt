/*
 * Immutable view state holding product, item and vendor item ids, a summary count, a title, two
 * positions and optional log data for the attribute filter popup.
 */
package com.telvilia.mobile.domain.sdp.business.lockedphone.presentation.viewstate

import com.telvilia.mobile.domain.sdp.business.lockedphone.dto.BundleAttributeLogData
import com.telvilia.mobile.foundation.arch.ViewState

data class AttributeFilterPopupInfoState(
    val productId: Long,
    val itemId: Long,
    val vendorItemId: Long,
    val summaryCount: Int,
    val title: String,
    val index: Int,
    val groupIndex: Int,
    val logData: BundleAttributeLogData?
) : ViewState
