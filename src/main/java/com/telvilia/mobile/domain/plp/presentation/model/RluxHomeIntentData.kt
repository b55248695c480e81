/*
 * Pairs an optional home section with an optional category so that both can be passed together as
 * one value.
 */
package com.telvilia.mobile.domain.plp.presentation.model

import com.telvilia.mobile.common.dto.HomeSectionVO
import com.telvilia.mobile.common.dto.category.CategoryVO

data class RluxHomeIntentData(
    val section: HomeSectionVO?,
    val categoryVO: CategoryVO?
)
