package com.telvilia.mobile.common.multisourcemap.abtestmap

import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.multisourcemap.common.MultiDataSourceMapKey
import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot
import com.telvilia.mobile.common.multisourcemap.common.Snapshot

class InternalABTestMapKey(val info: ABTestInfo) :
    MultiDataSourceMapKey<String> {
    override val key: String = info.testId.toString()

    override val flags: Int = 0

    /**
     * Tests with the APPLICATION lifecycle read from the application snapshot, all others from the
     * default one.
     */
    override val snapshot: Snapshot = if (info.lifeCycle == ABTestInfo.LifeCycle.APPLICATION) {
        MutableSnapshot.applicationSnapshot()
    } else {
        MutableSnapshot.defaultSnapshot()
    }

    /**
     * A missing value resolves to "A". parseStringOrNull passes null through unchanged.
     */
    override fun parseString(s: String?): String = s ?: "A"

    override fun parseStringOrNull(s: String?): String? = s
}
