/*
 * Fetches the lite configuration remotely and keeps a local copy. getLiteConfiguration marks only
 * this instance's first successful fetch as a first load. It then saves the result locally and
 * records the international-user flag, with null treated as false, and the fetch time.
 * getCacheLiteConfiguration reads the saved copy back on the io scheduler and yields it only while
 * its logo entry is unexpired, so it stays empty until a fetch has been saved.
 */
package com.telvilia.mobile.domain.home.data.repository

import com.telvilia.mobile.common.data.sharedpref.InternationalUserSharedPreference
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import com.telvilia.mobile.domain.home.data.datasource.LiteConfigurationLocalDataSource
import com.telvilia.mobile.domain.home.data.datasource.LiteConfigurationRemoteDataSource
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.schedulers.Schedulers

class LiteConfigurationRepositoryImpl(
        private val liteConfigurationRemoteDataSource: LiteConfigurationRemoteDataSource,
        private val liteConfigurationLocalDataSource : LiteConfigurationLocalDataSource,
        private val timeProvider: CurrentTimeProvider,
        private val internationalUserSharedPreference : InternationalUserSharedPreference) :
        LiteConfigurationRepository {

    /**
     * Turns a missing cache into an error, which getCacheLiteConfiguration maps to empty, the same
     * as any read failure.
     */
    @Throws(Exception::class)
    private fun loadSavedCache(): LiteConfigurationVO {
        return liteConfigurationLocalDataSource.liteConfiguration ?: throw Exception("there is no saved cache")
    }

    override fun getCacheLiteConfiguration(): Maybe<LiteConfigurationVO?> {
        return Maybe.fromCallable { loadSavedCache() }
                .subscribeOn(Schedulers.io())
                .flatMap { cache ->
                    val now = timeProvider.getCurrentTimeMillis()

                    // A null logo entry gives null, which is not true, so the cache is kept; only
                    // an expired logo yields empty.
                    if (cache != null && cache.coupangLogo?.isExpired(now) != true) {
                        Maybe.just(cache)
                    } else {
                        Maybe.empty()
                    }
                }
                .onErrorResumeNext { Maybe.empty() }
    }

    // Only the first configuration fetched by this instance is flagged as the first load.
    private var firstLoad = true

    override fun getLiteConfiguration(version: Long?): Maybe<LiteConfigurationVO> {
        return liteConfigurationRemoteDataSource.getLiteConfiguration(version)
                .map { liteConfig -> liteConfig.copy(firstLoad = firstLoad) }
                .doOnSuccess { firstLoad = false }
                .observeOn(Schedulers.io())
                .doAfterSuccess {
                    liteConfigurationLocalDataSource.setLiteConfiguration(it.toCacheObject())
                    internationalUserSharedPreference.setLastInternationalUser(it.internationalUser ?: false)
                    internationalUserSharedPreference.setLastFetchAt(timeProvider.getCurrentTimeMillis())
                }
    }
}
