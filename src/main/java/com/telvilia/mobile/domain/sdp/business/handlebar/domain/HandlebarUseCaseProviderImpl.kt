/*
 * Builds the five handlebar use cases and hands them out, creating each one on its first request
 * and reusing it for the rest of this provider's life. The constructor holds every shared
 * dependency. Each create function picks out only the subset its use case needs and passes it to
 * the concrete implementation. Several use cases receive the same repository and status provider
 * instances, so anything they keep there is shared. The getters need no particular call order,
 * because each one only triggers its own construction.
 */
package com.telvilia.mobile.domain.sdp.business.handlebar.domain

import com.telvilia.mobile.common.account.DeviceUser
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.common.network.url.LinkParser
import com.telvilia.mobile.common.util.DeviceInfoProvider
import com.telvilia.mobile.domain.sdp.business.handlebar.data.repository.HandleBarRepository
import com.telvilia.mobile.domain.sdp.data.repository.ProductDetailRepository
import com.telvilia.mobile.domain.sdp.data.repository.StatusProvider

class HandlebarUseCaseProviderImpl(
    private val providerId: Int,
    private val deviceUser: DeviceUser,
    private val deviceInfo: DeviceInfoProvider,
    private val linkParser: LinkParser,
    private val network: CoupangNetwork,
    private val repository: HandleBarRepository,
    private val productDetailRepository: ProductDetailRepository,
    private val statusProvider: StatusProvider
) : HandlebarUseCaseProvider {

    /**
     * The lazy lambdas run only after the constructor has finished, so passing this is fine
     * because every property read through owner is already set. The default lazy mode is
     * synchronized, so concurrent first calls still build only one instance.
     */
    private val loginUseCase: HandleBarLoginUseCase by lazy { createLoginUseCase(this) }
    private val updateUseCase: HandleBarUpdateUseCase by lazy { createUpdateUseCase(this) }
    private val queryUseCase: HandleBarQueryUseCase by lazy { createQueryUseCase(this) }
    private val landingUseCase: HandleBarLandingUseCase by lazy { createLandingUseCase(this) }
    private val refreshUseCase: HandleBarRefreshUseCase by lazy { createRefreshUseCase(this) }

    override fun getLanding(): HandleBarLandingUseCase = landingUseCase

    override fun getLogin(): HandleBarLoginUseCase = loginUseCase

    override fun getQuery(): HandleBarQueryUseCase = queryUseCase

    override fun getRefresh(): HandleBarRefreshUseCase = refreshUseCase

    override fun getUpdate(): HandleBarUpdateUseCase = updateUseCase

    /**
     * The owner argument is always this instance, and the create functions read dependencies
     * through it rather than through their own fields.
     */
    private fun createLoginUseCase(owner: HandlebarUseCaseProviderImpl): HandleBarLoginUseCase = HandleBarLoginUseCaseImpl(owner.deviceUser)

    private fun createUpdateUseCase(owner: HandlebarUseCaseProviderImpl): HandleBarUpdateUseCase = HandleBarUpdateUseCaseImpl(owner.providerId, owner.repository)

    private fun createQueryUseCase(owner: HandlebarUseCaseProviderImpl): HandleBarQueryUseCase = HandleBarQueryUseCaseImpl(owner.repository)

    /**
     * The refresh use case gets the link parser, both repositories and the status provider, but
     * not providerId, device info or network.
     */
    private fun createRefreshUseCase(owner: HandlebarUseCaseProviderImpl): HandleBarRefreshUseCase = HandleBarRefreshUseCaseImpl(
            owner.linkParser,
            owner.repository,
            owner.productDetailRepository,
            owner.statusProvider
    )

    /**
     * Landing takes the widest set of dependencies. These positional arguments must match the
     * implementation's constructor order, which places providerId between productDetailRepository
     * and statusProvider.
     */
    private fun createLandingUseCase(owner: HandlebarUseCaseProviderImpl): HandleBarLandingUseCase = HandleBarLandingUseCaseImpl(
            owner.deviceUser,
            owner.deviceInfo,
            owner.network,
            owner.linkParser,
            owner.repository,
            owner.productDetailRepository,
            owner.providerId,
            owner.statusProvider
    )
}
