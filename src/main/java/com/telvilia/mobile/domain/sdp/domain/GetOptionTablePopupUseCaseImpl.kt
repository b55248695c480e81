/*
 * Fetches the replaced option table popup for a URL and reports every failure as
 * ApiErrorException. Repository errors are rewrapped, keeping only their message, and a payload
 * that passes the checks below is emitted unchanged.
 */
package com.telvilia.mobile.domain.sdp.domain

import com.telvilia.mobile.common.dto.ApiErrorException
import com.telvilia.mobile.domain.sdp.interfaces.model.OptionTablePopupRepository
import com.telvilia.mobile.domain.sdp.interfaces.model.dto.ReplacedOptionTablePopup
import com.telvilia.mobile.domain.sdp.interfaces.usecase.GetOptionTablePopupUseCase

import io.reactivex.rxjava3.core.Single

class GetOptionTablePopupUseCaseImpl (
    private val repository: OptionTablePopupRepository
) : GetOptionTablePopupUseCase {
    override fun invoke(url: String): Single<ReplacedOptionTablePopup> {
        return repository.getReplacedOptionTablePopup(url)
            .onErrorResumeNext {
                Single.error(ApiErrorException(it.message.orEmpty()))
            }
            .flatMap {
                // Both header and entityList must be non-null. A payload missing either one
                // becomes an error with no message.
                if (it.header != null && it.entityList != null) {
                    Single.just(it)
                }
                else {
                    Single.error(ApiErrorException())
                }
            }
    }
}
