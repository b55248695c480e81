/*
 * Builds one EntranceService on the first provide() call and returns that same instance after
 * that. createService builds a repository from three sources: a bundled default object, a
 * preference store over the shared preference instance, and a remote source that writes into that
 * same store. It then adds the current region behavior and a network updater. Because creation is
 * lazy, the region behavior is read once, at the first provide(), not when this provider is built.
 */
package com.telvilia.mobile.domain.startup.region.entrance

import com.telvilia.mobile.common.data.sharedpref.CoupangSharedPref
import com.telvilia.mobile.common.network.CoupangNetwork
import com.telvilia.mobile.domain.intro.common.entrance.EntranceService
import com.telvilia.mobile.domain.intro.common.entrance.EntranceServiceProvider
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository
import com.telvilia.mobile.domain.startup.region.entrance.datasource.pref.EntranceServicePrefDataSource
import com.telvilia.mobile.domain.startup.region.entrance.datasource.raw.EntranceServiceDefaultDataSource
import com.telvilia.mobile.domain.startup.region.entrance.datasource.remote.EntranceServiceRemoteDataSource
import com.telvilia.mobile.domain.startup.region.entrance.repository.EntranceServiceRepository
import com.telvilia.mobile.domain.startup.region.presenter.NetworkServiceUpdaterImpl
import com.telvilia.mobile.i18n.region.RegionBehaviorProvider

class EntranceServiceProviderImpl(
    private val regionBehaviorProvider: RegionBehaviorProvider,
    private val network: CoupangNetwork,
    loadIntroRepository: LoadIntroRepository
) : EntranceServiceProvider {
    private val serviceLazy = lazy { createService(loadIntroRepository) }

    private val service: EntranceService
        get() = serviceLazy
            .value

    override fun provide() =
        service

    private fun createService(loadIntroRepository: LoadIntroRepository): EntranceServiceImpl {
        // An object reference, not a new instance.
        val defaultDataSource = EntranceServiceDefaultDataSource
        val prefDataSource = EntranceServicePrefDataSource.create(CoupangSharedPref.getInstance())
        // Gets the same prefDataSource as the repository, so remote results it caches are what the
        // pref source later reads back.
        val remoteDataSource = EntranceServiceRemoteDataSource(prefDataSource)
        val repository = EntranceServiceRepository(defaultDataSource, prefDataSource, remoteDataSource)
        val regionBehavior = regionBehaviorProvider.getRegionBehavior()
        val networkServiceUpdater = NetworkServiceUpdaterImpl(network)
        return EntranceServiceImpl(repository, regionBehavior, networkServiceUpdater, loadIntroRepository)
    }
}
