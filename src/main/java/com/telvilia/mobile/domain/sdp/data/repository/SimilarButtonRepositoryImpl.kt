/*
 * Forwards the similar button data request for a URL to its data source, returning the resulting
 * Single without changes.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.SimilarButtonDataSource
import io.reactivex.rxjava3.core.Single

class SimilarButtonRepositoryImpl(
    private val dataSource: SimilarButtonDataSource
) : SimilarButtonRepository {

    override fun getSimilarButtonData(url: String): Single<*> {
        return dataSource.requestSimilarButtonData(url)
    }
}
