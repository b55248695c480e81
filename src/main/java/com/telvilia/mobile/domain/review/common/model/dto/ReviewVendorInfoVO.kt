/*
 * Holds a description as a nullable list of rich-text items with any type argument.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.misc.RichTextItemVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewVendorInfoVO(
    val description:
    List<RichTextItemVO<*>>?
): VO
