/*
 * Loads message box nudging data by passing the URL, request parameters and optional custom
 * headers to the remote data source. The class is open, so subclasses can override the load.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.MessageBoxNudgingRemoteDataSource
import io.reactivex.rxjava3.core.Single

open class MessageboxNudgingRepositoryImpl(
    private val remoteDataSource: MessageBoxNudgingRemoteDataSource
) : MessageboxNudgingRepository {
    override fun loadMessageboxNudging(
        url: String,
        params: List<RequestParamVO>,
        customHeaderVOList: List<CustomHeaderVO>?
    ): Single<MessageboxNudgingResponse?> {
        return remoteDataSource.load(url, params, customHeaderVOList)
    }
}
