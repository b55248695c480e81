/*
 * Carries the title, description, link icon and action for a black brand shop entry, each optional
 * and null by default.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

data class BlackBrandShopInfo(
        val action: ActionInfo? = null,
        val title: List<TextAttributeVO>? = null,
        val linkIcon: ProductDetailImage? = null,
        val description: List<TextAttributeVO>? = null
) : DTO
