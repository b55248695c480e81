/*
 * Adapts an ABTestInfo into a key for the multi-source map. The key string is the test id, flags
 * are always zero, and the kind of snapshot depends on the test's lifecycle.
 */
package com.telvilia.mobile.common.multisourcemap.abtestmap

import com.telvilia.mobile.abtest.extentions.ABTestInfo
import com.telvilia.mobile.common.multisourcemap.common.MultiDataSourceMapKey
import com.telvilia.mobile.common.multisourcemap.common.MutableSnapshot
import com.telvilia.mobile.common.multisourcemap.common.Snapshot

class InternalABTestMapKey(val info: ABTestInfo) :
    MultiDataSourceMapKey<String> {
    private val key: String = info.testId.toString()

    private val flags: Int = 0

    /**
     * Only tests with the APPLICATION lifecycle get a snapshot from create(); every other
     * lifecycle gets empty().
     */
    private val snapshot: Snapshot<String>? = if (info.lifeCycle == ABTestInfo.LifeCycle.APPLICATION) {
        MutableSnapshot.create()
    } else {
        MutableSnapshot.empty()
    }

    override fun getKey() = key
    override fun getFlags() = flags
    override fun getSnapshot() = snapshot

    /**
     * A missing stored value reads as "A" here, while parseStringOrNull keeps it null.
     */
    override fun parseString(s: String?): String = s ?: "A"

    override fun parseStringOrNull(s: String?): String? = s
}
