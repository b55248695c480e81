/*
 * Serves the lite configuration from a time-limited local cache of the international-user flag.
 * When that cache is missing or stale, it falls back to the remote source. A remote result
 * refreshes the stored flag and its fetch time, and clearing resets both so that the next call
 * goes to the network.
 */
package com.telvilia.mobile.domain.eats.data.repository

import com.telvilia.mobile.common.data.sharedpref.InternationalUserSharedPreference
import com.telvilia.mobile.common.util.file.CurrentTimeProvider
import com.telvilia.mobile.domain.eats.common.data.repository.EatsLiteConfigurationRepository
import com.telvilia.mobile.domain.eats.data.datasource.EatsLiteConfigurationRemoteDataSource
import com.telvilia.mobile.domain.home.common.dto.LiteConfigurationVO
import io.reactivex.rxjava3.core.Maybe
import io.reactivex.rxjava3.core.MaybeSource

class EatsLiteConfigurationRepositoryImpl(
    private val liteConfigurationRemoteDataSource: EatsLiteConfigurationRemoteDataSource,
    private val sharedPreference: InternationalUserSharedPreference,
    private val currentTimeProvider: CurrentTimeProvider
) : EatsLiteConfigurationRepository
{
    private fun fetchLiteConfiguration(sessionTimestamp: Long?): MaybeSource<LiteConfigurationVO> {
        val lastFetchAt = sharedPreference.lastFetchAt
        // -1 means there is no fetch time, which is what clearInternationalUserInfo sets, so the
        // cache counts as missing.
        val hasCachedLocale = sharedPreference.hasLastInternationalUser() && lastFetchAt > -1L
        val cacheValid = hasCachedLocale &&
            currentTimeProvider.currentTimeMillis - lastFetchAt < CACHE_TTL_MILLIS
        return when {
            // The cached answer is built from the stored flag alone.
            cacheValid -> Maybe.just(sharedPreference.lastInternationalUser.toLiteConfigurationVO())
            else -> liteConfigurationRemoteDataSource
                .getLiteConfiguration(sessionTimestamp)
                .doOnSuccess { vo ->
                    vo.internationalUser?.let { isInternationalUser ->
                        sharedPreference.lastInternationalUser = isInternationalUser
                        // Only a response with a non-null internationalUser refreshes the cache;
                        // otherwise the old flag and time stay as they were.
                        sharedPreference.lastFetchAt = currentTimeProvider.currentTimeMillis
                    }
                }
        }
    }

    override fun clearInternationalUserInfo() {
        sharedPreference.lastInternationalUser = false
        sharedPreference.lastFetchAt = -1L
    }

    override fun getLiteConfiguration(sessionTimestamp: Long?): Maybe<LiteConfigurationVO> {
        // defer re-reads the preferences and the clock at each subscription rather than once, when
        // this method is called.
        return Maybe.defer { fetchLiteConfiguration(sessionTimestamp) }
    }

    companion object {
        // 4 hours
        private const val CACHE_TTL_MILLIS = 4 * 60 * 60 * 1000L
    }

    private fun Boolean.toLiteConfigurationVO(): LiteConfigurationVO {
        return LiteConfigurationVO(internationalUser = this)
    }
}
