package com.telvilia.mobile.common.multisourcemap.featureflagmap

import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot
import com.telvilia.mobile.common.multisourcemap.common.Snapshot

class StringFeatureFlagMapKey(
    override val key: String,
    override val snapshot: Snapshot = MutableSnapshot.create(),
    override val flags: Int = 0
) : FeatureFlagMapKey<String> {
    /**
     * Null becomes the empty string. Any non-null text, even blank, passes through unchanged.
     */
    override fun parseString(value: String?) =
        parseStringOrNull(value) ?: ""

    override fun parseStringOrNull(value: String?) =
        value
}
