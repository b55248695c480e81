/*
 * Helpers for product-list loading that pick placeholder entities still needing a fetch, pair them
 * with request URIs, and patch filter data and section request URIs. Both collect functions rely
 * on needsUpdate. mergeFilterGroups and the SectionVO functions change their receiver and return
 * that same object.
 */
package com.telvilia.mobile.domain.plp.domain.contract

import com.telvilia.mobile.common.domainmodel.product.ListItemEntityUtil
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.DummyEntity
import com.telvilia.mobile.common.dto.search.FilterData
import com.telvilia.mobile.common.dto.search.filter.FilterGroup
import com.telvilia.mobile.common.dto.widget.SectionVO
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.plp.common.util.hasText
import com.telvilia.mobile.network.core.callback.Interceptor
import kotlin.math.min

const val SIMILAR_PRODUCT = "similarProduct"
const val CLIENT_ACTION_ADD_TO_CART = "&clientAction=ADDED_TO_CART"

// ProductListUseCase 확장 함수들

internal fun List<CommonListEntity>.countUnmatchedEntities(): Int {
    // Returns the index of the first double-grid item, so [single, single, double] gives 2; with
    // none, indexOfFirst yields -1, which is coerced to 0.
    val firstRecentIndex =
        indexOfFirst { ListItemEntityUtil.isDoubleGridItem(it) }
    return firstRecentIndex.coerceAtLeast(0)
}

internal fun needsUpdate(entity: DummyEntity): Boolean {
    return !entity.isDataReceived || entity.isAlwaysUpdate
}

internal fun needsAsyncUpdate(entity: DummyEntity, asyncRequestUriMap: Map<String, String>): Boolean {
    return asyncRequestUriMap.containsKey(entity.asyncUrlKey) && needsUpdate(entity)
}

internal fun FilterData.mergeFilterGroups(filterGroups: List<FilterGroup>?): FilterData {
    // Fills only async groups already in filterGroupMap whose filters are null or empty, and also
    // indexes the new filters by id; ids not in the map are skipped.
    filterGroups?.forEach { filterGroup ->
        filterGroupMap[filterGroup.id]
            ?.takeIf { it.isAsync && it.filters.isNullOrEmpty() }
            ?.let { originFilter ->
                originFilter.filters = filterGroup.filters
                filterMap.putAll(filterGroup.filters.map { filter -> filter.id to filter })
            }
    }
    return this
}

internal fun List<Interceptor<*>>.withoutProgressHandlers(): List<Interceptor<*>> {
    return filterNot { interceptor -> interceptor is NetworkProgressHandler }
}

internal fun SectionVO?.stripFilterFromRequestUri(): SectionVO? {
    if (this != null && requestUri?.contains("filter") == true) {
        // Keeps only the text after the first "filter", dropping that word and everything before
        // it.
        requestUri = requestUri.substringAfter("filter")
    }
    return this
}

internal fun SectionVO?.replaceRequestUriParam(key: String, param: String?): SectionVO? {
    if (this == null || requestUri.isNullOrEmpty() || key.isEmpty() || param == null) {
        return this
    }
    // Only the first key=value match is rewritten, e.g. key b with param 3 turns a=1&b=2 into
    // a=1&b=3; an absent key leaves the URI unchanged.
    Regex("($key=[^&]*)").find(requestUri)?.let {
        requestUri = requestUri.replaceRange(it.range, "$key=$param")
    }
    return this
}

internal fun List<CommonListEntity>.collectAsyncUrlEntities(domainHint: Int): List<Pair<DummyEntity, String>> {
    // Only the first domainHint entries are scanned, so a hint of 3 over 10 items checks 3, and a
    // hint above size checks them all.
    return take(min(size, domainHint))
        .filter { it is DummyEntity && it.asyncUrl.hasText() && needsUpdate(it) }
        .map { it as DummyEntity }
        .mapNotNull { entity -> entity.asyncUrl?.let { entity to it } }
}

internal fun List<CommonListEntity>.collectAsyncProductEntities(
    asyncRequestUriMap: Map<String, String>,
    asyncProductUris: Map<String, String>,
    domainHint: Int
): List<Pair<DummyEntity, String>> {
    // Entities must pass needsAsyncUpdate, and those whose key has no entry in asyncProductUris
    // are dropped.
    return take(min(size, domainHint))
        .filter { it is DummyEntity && it.asyncUrlKey.hasText() && needsAsyncUpdate(it, asyncRequestUriMap) }
        .map { it as DummyEntity }
        .mapNotNull { entity -> asyncProductUris[entity.asyncUrlKey]?.let { entity to it } }
}
