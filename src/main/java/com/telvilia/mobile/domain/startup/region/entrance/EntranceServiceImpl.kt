/*
 * Looks up API host URLs for the selected region and pushes that region's service map to the
 * network updater, using data the repository loads once and keeps for this object's life.
 * getBaseUrl and updateFromLocal read the selected region when called, so region changes are seen,
 * but local data is never reloaded after the first read.
 */
package com.telvilia.mobile.domain.startup.region.entrance

import com.telvilia.mobile.domain.intro.common.entrance.EntranceService
import com.telvilia.mobile.domain.intro.common.entrance.model.NetworkService
import com.telvilia.mobile.domain.intro.common.repository.LoadIntroRepository
import com.telvilia.mobile.domain.startup.region.entrance.repository.Repository
import com.telvilia.mobile.i18n.region.Region
import com.telvilia.mobile.i18n.region.RegionBehavior

class EntranceServiceImpl(
    private val repository: Repository,
    private val regionBehavior: RegionBehavior,
    private val networkServiceUpdater: NetworkServiceUpdater,
    private val  loadIntroRepository: LoadIntroRepository
) : EntranceService {
    /**
     * Default lazy is synchronized, so getLocalData runs at most once; if it throws, nothing is
     * stored and the next call tries again.
     */
    private val localData = lazy { repository.getLocalData() }

    private fun loadLocalData() = localData.value

    override fun getBaseUrl(service: NetworkService): String? {
        val selectedRegion = regionBehavior.selectedRegion
        if (selectedRegion == Region.getNotSupportedRegion()) return null

        // Null when the region code has no entry, the entry's serviceMap is null or the service is
        // absent; no default host is used.
        return loadLocalData().dataMap[selectedRegion.regionCode]?.let {
            it.serviceMap?.get(service)?.apiHostUrl
        }
    }

    override fun prefetchIntroApis() {
        loadIntroRepository.loadIntro()
    }

    override fun updateFromLocal() {
        val key = regionBehavior.selectedRegion.regionCode
        // A region with no entry is skipped, and the updater is not called.
        loadLocalData()
            .dataMap[key]?.let { data ->
                networkServiceUpdater.update(data.serviceMap)
            }
    }

    override fun updateFromRemote() {
        // The returned subscription is discarded, so this only starts the fetch.
        repository.getRemoteData().subscribe()
    }
}
