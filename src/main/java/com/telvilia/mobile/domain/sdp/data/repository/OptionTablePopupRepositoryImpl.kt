/*
 * Fetches option table popups, plain or replaced, from its data source. A null URL yields an
 * ApiErrorException without making a request. Any data source failure is rewrapped as an
 * ApiErrorException that carries only the original message, or an empty message when there is
 * none, so the original exception type is not passed on.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.domain.sdp.data.datasource.OptionTablePopupDataSource
import com.telvilia.mobile.domain.sdp.interfaces.model.OptionTablePopupRepository
import io.reactivex.rxjava3.core.Single

class OptionTablePopupRepositoryImpl(
    private val dataSource: OptionTablePopupDataSource
) : OptionTablePopupRepository {
    override fun getOptionTablePopup(url: String?): Single<*> {
        return url?.let {
            dataSource.requestOptionTablePopup(it)
                .onErrorResumeNext { t -> Single.error(ApiErrorException(t.message ?:"")) }
        } ?: Single.error(ApiErrorException("url is empty or null"))
    }

    override fun getReplacedOptionTablePopup(url: String?): Single<*> {
        return url?.let {
            dataSource.requestReplacedOptionTablePopup(it)
                .onErrorResumeNext { t -> Single.error(ApiErrorException(t.message ?:"")) }
        } ?: Single.error(ApiErrorException("url is empty or null"))
    }
}
