/*
 * Immutable state that holds a required product id, vendor item id and source type, plus an
 * optional search id, image and contribution.
 */
package com.telvilia.mobile.domain.cart.business.interstitial.presentation.viewstate

import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.arch.ViewState

data class GoToSdpViewState(
    val searchId: String?,
    val productId: String,
    val vendorItemId: String,
    val image: ImageVO?,
    val sourceType: String,
    val contribution: ContributionVO?
) : ViewState
