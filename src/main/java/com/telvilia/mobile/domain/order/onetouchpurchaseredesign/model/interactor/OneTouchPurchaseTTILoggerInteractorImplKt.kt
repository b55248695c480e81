/*
 * Names the latency logger uses for its page, type and landing interceptor key.
 */
package com.telvilia.mobile.domain.order.onetouchpurchaseredesign.model.interactor

const val PAGE_NAME = "oneClickPurchase"
const val TYPE_NAME = "oneClickCheckout"
const val INTERCEPTOR_LANDING_KEY_NAME = "CheckoutLanding"
