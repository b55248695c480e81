/*
 * A repository that forwards the login check for a scene straight to the remote data source, with
 * no caching, mapping or scheduling of its own.
 */
package com.telvilia.mobile.platform.member.consent.data

import io.reactivex.rxjava3.core.Observable

internal class GlobalLoginCheckRepositoryImpl(
    private val ds: GLobalLoginCheckRemoteDataSource
) : GlobalLoginCheckRepository {

    override fun globalLoginCheck(scene: String): Observable<GLobalLoginCheckResponse> {
        return ds.globalLoginCheck(scene)
    }
}
