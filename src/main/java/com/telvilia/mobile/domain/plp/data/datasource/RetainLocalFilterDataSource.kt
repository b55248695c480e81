/*
 * Keeps the last filter in the shared RetainFilterObject so it can be read back, replaced or
 * cleared.
 */
package com.telvilia.mobile.domain.plp.data.datasource

import com.telvilia.mobile.common.dto.search.filter.Filter

class RetainLocalFilterDataSource(
    private val filterObj: RetainFilterObject
) : RetainFilterDataSource {

    override fun clear() {
        filterObj.clear()
    }

    override fun getFilter(): Filter? {
        return filterObj.filter
    }

    override fun saveFilter(filter: Filter) {
        filterObj.filter = filter
    }
}
