/*
 * Holds one option item's title and content, each a nullable text attribute list defaulting to
 * null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class SingleOptionItemInfo(
        val title: List<TextAttributeVO>? = null,
        val content: List<TextAttributeVO>? = null
): DTO
