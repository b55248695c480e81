/*
 * Supplies the RegionBehavior instance that callers use for region state.
 */
package com.telvilia.mobile.i18n.region

interface RegionBehaviorProvider {
    fun getRegionBehavior(): RegionBehavior
}
