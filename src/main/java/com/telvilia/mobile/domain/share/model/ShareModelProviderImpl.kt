/*
 * Creates affiliate marketing interactors. Each one gets a new request builder around a network
 * taken from the injected provider at creation time, the shared affiliate manager, and the
 * caller's progress handler. The interactor then passes that handler to every request build as its
 * interceptor.
 */
package com.telvilia.mobile.domain.share.model

import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.NetworkProgressHandler
import com.telvilia.mobile.domain.share.common.model.AffiliateMarketingInteractor
import com.telvilia.mobile.domain.share.common.module.ShareAffiliateManager
import com.telvilia.mobile.domain.share.common.module.ShareModelProvider

import javax.inject.Provider

class ShareModelProviderImpl(
        private val networkProvider: Provider<CoupangNetwork>,
        private val shareAffiliateManager: ShareAffiliateManager
) : ShareModelProvider {
    override fun newAffiliateMarketingInterface(progressHandler: NetworkProgressHandler): AffiliateMarketingInteractor {
        return NetworkAffiliateMarketingInteractorImpl(
                NetworkAffiliateMarketingRequestBuilder(networkProvider.get()),
                progressHandler,
                shareAffiliateManager)
    }
}
