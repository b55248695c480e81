/*
 * Holds at most one search filter in a plain field, replacing it on each put; isEmpty reports true
 * before any put and after clear.
 */
package com.telvilia.mobile.domain.search.data.datasource.filter

import com.telvilia.mobile.common.dto.search.OnlySearchFilterVO

class InMemoryFilterCache : FilterCache<OnlySearchFilterVO> {

    private var cachedFilter: OnlySearchFilterVO? = null

    override fun get(): OnlySearchFilterVO? = cachedFilter

    override fun put(t: OnlySearchFilterVO) {
        cachedFilter = t
    }

    override fun clear() {
        cachedFilter = null
    }

    override fun isEmpty(): Boolean = cachedFilter == null
}
