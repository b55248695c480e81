/*
 * Supplies one trace id per provider instance. The first read of ixid or cachedIxid builds a UUID
 * string from System.nanoTime() and a random long, and every later read returns that same string.
 */
package com.telvilia.mobile.domain.search.monitoring.tti.autocomplete

import java.util.Random
import java.util.UUID

class IxidProviderImpl : IxidProvider {

    private val random = Random()
    /**
     * Kotlin's default lazy is synchronized, so concurrent first reads still produce a single id.
     */
    private val ixidLazy = lazy { generateIxid() }

    val cachedIxid: String
        get() = ixidLazy.value

    override val ixid: String
        get() = cachedIxid

    private fun generateIxid(): String {
        val part1 = System.nanoTime()
        val part2 = random.nextLong()
        return UUID(part1, part2).toString()
    }
}
