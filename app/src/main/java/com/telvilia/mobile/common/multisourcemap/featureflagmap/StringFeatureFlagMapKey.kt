package com.telvilia.mobile.common.multisourcemap.featureflagmap

import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot
import com.telvilia.mobile.common.multisourcemap.common.Snapshot

class StringFeatureFlagMapKey(
    private val key: String,
    private val snapshot: Snapshot<String>? = MutableSnapshot.COMPANION.create(),
    private val flags: Int = 0
) : FeatureFlagMapKey<String> {
    override fun getKey() = key
    override fun getSnapshot() = snapshot
    override fun getFlags() = flags

    /**
     * Null becomes the empty string. Any non-null text, even blank, passes through unchanged.
     */
    override fun parseString(value: String?) =
        parseStringOrNull(value) ?: ""

    override fun parseStringOrNull(value: String?) =
        value
}
