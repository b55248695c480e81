/*
 * Exposes recommendation widget loading by passing each URL straight to the remote data source,
 * adding no caching, mapping or error handling of its own.
 */
package com.telvilia.mobile.domain.travel.tdp.data.repository

import com.telvilia.mobile.common.dto.product.DealListVO
import com.telvilia.mobile.domain.travel.tdp.data.datasource.RecoWidgetRemoteDataSource
import io.reactivex.rxjava3.core.Single

class RecoWidgetRepositoryImpl(private val dataSource: RecoWidgetRemoteDataSource) : RecoWidgetRepository {

    override fun loadRecoWidget(url: String): Single<DealListVO> {
        return dataSource.loadRecoWidget(url)
    }
}
