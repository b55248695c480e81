/*
 * Wraps the region string in a one-entry map under the region key. It passes that map and a fixed
 * endpoint path to the repository's member-service call.
 */
package com.telvilia.mobile.domain.mycoupang.domain.usecase

import com.telvilia.mobile.domain.mycoupang.data.repository.SelectedLanguageRemoteRepository

import io.reactivex.rxjava3.core.Single

class UpdateSelectedRegionUseCaseImpl(
    private val repository: SelectedLanguageRemoteRepository
) : UpdateSelectedRegionUseCase {

    /**
     * Unlike the language update, this runs no login check, so it always reaches the repository.
     */
    override fun invoke(params: String): Single<Any> {
        val requestParams = mapOf(PARAM_REGION to params)
        return repository.updateRegionOnMemberService(REQUEST_URL, requestParams)
    }

    companion object {
        const val REQUEST_URL = "/modular/v1/endpoints/12811/v1-3/mobileAppInfo/region"

        const val PARAM_REGION = "region"
    }
}
