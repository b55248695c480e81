/*
 * Calls the login check API for a scene and emits the unwrapped rData payload, or fails the stream
 * with the response's bad-response exception.
 */
package com.telvilia.mobile.platform.member.consent.data

import io.reactivex.rxjava3.core.Observable

internal class GLobalLoginCheckRemoteDataSourceImpl(
    private val api: GlobalLoginCheckApi
) : GLobalLoginCheckRemoteDataSource {

    override fun globalLoginCheck(scene: String): Observable<GLobalLoginCheckResponse> {
        return api.globalLoginCheck(scene)
            .flatMap {
                // A null rData and a null code inside it both take the error branch.
                when (it.rData?.code != null) {
                    true -> Observable.just(it.rData)
                    false -> Observable.error(it.createBadResponseException())
                }
            }
    }
}
