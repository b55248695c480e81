/*
 * Fetches page information by passing the URL and interceptors to MlpApiRepository.getData and
 * wrapping each emitted value in a Result; repository errors pass through the returned Single
 * unchanged.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase

import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpApiRepository

import io.reactivex.rxjava3.core.Single

class RequestPageInfoUseCaseImpl (
    private val pageInfoRepository: MlpApiRepository
): RequestPageInfoUseCase {
    override fun invoke(param: RequestPageInfoUseCase.Param): Single<RequestPageInfoUseCase.Result> {
        return pageInfoRepository.getData(param.url, param.interceptors).map {
            RequestPageInfoUseCase.Result(
                data = it
            )
        }
    }
}
