/*
 * Passes the bottom button web view request for a URL straight to its data source and returns that
 * Single without validation or error mapping.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.BottomButtonWebViewDataSource
import io.reactivex.rxjava3.core.Single

class BottomButtonWebViewRepositoryImpl(
    private val dataSource: BottomButtonWebViewDataSource
) : BottomButtonWebViewRepository {

    override fun requestBottomButtonWebViewData(url: String): Single<*> {
        return dataSource.requestBottomButtonWebViewData(url)
    }
}
