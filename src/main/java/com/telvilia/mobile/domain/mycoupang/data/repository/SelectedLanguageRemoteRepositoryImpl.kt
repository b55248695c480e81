/*
 * Forwards region and language updates to the remote data source unchanged and returns its Rx
 * types as they are. The caller supplies the request URL and a mutable parameter map.
 */
package com.telvilia.mobile.domain.mycoupang.data.repository

import com.telvilia.mobile.domain.mycoupang.data.datasource.SelectedLanguageRemoteDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single

class SelectedLanguageRemoteRepositoryImpl(
    private val dataSource: SelectedLanguageRemoteDataSource
) : SelectedLanguageRemoteRepository {
    /**
     * The result is a Single of unknown type, so callers get no typed payload.
     */
    override fun updateRegionOnMemberService(requestUrl: String, params: MutableMap<Any, Any>): Single<*> =
        dataSource.updateRegionOnMemberService(requestUrl, params)

    override fun updateSelectedLanguage(requestUrl: String, params: MutableMap<Any, Any>): Completable =
        dataSource.updateSelectedLanguage(requestUrl, params)
}
