/*
 * Logs an empty-list impression for the collection list page: it builds a ClpEmptyImpression
 * carrying the category id and submits it through the log handler.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp

import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.schema.ClpEmptyImpression

class SellerCollectionListPageLoggerImpl(private val logHandler: LogHandlerInterface) :
    SellerCollectionPageLoggerImpl(logHandler), SellerCollectionListPageLogger {
    override fun logEmptyListImpression(categoryId: String) {
        ClpEmptyImpression.newBuilder()
            .setCategoryId(categoryId)
            .build()
            .let {
                logHandler.submit(it)
            }
    }
}
