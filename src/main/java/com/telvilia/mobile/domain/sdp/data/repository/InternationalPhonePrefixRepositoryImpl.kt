/*
 * Caches a set of phone prefixes fetched remotely and tests numbers against them. prefetch stores
 * the non-blank prefixes when its Single succeeds. Until then, or after clear, the set is empty
 * and every number is judged not international. The AtomicReference swaps the whole set at once,
 * so a reader sees either the old set or the new one.
 */
package com.telvilia.mobile.domain.sdp.data.repository

import com.telvilia.mobile.domain.sdp.data.datasource.InternationalPhonePrefixDataSource
import io.reactivex.rxjava3.core.Single
import java.util.concurrent.atomic.AtomicReference
import javax.inject.Singleton

@Singleton
class InternationalPhonePrefixRepositoryImpl(
    private val remote: InternationalPhonePrefixDataSource
) : InternationalPhonePrefixRepository {

    private val prefixes = AtomicReference<Set<String>>(emptySet())

    override fun prefetch(): Single<*> {
        return remote.fetchPrefixes()
            .doOnSuccess { prefixSet ->
                prefixes.set(prefixSet.filterNot { it.isBlank() }.toSet())
            }
    }

    override fun isInternationalPhone(phone: String?): Boolean {
        val normalized = phone?.trim().orEmpty()
        if (normalized.isEmpty()) return false

        // Checked before the prefix set. For example, " 8210" trims to "8210" and returns false
        // even if a stored prefix matches it.
        if (normalized.startsWith("82")) return false

        val prefixSet = prefixes.get()
        if (prefixSet.isEmpty()) return false

        return prefixSet.any { prefix -> normalized.startsWith(prefix) }
    }

    override fun clear() {
        prefixes.set(emptySet())
    }
}
