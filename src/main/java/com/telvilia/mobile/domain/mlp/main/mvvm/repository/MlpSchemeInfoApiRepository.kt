/*
 * Fetches scheme info by passing the URL and interceptors to the remote data source, with
 * SchemeInfoResponse as the class to parse into. The returned Single emits that response or the
 * data source's error.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.repository

import com.telvilia.mobile.domain.mlp.dto.SchemeInfoResponse
import com.telvilia.mobile.domain.mlp.dto.SchemeInfoVO
import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemoteDataSource
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class MlpSchemeInfoApiRepository(
    private val schemeInfoRemoteDataSource: MlpRemoteDataSource
    ) : MlpApiRepository<SchemeInfoVO> {
    override fun getData(url: String?, interceptors: List<Interceptor<*>>?): Single<SchemeInfoResponse> {
        return schemeInfoRemoteDataSource.getData(url, SchemeInfoResponse::class.java, interceptors)
    }
}
