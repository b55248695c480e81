/*
 * Carries a guarantee policy's optional styled title and description text lists, both null by
 * default.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import androidx.annotation.Keep
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

@Keep
data class GuaranteePolicy(
        val title : List<TextAttributeVO>? = null,
        val description : List<TextAttributeVO>? = null
): DTO
