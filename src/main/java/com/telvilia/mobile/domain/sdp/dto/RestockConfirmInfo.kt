/*
 * Holds data for a restock confirmation: a style, title and content text attributes, a url, a
 * vendor item id and a popup template.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

/**
 * Every field is nullable, but style and url default to empty text and vendorItemId to 0; only
 * title, content and popup default to null.
 */
data class RestockConfirmInfo(
    val style: String? = "",
    val title: List<TextAttributeVO>? = null,
    val content: List<TextAttributeVO>? = null,
    val url: String? = "",
    val vendorItemId: Long? = 0,
    val popup: PopupTemplateVO? = null
) : DTO
