/*
 * String keys for the one-click latency tracker: the page name, the interceptor key and the logger
 * type value.
 */
@file:JvmName("OneClickLatencyTrackerInteractorKt")

package com.telvilia.mobile.domain.order.model.interactor

const val INTERCEPTOR_LANDING_KEY_NAME = "CheckoutLanding"
const val PAGE_NAME = "oneClickPurchase"
const val TYPE_NAME = "oneClickCheckout"
