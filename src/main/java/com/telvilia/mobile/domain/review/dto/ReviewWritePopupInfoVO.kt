/*
 * Gathers what a review-writing popup shows: a rich-text title and content, a center image, a
 * bottom button and a theme.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.front.datamodel.common.definition.rds.elements.ImageVO
import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.mobile.foundation.dto.VO
import com.telvilia.mobile.platform.rds.theme.Theme

/**
 * No property has a default, so each argument must be passed explicitly, even when null; the star
 * projection accepts rich-text items of any type argument.
 */
data class ReviewWritePopupInfoVO(
    val titleExpression: List<RichTextItemVO<*>>?,
    val contentExpression: List<RichTextItemVO<*>>?,
    val centerImage: ImageVO?,
    val bottomButton: ButtonVO?,
    val theme: Theme?
) : VO
