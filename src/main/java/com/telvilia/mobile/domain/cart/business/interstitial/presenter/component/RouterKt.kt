/*
 * Request codes for product detail launches, exposed to Java as RouterKt.
 */
@file:JvmName("RouterKt")

package com.telvilia.mobile.domain.cart.business.interstitial.presenter.component

const val SDP_REQUEST_CODE_DEFAULT = 1
const val SDP_REQUEST_CODE_DIRECT_BUY = 2
