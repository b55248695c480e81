/*
 * Exposes CheckoutEvent::checkout as a callable reference visible within this module.
 */
package com.telvilia.mobile.domain.sdp.presentation.view

import com.telvilia.mobile.domain.sdp.presentation.event.activity.CheckoutEvent

internal val cartInterstitialCheckoutReference = CheckoutEvent::checkout
