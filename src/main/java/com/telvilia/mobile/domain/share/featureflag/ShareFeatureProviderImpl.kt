/*
 * Supplies the current ShareFeature by reading it from the feature-flag map under
 * ShareFeatureFlagMapKey; each get() call goes to the map, with no caching here.
 */
package com.telvilia.mobile.domain.share.featureflag

import com.telvilia.mobile.common.multisourcemap.featureflagmap.FeatureFlagMap
import com.telvilia.mobile.domain.share.common.featureflag.ShareFeature
import com.telvilia.mobile.domain.share.common.featureflag.ShareFeatureProvider

class ShareFeatureProviderImpl(private val featureFlagMap: FeatureFlagMap) : ShareFeatureProvider {
    override fun get(): ShareFeature {
        return featureFlagMap.get(ShareFeatureFlagMapKey)
    }
}
