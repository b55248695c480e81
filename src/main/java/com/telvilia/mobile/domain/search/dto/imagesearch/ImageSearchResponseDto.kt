/*
 * Carries one page of image search results: the entities, layout pieces keyed by string, logging,
 * a next-page key, empty-state details and request URIs.
 */
package com.telvilia.mobile.domain.search.dto.imagesearch

import com.telvilia.front.datamodel.common.definition.lego.LegoPieceVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Each parameter has a default, so a no-argument build works, and the header flag stays true
 * unless set to false.
 */
data class ImageSearchResponseDto(
    val entityList: List<CommonListEntity>? = null,
    val sourceType: String? = null,
    val feedId: String? = null,
    val layoutMap: Map<String, LegoPieceVO<*>>? = null,
    val singleProductUnitLogging: LoggingVO? = null,
    val nextPageKey: String? = null,
    val visualSearchEmpty: VisualSearchEmptyVO? = null,
    val requestUris: RequestUris? = null,
    val showVisualSearchHeader: Boolean = true,
) : VO
