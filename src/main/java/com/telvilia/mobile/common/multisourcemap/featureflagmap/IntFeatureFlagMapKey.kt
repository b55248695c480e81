/*
 * Describes an Int feature flag whose raw text parses with toIntOrNull and falls back to 0.
 */
package com.telvilia.mobile.common.multisourcemap.featureflagmap

import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot
import com.telvilia.mobile.common.multisourcemap.common.Snapshot

class IntFeatureFlagMapKey(
    override val key: String,
    override val snapshot: Snapshot = MutableSnapshot.create(),
    override val flags: Int = 0
) : FeatureFlagMapKey<Int> {
    override fun parseString(value: String?) =
        parseStringOrNull(value) ?: 0

    /**
     * For example, "12" gives 12, while "1.5", "" or "99999999999" (outside Int range) give null
     * and so resolve to 0.
     */
    override fun parseStringOrNull(value: String?) =
        value?.toIntOrNull()
}
