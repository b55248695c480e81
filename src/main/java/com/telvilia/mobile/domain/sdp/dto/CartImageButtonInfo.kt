/*
 * Pairs a product detail image with an action and two cart badge colors.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * The badge colors are plain strings and are not parsed or checked here.
 */
data class CartImageButtonInfo(
        val image: ProductDetailImage? = null,
        val action: ActionInfo? = null,
        val cartBadgeBackgroundColor: String? = null,
        val cartBadgeTextColor: String? = null
) : DTO
