/*
 * Wraps a single nullable BadgeVO with data-class equality, copy and toString.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.mobile.common.dto.widget.BadgeVO
import com.telvilia.mobile.foundation.dto.VO

data class ReviewTagsVO(
    val titleRepurchaseTag: BadgeVO?
) : VO
