/*
 * Wraps one optional filter group, which stays null when no option is given.
 */
package com.telvilia.mobile.domain.review.dto

import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.foundation.dto.VO

data class SellerReviewFilterShortcutVO (

    val option : FilterGroup? = null

) : VO
