/*
 * Reports whether automatic easy login is enabled, as a one-item Observable.
 */
package com.telvilia.mobile.platform.member.biz.core.easylogin.domain

import com.telvilia.mobile.foundation.arch.VoidRequest
import com.telvilia.mobile.platform.member.biz.core.easylogin.data.AutoEasyLoginEnableRepository

import io.reactivex.rxjava3.core.Observable

class GetAutoEasyLoginEnableUseCaseImpl(
    private val repository: AutoEasyLoginEnableRepository
) : GetAutoEasyLoginEnableUseCase{
    override fun invoke(params: VoidRequest): Observable<Boolean> {
        // The repository is read when invoke is called, so subscribers receive that value.
        return Observable.just(repository.autoLoginEnabled())
    }
}
