/*
 * Lazily builds one ECommerceTimezoneBehaviorImpl per provider, fixed to the Region that is
 * selected when getTimezoneBehavior is first called; later calls reuse that instance.
 */
package com.telvilia.mobile.common.i18n.timezone

import com.telvilia.mobile.i18n.region.RegionBehaviorProvider
import com.telvilia.mobile.i18n.timezone.TimezoneBehavior
import com.telvilia.mobile.i18n.timezone.TimezoneBehaviorProvider

class ECommerceTimezoneBehaviorProviderImpl(
    private val regionBehaviorProvider: RegionBehaviorProvider
) : TimezoneBehaviorProvider {
    @Volatile
    private var timezoneBehavior: ECommerceTimezoneBehaviorImpl? = null

    /**
     * The second null check inside synchronized stops two racing first calls from building two
     * instances.
     */
    override fun getTimezoneBehavior(): TimezoneBehavior {
        return timezoneBehavior
            ?: synchronized(this) {
                timezoneBehavior
                    ?: ECommerceTimezoneBehaviorImpl(
                        selectedRegion = regionBehaviorProvider.getRegionBehavior().getSelectedRegion()
                    ).also { timezoneBehavior = it }
            }
    }
}
