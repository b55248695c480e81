/*
 * Pairs a loaded product detail with its landing parameters so the view can open a quick view of
 * that product.
 */
package com.telvilia.mobile.domain.cart.business.alternative.presentation.viewstate

import com.telvilia.mobile.domain.sdp.interfaces.model.QuickViewLandingParam
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail
import com.telvilia.mobile.foundation.arch.ViewState

data class OpenQuickViewState(
        val productDetail: ProductDetail,
        val landingParam: QuickViewLandingParam
) : ViewState
