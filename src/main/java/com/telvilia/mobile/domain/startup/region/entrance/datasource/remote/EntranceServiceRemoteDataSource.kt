/*
 * Fetches the market list from the network, converts the server value object into
 * EntranceServiceDataWithVersion, and uses the injected writable source as both the write-through
 * cache and the fallback. Each read of dataAsync builds a new chain.
 */
package com.telvilia.mobile.domain.startup.region.entrance.datasource.remote

import com.telvilia.mobile.domain.startup.region.entrance.datasource.AsyncDataSource
import com.telvilia.mobile.domain.startup.region.entrance.datasource.WritableDataSource
import com.telvilia.mobile.domain.startup.region.entrance.model.EntranceServiceDataWithVersion
import com.telvilia.mobile.domain.startup.region.entrance.model.server.EntranceServiceDataConverter
import com.telvilia.mobile.domain.startup.region.entrance.model.server.EntranceServiceVO
import com.telvilia.mobile.network.Network

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers

class EntranceServiceRemoteDataSource(
    private val cacheDataSource: WritableDataSource<EntranceServiceDataWithVersion>
) : AsyncDataSource<EntranceServiceDataWithVersion> {
    // Fetches the market data, caches it on success and falls back to the cache on error
    override val dataAsync: Single<EntranceServiceDataWithVersion>
        get() = Network.getWithDefaultManager(ENTRANCE_SERVICE_URL, EntranceServiceVO::class.java)
            .toObservable()
            .L0()
            .G(Schedulers.d())
            .map { it.convertVo() }
            .n { saveToCache(it) }
            .onErrorReturn { getCachedDataOnError(it) }

    /**
     * Delegates to EntranceServiceDataConverter.
     */
    private fun EntranceServiceVO.convertVo() = EntranceServiceDataConverter.convert(this)

    /**
     * The throwable is ignored. When the preference source is the cache and nothing is stored, the
     * caller gets getInvalid() instead of an error, so this Single only errors if the cache read
     * itself throws.
     */
    private fun getCachedDataOnError(t: Throwable): EntranceServiceDataWithVersion {
        return cacheDataSource.data
    }

    /**
     * Overwrites the whole cached value with the latest converted result.
     */
    private fun saveToCache(version: EntranceServiceDataWithVersion) {
        cacheDataSource.setData(version)
    }

    companion object {
        const val ENTRANCE_SERVICE_URL = "https://entrance.example/api/v1/markets"
    }
}
