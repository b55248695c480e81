/*
 * Caches a set of international phone prefixes fetched from the remote source and tests phone
 * numbers against it. isInternationalPhone can only return true after a prefetch Single has
 * succeeded, and clear empties the cache again.
 */
package com.telvilia.mobile.domain.checkout.data.repository

import com.telvilia.mobile.domain.checkout.data.datasource.InternationalPhonePrefixRemoteDataSource
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicReference

class InternationalPhonePrefixRepositoryImpl(
    private val remote: InternationalPhonePrefixRemoteDataSource
) : InternationalPhonePrefixRepository {

    /**
     * An AtomicReference lets prefetch swap in a whole new set while lookups read the current one;
     * it starts empty, so every lookup returns false before a fetch.
     */
    private val prefixes = AtomicReference<Set<String>>(emptySet())

    override fun prefetch(): Single<*> {
        // The cache is filled only as a side effect of a successful emission, with blank entries
        // filtered out first.
        return remote.fetchPrefixes()
            .doOnSuccess { list ->
                prefixes.set(list.filter { it.isNotBlank() }.toSet())
            }
    }

    /**
     * Perform the match using Trim, Exclude Korean Phone Numbers Including the Numeric “82”, and Prefix Matching.
     *
     * (1) 공백 제거 Trim
     * (2) “82” 숫자가 포함된 한국 전화번호 제외
     */
    override fun isInternationalPhone(phone: String?): Boolean {
        val sanitized = phone?.trim().orEmpty()
        if (sanitized.isEmpty()) {
            return false
        }
        // Any "82" anywhere rejects the number before the prefix lookup, so "+44 7820" returns
        // false, not only numbers starting with 82.
        if (sanitized.contains(KOREAN_PREFIX_82)) {
            return false
        }
        val prefixSet = prefixes.get()
        if (prefixSet.isEmpty()) {
            return false
        }
        // Matches by substring: "+1 555" counts as international if the set holds "+1".
        return prefixSet.any { sanitized.contains(it) }
    }

    override fun clear() {
        prefixes.set(emptySet())
    }

    companion object {
        private const val KOREAN_PREFIX_82 = "82"
    }
}
