/*
 * Same shape as GoToSdpViewState, but the field named productVitaminEntity holds a
 * CartInterstitialProductEntity, so callers must read it as that type.
 */
package com.telvilia.mobile.domain.cart.presentation.viewstate

import com.telvilia.mobile.commonui.widget.commonlist.event.ViewEvent
import com.telvilia.mobile.domain.cart.business.interstitial.dto.CartInterstitialProductEntity
import com.telvilia.mobile.foundation.arch.ViewState

data class GoToSdpViewStateInterVitamin(
    val viewEvent: ViewEvent,
    val productVitaminEntity: CartInterstitialProductEntity,
) : ViewState
