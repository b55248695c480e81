/*
 * Groups the filter controls as one value: an image-or-video filter, option filter, smart filter
 * chip and button, search box and sort type.
 */
package com.telvilia.mobile.domain.review.common.model.dto

import com.telvilia.front.datamodel.common.definition.rds.parts.ButtonVO
import com.telvilia.front.datamodel.common.definition.rds.parts.ChipVO
import com.telvilia.mobile.common.dto.search.SearchBoxVO
import com.telvilia.mobile.domain.review.common.ReviewConstants
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field is nullable and defaults to null, so any control may be absent.
 */
data class FilterVO(
    val imageOrVideoFilter: ImageOrVideoFilterVO? = null,
    val optionFilter: OptionFilterVO? = null,
    val smartFilter: ChipVO? = null,
    val smartFilterButton: ButtonVO? = null,
    val searchBox: SearchBoxVO? = null,

    val sortType: ReviewConstants.SortType? = null
) : VO
