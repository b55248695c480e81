/*
 * Holds the checkout URL and the optional landing post data used to start checkout.
 */
package com.telvilia.mobile.domain.checkout.presentation.view.viewstate

import com.telvilia.mobile.domain.checkout.common.dto.CheckoutLandingPostDataDTO
import com.telvilia.mobile.foundation.dto.DTO

data class StartCheckoutActivityDTO(
    val checkoutUrl: String,
    val params: CheckoutLandingPostDataDTO?
) : DTO
