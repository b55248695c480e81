/*
 * Pairs a title and a content, each a nullable list of text attributes that defaults to null.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class SingleOptionItemInfo(val title: List<TextAttributeVO>? = null,
                                val content: List<TextAttributeVO>? = null
) : DTO
