/*
 * Stands in until a real flag map is set. Updates are ignored, and every lookup returns the key's
 * fallback from parseString(null).
 */
package com.telvilia.mobile.common.multisourcemap.featureflagmap

import com.telvilia.mobile.common.multisourcemap.common.DataSource

class DummyFeatureFlagMapImpl : FeatureFlagMap {
    override fun update(remoteDataSource: DataSource) {}

    override fun <V : Any> get(key: FeatureFlagMapKey<V>) =
        key.parseString(null)
}
