/*
 * Restock confirmation data: style, title and content text runs, a url and a vendor item id;
 * strings default to empty, lists to null, the id to 0.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.DTO

data class RestockConfirmInfo(
    val style: String? = "",
    val title: List<TextAttributeVO>? = null,
    val content: List<TextAttributeVO>? = null,
    val url: String? = "",
    val vendorItemId: Long? = 0L
) : DTO
