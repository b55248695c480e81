/*
 * Decides the default region code from the build target.
 */
package com.telvilia.mobile.region

import com.telvilia.mobile.BuildTarget
import com.telvilia.mobile.BuildTargetProvider
import com.telvilia.mobile.domain.intro.common.region.DefaultRegionProvider
import com.telvilia.mobile.i18n.region.RegionCode

class DefaultRegionProviderImpl(
    private val buildTargetProvider: BuildTargetProvider
) : DefaultRegionProvider {
    /**
     * This is evaluated on each read. One build target yields TW, and every other target yields
     * KR.
     */
    override val region: RegionCode
        get() = if (buildTargetProvider.buildTarget == BuildTarget.COUPANG_TW) {
            RegionCode.TW
        } else {
            RegionCode.KR
        }
}
