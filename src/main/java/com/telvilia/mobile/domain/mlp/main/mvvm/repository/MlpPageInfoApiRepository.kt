/*
 * Fetches page info by passing the URL and interceptors to the remote data source, with
 * PageInfoResponse as the target class. The returned Single emits that parsed response or the data
 * source's error.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.repository

import com.telvilia.mobile.domain.mlp.dto.PageInfoResponse
import com.telvilia.mobile.domain.mlp.dto.PageInfoVO
import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemoteDataSource
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class MlpPageInfoApiRepository(
    private val PageInfoRemoteDataSource: MlpRemoteDataSource
    ) : MlpApiRepository<PageInfoVO> {
    override fun getData(url: String?, interceptors: List<Interceptor<*>>?): Single<PageInfoResponse> {
        return PageInfoRemoteDataSource.getData(url, PageInfoResponse::class.java, interceptors)
    }
}
