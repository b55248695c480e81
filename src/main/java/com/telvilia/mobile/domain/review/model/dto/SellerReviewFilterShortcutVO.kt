/*
 * Wraps a single FilterGroup as a VO; the group is null when none is given.
 */
package com.telvilia.mobile.domain.review.model.dto

import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.foundation.dto.VO

data class SellerReviewFilterShortcutVO(val option: FilterGroup? = null) : VO
