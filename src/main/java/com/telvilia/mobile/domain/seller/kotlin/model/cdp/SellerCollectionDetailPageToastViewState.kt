/*
 * Toast states for the detail page: either a singleton with no message, or an error carrying a
 * nullable message.
 */
package com.telvilia.mobile.domain.seller.kotlin.model.cdp

import com.telvilia.mobile.foundation.arch.ViewState

interface SellerCollectionDetailPageToastViewState : ViewState {

    object HaveNoMessage : SellerCollectionDetailPageToastViewState

    data class KidAccessDeniedErrorMessage(val message: String?) : SellerCollectionDetailPageToastViewState
}
