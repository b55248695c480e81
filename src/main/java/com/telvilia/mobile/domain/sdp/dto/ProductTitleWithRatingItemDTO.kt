/*
 * List item holding a product's rich-text title, review and purchase text.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO

/**
 * Only showBottomDivider has a default (false); the nullable fields must still be passed.
 */
data class ProductTitleWithRatingItemDTO(
    val title: List<RichTextItemVO<*>>?,
    val review: ReviewInfo?,
    val purchaseInfo: List<RichTextItemVO<*>>?,
    val showBottomDivider: Boolean = false,
    val group: String?
) : BaseItemDTO()
