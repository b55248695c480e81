/*
 * Holds one nullable search filter string that must be passed in, and unlike the other classes
 * here it does not implement VO.
 */
package com.telvilia.mobile.domain.search.dto.imagesearch

data class RequestUris (
    val searchFilter: String?
)
