/*
 * Fixed fallback map used until a real one is installed. Every test reads "A", isA is always true,
 * every other variant check is false, and remote updates are ignored.
 */
package com.telvilia.mobile.common.multisourcemap.abtestmap

import com.telvilia.mobile.common.multisourcemap.common.DataSource

class DummyABTestMapImpl : ABTestMap {
    override operator fun get(key: InternalABTestMapKey): String = "A"

    override fun update(remote: DataSource) {}

    override fun isA(key: ABTestMapKey): Boolean = true

    override fun isB(key: ABTestMapKey): Boolean = false

    override fun isC(key: ABTestMapKey): Boolean = false

    override fun isD(key: ABTestMapKey): Boolean = false

    override fun isE(key: ABTestMapKey): Boolean = false

    override fun isF(key: ABTestMapKey): Boolean = false

    override fun isG(key: ABTestMapKey): Boolean = false
}
