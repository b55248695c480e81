/*
 * Outcome of opening a quick view: the loaded product detail on success, or a data-free failure.
 */
package com.telvilia.mobile.domain.checkout.domain.usecase.onetouch

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ProductDetail

sealed class OpenQuickViewResult {
    data class Success(
        val productDetail: ProductDetail
    ) : OpenQuickViewResult()

    object Fail : OpenQuickViewResult()
}
