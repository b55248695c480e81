/*
 * Holds a fashion brand shop entry's optional action, brand logo, link icon and styled title and
 * description text, all null by default.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import androidx.annotation.Keep
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.domain.sdp.common.model.dto.ActionInfo
import com.telvilia.mobile.foundation.dto.DTO

@Keep
data class FashionBrandShopInfo(

        val action : ActionInfo? = null,
        val brandLogo : ProductDetailImage? = null,
        val title: List<TextAttributeVO>? = null,
        val linkIcon: ProductDetailImage? = null,
        val description : List<TextAttributeVO>? = null

): DTO
