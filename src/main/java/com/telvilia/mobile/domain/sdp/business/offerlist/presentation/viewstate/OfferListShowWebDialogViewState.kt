/*
 * Pairs an optional title and url for a web dialog as a ViewState, and toString prints both
 * values.
 */
package com.telvilia.mobile.domain.sdp.business.offerlist.presentation.viewstate

import com.telvilia.mobile.foundation.arch.ViewState

data class OfferListShowWebDialogViewState(
    val title: String?,
    val url: String?
) : ViewState {
    override fun toString(): String =
        "OfferListShowWebDialogViewState(title=$title, url=$url)"
}
