/*
 * Returns the four providers in a fixed order, building a new read-only list on each call.
 */
package com.alvotia.internal

internal object SupportedProviders: () -> List<KeyPair<*>> {
    override fun invoke() =
        listOf(
            DefaultEndpoint3,
            SdkTag.INSTANCE,
            CacheStore,
            FixedKeyHolder
        )
}
