/*
 * Fetches scheme information through the same MlpApiRepository.getData call used for page info;
 * only the Result wrapper differs, and repository errors pass through the returned Single as they
 * are.
 */
package com.telvilia.mobile.domain.mlp.main.mvvm.usecase

import com.telvilia.mobile.domain.mlp.main.mvvm.repository.MlpApiRepository

import io.reactivex.rxjava3.core.Single

class RequestSchemeInfoUseCaseImpl (
    private val schemeInfoRepository: MlpApiRepository
): RequestSchemeInfoUseCase {
    override fun invoke(param: RequestSchemeInfoUseCase.Param): Single<RequestSchemeInfoUseCase.Result> {
        return schemeInfoRepository.getData(param.url, param.interceptors).map {
            RequestSchemeInfoUseCase.Result(
                data = it
            )
        }
    }
}
