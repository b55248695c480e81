/*
 * Turns a PaginationInfo into an SrpPaginationView schema that carries its search id, previous
 * root search id, root search id and q. It then sends that schema as a single event through
 * FluentLogger's event builder.
 */
package com.telvilia.mobile.domain.search.monitoring.logger.paginationlogger

import com.telvilia.mobile.common.logger.FluentLogger
import com.telvilia.mobile.domain.search.dto.PaginationInfo
import com.telvilia.mobile.domain.search.monitoring.schema.SrpPaginationView

class SearchPaginationLogger : IPaginationLogger {

    private fun buildPaginationView(info: PaginationInfo) = SrpPaginationView.Builder()
        .setSearchId(info.searchId)
        .setPreviousRootSearchId(info.previousRootSearchId)
        .setRootSearchId(info.rootSearchId)
        .setQ(info.q)
        .build()

    /**
     * A new view is built on every call, and nothing is kept between calls.
     */
    override fun logPaginationInfo(paginationInfo: PaginationInfo) {
        buildPaginationView(paginationInfo).let {
            FluentLogger.createEventBuilder()
                .withSchema(it)
                .log()
        }
    }
}
