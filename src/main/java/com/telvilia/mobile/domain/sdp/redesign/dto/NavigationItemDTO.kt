/*
 * Gathers navigation data: a home direct link, breadcrumbs with their logging data, a category and
 * a title.
 */
package com.telvilia.mobile.domain.sdp.redesign.dto

import com.telvilia.mobile.common.dto.category.CategoryVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO

/**
 * The category appears both as an object and as a separate id, and nothing here keeps the two in
 * step.
 */
data class NavigationItemDTO(
    val homeDirectLink: ImageButtonInfo? = null,
    val breadcrumbs: List<ImageActionInfo>? = null,
    val breadcrumbsLogging: LoggingVO? = null,
    val category: CategoryVO? = null,
    val categoryId: String? = null,
    val title: List<TextAttributeVO>? = null
) : BaseItemDTO()
