/*
 * Top-level constants: a result code and a request code, both 1, and two string keys equal to
 * their own names.
 */
package com.telvilia.mobile.domain.cart.common.interstitial

const val RESULT_CODE_INTERSTITIAL_PAGE_FAIL = 1

const val REQUEST_CODE_INTERSTITIAL = 1

const val KEY_SDP_GOTO_OTHER = "KEY_SDP_GOTO_OTHER"

const val KEY_PARAMS_CART_ITEMS = "KEY_PARAMS_CART_ITEMS"
