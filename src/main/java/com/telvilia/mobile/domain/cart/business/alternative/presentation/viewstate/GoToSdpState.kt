/*
 * Holds what is needed to open a product detail page: product and vendor item ids and a source
 * type, plus a search id, image and contribution that may each be null.
 */
package com.telvilia.mobile.domain.cart.business.alternative.presentation.viewstate

import com.telvilia.mobile.common.dto.ContributionVO
import com.telvilia.mobile.common.dto.widget.ImageVO
import com.telvilia.mobile.foundation.arch.ViewState

data class GoToSdpState(
        val searchId: String?,
        val productId: String,
        val vendorItemId: String,
        val image: ImageVO?,
        val sourceType: String,
        val contribution: ContributionVO?
) : ViewState
