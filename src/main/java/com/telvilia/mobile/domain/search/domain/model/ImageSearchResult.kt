/*
 * Immutable holder for one image search response, with an untyped product list, an optional layout
 * map, logging, paging and filter strings, and a header flag.
 */
package com.telvilia.mobile.domain.search.domain.model

import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.domain.search.dto.imagesearch.VisualSearchEmptyVO

/**
 * Only products and showVisualSearchHeader are non-null, so callers must handle null for every
 * other field.
 */
data class ImageSearchResult(
    val products: List<Any>,
    val layoutMap: Map<Any, Any>?,
    val singleProductUnitLogging: LoggingVO?,
    val feedId: String?,
    val nextPageKey: String?,
    val visualSearchEmpty: VisualSearchEmptyVO?,
    val searchFilterUrl: String?,
    val showVisualSearchHeader: Boolean,
    val requestFilterParam: String?
)
