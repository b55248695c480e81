package com.telvilia.mobile.common.multisourcemap.featureflagmap

import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot
import com.telvilia.mobile.common.multisourcemap.common.Snapshot

/**
 * Key for Boolean flags. Missing or unparseable values fall back to false.
 */
class BooleanFeatureFlagMapKey(
    private val key: String,
    private val snapshot: Snapshot<Boolean>? = MutableSnapshot.COMPANION.create(),
    private val flags: Int = 0,
    private val parser: ((String?) -> Boolean?)? = null
) : FeatureFlagMapKey<Boolean> {
    override fun getKey() = key
    override fun getSnapshot() = snapshot
    override fun getFlags() = flags

    override fun parseString(value: String?) =
        parseStringOrNull(value) ?: false

    override fun parseStringOrNull(value: String?) = when {
        // A supplied parser wins even for null input. Otherwise toBoolean() is true only for
        // "true", ignoring case.
        parser != null -> parser.invoke(value)
        value != null -> value.toBoolean()
        else -> null
    }
}
