/*
 * Loads floating nudges from the remote source and checks display limits against impression
 * counts, dismissal counts and expiration times kept in the local data source. A process-wide set
 * of keys stops an impression from being counted twice for the same key, and the impression limit
 * check reads that set too.
 */
package com.telvilia.mobile.domain.plp.data.repository

import com.telvilia.mobile.common.util.file.currentEpochSeconds
import com.telvilia.mobile.domain.plp.data.datasource.FloatingNudgeRemoteDataSource
import com.telvilia.mobile.domain.plp.data.datasource.SharedPreferenceDataSource
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.ConcurrentHashMap

class FloatingNudgeRepositoryImpl(
    private val remote: FloatingNudgeRemoteDataSource,
    private val local: SharedPreferenceDataSource
) : FloatingNudgeRepository {

    override fun loadFloatingNudge(url: String, params: List<Map<String, String>>, interceptors: List<Interceptor>?): Single<FloatingNudgeVO> {
        return remote.load(url, params, interceptors)
    }

    /**
     * The key is marked as shown only after the local count completes, so a failed count leaves it
     * unmarked and the next call tries again.
     */
    override fun countImpression(key: String): Completable {
        return if (!shownKeys.containsKey(key)) {
            local.countImpression(key).andThen(Completable.fromAction { shownKeys[key] = true })
        } else Completable.complete()
    }

    override fun countDismission(key: String): Completable {
        return local.countDismission(key)
    }

    override fun setExpiration(key: String, timestamp: Long): Completable {
        return local.setExpiration(key, timestamp)
    }

    /**
     * With count 3 and a stored count of 3, the result is true if the key was not counted in this
     * process, because showing it would make 4. It is false if the key was already counted,
     * because the stored 3 includes the current showing.
     */
    override fun isMaxImpressionExceeded(key: String, count: Int): Single<Boolean> {
        return local.getImpressionCount(key)
            .map { it > count || (it == count && !shownKeys.containsKey(key)) }
    }

    /**
     * Unlike the impression check, reaching the limit counts as exceeded, so count 2 with 2 stored
     * dismissals gives true.
     */
    override fun isMaxDismissionExceeded(key: String, count: Int): Single<Boolean> {
        return local.getDismissionCount(key)
            .map { it >= count }
    }

    /**
     * The stored value is compared with the current time in epoch seconds, so any timestamp passed
     * to setExpiration must also be in epoch seconds.
     */
    override fun isExpired(key: String): Single<Boolean> {
        return local.getExpiration(key)
            .map { it < currentEpochSeconds() }
    }

    companion object {
        // Keys whose impression has already been counted in this process
        private val shownKeys = ConcurrentHashMap<String, Boolean>()
    }
}
