/*
 * Forwards each reactivation request straight to the remote data source, with no caching, mapping
 * or error handling, so its result and errors reach callers unchanged.
 */
package com.telvilia.mobile.platform.member.biz.core.login.data

import com.telvilia.mobile.platform.member.dto.ReactivateDormantData
import com.telvilia.mobile.platform.member.dto.ReactivateRequestParam
import io.reactivex.rxjava3.core.Single

class ReactivateDormantRepositoryImpl(
    private val dataSource: ReactivateDormantRemoteDataSource
) : ReactivateDormantRepository {
    override fun reactivate(reactivateRequestParam: ReactivateRequestParam): Single<ReactivateDormantData> {
        return dataSource.reactivate(reactivateRequestParam)
    }

}
