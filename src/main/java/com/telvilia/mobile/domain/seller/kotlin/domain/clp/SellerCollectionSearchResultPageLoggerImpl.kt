/*
 * Logs an empty search result impression for the collection search result page, built as a
 * ScsrpSearchEmptyImpression with the search keyword and submitted through the log handler.
 */
package com.telvilia.mobile.domain.seller.kotlin.domain.clp

import com.telvilia.mobile.domain.seller.kotlin.domain.log.LogHandlerInterface
import com.telvilia.mobile.domain.seller.schema.ScsrpSearchEmptyImpression

class SellerCollectionSearchResultPageLoggerImpl(private val logHandler: LogHandlerInterface) :
    SellerCollectionPageLoggerImpl(logHandler), SellerCollectionSearchResultPageLogger {
    override fun logEmptySearchResultImpression(searchKeyword: String) {
        ScsrpSearchEmptyImpression.builder()
            .setSearchKeyword(searchKeyword)
            .build()
            .let {
                logHandler.submit(it)
            }
    }
}
