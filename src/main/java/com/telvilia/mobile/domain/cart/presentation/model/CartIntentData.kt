/*
 * Mutable holder for the cart screen's launch options; every field defaults to null or false
 * except isOrganicLaunch, which defaults to true.
 */
package com.telvilia.mobile.domain.cart.presentation.model

data class CartIntentData(
    var initialUrl: String? = null,
    var searchKeyword: String? = null,
    var sourceType: String? = null,
    var requestFromPage: String? = null,
    var hasPacSavingAmount: Boolean = false,
    var isShowBottomSheet: Boolean = false,
    var isOrganicLaunch: Boolean = true,
    var firstGroupId: String? = null
)
