/*
 * Loads threshold progress information by forwarding the URL, request parameters and optional
 * custom headers to the remote data source, returning its Single, whose value may be null.
 */
package com.telvilia.mobile.common.data.repository

import com.telvilia.mobile.common.data.datasource.ThresholdProgressRemoteDataSource
import io.reactivex.rxjava3.core.Single

class ThresholdProgressRepositoryImpl(
    private val remoteDataSource: ThresholdProgressRemoteDataSource) : ThresholdProgressRepository {
    override fun loadProgressInfo(url: String,
                                  params: List<RequestParamVO>,
                                  customHeaderVOList: List<CustomHeaderVO>?
    ): Single<ProgressInfoResponse?> {
        return remoteDataSource.load(url, params, customHeaderVOList)
    }
}
