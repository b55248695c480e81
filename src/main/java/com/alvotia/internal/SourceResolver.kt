/*
 * Picks EventKey.INSTANCE, FallbackSettings.INSTANCE or SourceResultUnknown.instance from what
 * three StoreReaders hold. Every namespace and key is read from LazySingletonRegistry once, when
 * the companion is first used. A stored choice is matched against two registry values. Without a
 * stored choice, presence at one shared key in primaryStore and fallbackStore decides, and JSON
 * timestamps settle the case where both hold data.
 */
package com.alvotia.internal

import org.json.JSONObject

internal class SourceResolver(
    private val primaryStore: StoreReader,
    private val fallbackStore: StoreReader,
    private val store: StoreReader,
) {
    // An explicitly stored source wins; otherwise the store holding data is chosen,
    // and when both hold data the one with the newer timestamp.
    fun pickSource(): ConstantsHolder {
        val source = store.read(fallbackNamespace, fallbackKey)

        if (source != null) {
            val defaultValue = ConstantsHolder.DEFAULT_VALUE
            if (source == LazySingletonRegistry.firstSourceValue.value as String) {
                return EventKey.INSTANCE
            } else if (source == LazySingletonRegistry.secondSourceValue.value as String) {
                return FallbackSettings.INSTANCE
            }

            // A stored value matching neither known source gives unknown and never falls through
            // to the data check.
            return SourceResultUnknown.instance
        } else {
            val fallbackPrimary = primaryStore.read(primaryNamespace, primaryKey)
            val fallbackSecondary = fallbackStore.read(primaryNamespace, primaryKey)

            return when {
                fallbackPrimary != null && fallbackSecondary == null -> EventKey.INSTANCE
                fallbackPrimary == null && fallbackSecondary != null -> FallbackSettings.INSTANCE
                // Reached only when both reads are null, because the earlier branches cover the
                // one-sided cases.
                fallbackPrimary == null -> SourceResultUnknown.instance
                else -> {
                    val timestampPrimary = readTimestamp(primaryStore, primaryTimestampKey)
                    val timestampSecondary = readTimestamp(fallbackStore, fallbackTimestampKey)

                    when {
                        // Only a strictly greater primary timestamp wins: 1701 vs 1700 gives
                        // EventKey, while 1700 vs 1700 gives FallbackSettings.
                        timestampPrimary != null && timestampSecondary != null -> {
                            if (timestampPrimary > timestampSecondary) EventKey.INSTANCE else FallbackSettings.INSTANCE
                        }

                        // Without a primary timestamp the result is FallbackSettings, whether or
                        // not the secondary one exists.
                        timestampPrimary != null -> EventKey.INSTANCE
                        else -> FallbackSettings.INSTANCE
                    }
                }
            }
        }
    }

    private companion object {
        private val fallbackNamespace = LazySingletonRegistry.fallbackNamespace.value as String
        private val fallbackKey = LazySingletonRegistry.fallbackKey.value as String
        private val primaryNamespace = LazySingletonRegistry.primaryNamespace.value as String
        private val primaryKey = LazySingletonRegistry.primaryKey.value as String
        private val timestampField = LazySingletonRegistry.timestampField.value as String
        private val dataField = LazySingletonRegistry.dataField.value as String
        private val primaryTimestampKey = LazySingletonRegistry.primaryTimestampKey.value as String
        private val fallbackTimestampKey =
            LazySingletonRegistry.fallbackTimestampKey.value as String

        private fun readTimestamp(
            provider: StoreReader,
            key: String
        ): Long? {
            // The timestamp key is passed as the namespace, with dataField as the entry name.
            val stored = provider.read(key, dataField)
            return stored?.let {
                // optLong gives 0 for a missing field, so any parseable JSON counts as a
                // timestamp; only absent or malformed data gives null.
                runCatching { JSONObject(it).optLong(timestampField) }.getOrNull()
            }
        }
    }
}
