/*
 * Posts a cancel action and reports only completion: the response is discarded and errors are
 * turned into completion, so callers never see a failure.
 */
package com.telvilia.mobile.domain.sdp.data.datasource

import com.telvilia.mobile.common.network.CoupangNetwork

import io.reactivex.rxjava3.core.Completable

class CancelActionRemoteDataSourceImpl(
    private val network: CoupangNetwork
) : CancelActionRemoteDataSource {

    override fun postCancelAction(url: String, body: Map<String, Any>?): Completable {
        return network.post(url, Any::class.java).setBody(body).observe().ignoreElements().onErrorComplete()
    }
}
