/*
 * Forwards a marketing link request, with its URL, optional params and optional share context, to
 * the data source and returns that Single unchanged.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.ShareDataSource
import com.telvilia.mobile.domain.sdp.dto.ShareContext
import io.reactivex.rxjava3.core.Single

class ShareRepositoryImpl (
    private val dataSource: ShareDataSource
): ShareRepository{
    override fun requestMarketingLink(
        url: String,
        params: Map<*, *>?,
        context: ShareContext?
    ): Single<*> {
        return dataSource.requestMarketingLink(url, params, context)
    }
}
