/*
 * Carries nullable image and thumbnail lists of any element type, plus an optional position, as a
 * ViewState that toString prints in full.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class OfferListProductImageViewState(
    val imageList: List<*>?,
    val thumbnailImageList: List<*>?,
    val position: Int?
) : ViewState {
    override fun toString(): String =
        "OfferListProductImageViewState(imageList=$imageList, thumbnailImageList=$thumbnailImageList, position=$position)"
}
