/*
 * Posts a cancel action through the remote data source, using the VO's url and postData. When the
 * VO or its url is null, nothing is sent and an already completed Completable is returned.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.checkout.common.dto.CancelActionVO
import com.telvilia.mobile.domain.sdp.data.datasource.CancelActionRemoteDataSource
import io.reactivex.rxjava3.core.Completable

class CancelActionRepositoryImpl(
    private val remoteDataSource: CancelActionRemoteDataSource
) : CancelActionRepository {

    override fun postCancelAction(vo: CancelActionVO?): Completable {
        return vo?.url?.let { remoteDataSource.postCancelAction(it, vo.postData) } ?: Completable.complete()
    }
}
