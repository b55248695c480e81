/*
 * Fetches a template from the repository's URL and reports only Success or Fail. Request errors
 * and a null or empty URL both map to Fail, so none of these paths emits an error.
 */
package com.telvilia.mobile.domain.cart.domain.impl

import com.telvilia.mobile.domain.cart.data.repository.DcoTemplateRepository
import com.telvilia.mobile.domain.cart.domain.contract.RequestDcoTemplateUseCase
import io.reactivex.rxjava3.core.Single

class RequestDcoTemplateUseCaseImpl(
    private val dcoTemplateRepository: DcoTemplateRepository
) : RequestDcoTemplateUseCase {
    override fun invoke(): Single<Any> {
        val url = dcoTemplateRepository.requestUrl
        return if (!url.isNullOrEmpty()) {
            dcoTemplateRepository.invoke(url)
                .flatMap<Any> { Single.just(RequestDcoTemplateUseCase.Response.Success) }
                .onErrorResumeNext { Single.just(RequestDcoTemplateUseCase.Response.Fail) }
        } else Single.just(RequestDcoTemplateUseCase.Response.Fail)
    }
}
