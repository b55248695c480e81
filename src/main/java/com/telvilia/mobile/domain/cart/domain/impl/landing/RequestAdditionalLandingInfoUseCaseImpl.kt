/*
 * Fetches extra landing data for the cart page already held by the repository, so a page must have
 * been loaded first. The URL comes from that page's API info, and optional query parameters are
 * added from repository state before the request is handed back to the repository. If there is no
 * URL, the call fails at once without a request.
 */
package com.telvilia.mobile.domain.cart.domain.impl.landing

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.cart.data.repository.ICartUseCaseRepository
import com.telvilia.mobile.domain.cart.domain.contract.landing.LandingUseCase
import com.telvilia.mobile.domain.cart.domain.contract.landing.RequestAdditionalLandingInfoUseCase
import com.telvilia.mobile.domain.cart.util.CartNetworkHelper

import io.reactivex.rxjava3.core.Single

import java.util.HashMap

class RequestAdditionalLandingInfoUseCaseImpl(
    private val repository: ICartUseCaseRepository,
    private val networkHelper: CartNetworkHelper,
    private val network: CoupangNetwork
) : RequestAdditionalLandingInfoUseCase {

    override fun invoke(): Single<LandingUseCase.Response> {
        val url = repository.cartPageVO?.apiInfo?.additionalLandingInfoUrl

        // A null or empty URL yields an EmptyUrlError Single instead of throwing.
        if (url.isNullOrEmpty()) {
            return Single.error(RequestAdditionalLandingInfoUseCase.EmptyUrlError())
        }

        // Parameters are added only when their source values are present. For example, a toggle of
        // true adds addedInRecentToggleOn=true and routes through assembleGetApi, while with no
        // parameters the URL goes through buildFormattedUrl unchanged.
        val formattedUrl = HashMap<String, String>().let { queries ->
            if (repository.recentAddedToggle != null) {
                queries["addedInRecentToggleOn"] = repository.recentAddedToggle.toString()
            }
            if (!repository.mergedNudgeParams.isNullOrEmpty()) {
                // The parameter value is the string form of mergedNudgeParams.
                queries["mergedNudgeParams"] =
                    repository.mergedNudgeParams.toString()
            }
            if (queries.isNotEmpty()) networkHelper.assembleGetApi(network, url, queries)
            else networkHelper.buildFormattedUrl(network, url)
        }

        return repository.getAdditionalLandingInfo(formattedUrl)
    }

}
