/*
 * Holds a brand shop block: two ProductDetailImage values, title and description as
 * TextAttributeVO lists, an ActionInfo and an RdsTextViewVO, all read-only.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RdsTextViewVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Each property defaults to null, so any part may be absent and readers must check it before use.
 */
data class FashionBrandShopInfo(
        val action: ActionInfo? = null,
        val brandLogo: ProductDetailImage? = null,
        val title: List<TextAttributeVO>? = null,
        val linkIcon: ProductDetailImage? = null,
        val description: List<TextAttributeVO>? = null,
        val brandValidationDescription: RdsTextViewVO? = null
) : DTO
