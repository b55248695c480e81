/*
 * Mutable holder for gift-wrapping navigation data, which implements only DTO and not
 * Serializable.
 */
package com.telvilia.mobile.domain.checkout.common.dto

import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every property is a var that defaults to null, so an empty instance can be filled in later.
 */
data class GiftWrappingIntentDTO(
        var title: String? = null,
        var webUrl: String? = null,
        var isWebUrl: Boolean? = null,
        var postParams: String? = null,
        var checkoutLandingDTO: CheckoutLandingDTO? = null,
        var giftWrappingLandingDTO: GiftWrappingLandingDTO? = null) : DTO
