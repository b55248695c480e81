/*
 * Loads widget list page data through the remote data source, always parsing into MlpPageResponse.
 * One overload uses the data source's own retry and timeout behaviour. The other passes the
 * caller's values through.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.repository

import com.telvilia.mobile.domain.mlp.dto.MlpPageData
import com.telvilia.mobile.domain.mlp.dto.MlpPageResponse
import com.telvilia.mobile.domain.mlp.main.mvvm.datasource.MlpRemoteDataSource
import com.telvilia.mobile.network.core.callback.Interceptor
import io.reactivex.rxjava3.core.Single

class WidgetListPageApiRepository(
    private val widgetListRemoteDataSource: MlpRemoteDataSource
    ) : MlpApiRepository<MlpPageData> {
    override fun getData(url: String?, interceptors: List<Interceptor<*>>?): Single<MlpPageData> {
        return widgetListRemoteDataSource.getData(url, MlpPageResponse::class.java, interceptors)
    }

    /**
     * retryTimes and timeout are forwarded unchanged; no range check or defaulting is done here.
     */
    override fun getData(url: String?, interceptors: List<Interceptor<*>>?, retryTimes: Int, timeout: Long): Single<MlpPageData> {
        return widgetListRemoteDataSource.getData(url, MlpPageResponse::class.java, interceptors, retryTimes, timeout)
    }
}
