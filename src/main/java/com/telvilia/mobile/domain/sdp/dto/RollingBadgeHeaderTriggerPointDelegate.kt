/*
 * Encodes a rolling-badge header trigger view type as two Boolean flags in a state map exposed
 * through getStateMap. The setter writes the flags, the getter decodes them with the price flag
 * checked first, and isTriggerPoint reports whether any type decodes.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.mobile.common.dto.EntityState
import com.telvilia.mobile.common.dto.StateKey

class RollingBadgeHeaderTriggerPointDelegate : RollingBadgeHeaderTriggerPoint,
    EntityState {
    /**
     * A missing or non-Boolean flag reads as false below.
     */
    private val stateMap: MutableMap<StateKey, Any> = mutableMapOf()
    override fun getStateMap(): MutableMap<StateKey, Any> = stateMap

    override fun rollingBadgeHeaderTriggerViewType(): RollingBadgeHeaderTriggerViewType? {
        val isBottomButton =
            stateMap[StateKey.IS_BOTTOM_BUTTON_ROLLING_BADGE_TRIGGER_POINT] as? Boolean ?: false
        val isPrice =
            stateMap[StateKey.ROLLING_BADGE_TRIGGER_VIEW_TYPE] as? Boolean ?: false
        // The price flag takes precedence over the root trigger point
        if (isPrice) {
            return RollingBadgeHeaderTriggerViewType.PRICE
        }
        return if (isBottomButton) {
            RollingBadgeHeaderTriggerViewType.ROOT
        } else {
            // Reached when neither flag is true, e.g. on an empty map, so isTriggerPoint returns
            // false.
            null
        }
    }

    /**
     * A trigger point is any holder that has a view type set.
     */
    override fun isTriggerPoint(): Boolean = rollingBadgeHeaderTriggerViewType() != null

    override fun setRollingBadgeHeaderTriggerViewType(type: RollingBadgeHeaderTriggerViewType) {
        when (type) {
            RollingBadgeHeaderTriggerViewType.ROOT -> {
                stateMap[StateKey.IS_BOTTOM_BUTTON_ROLLING_BADGE_TRIGGER_POINT] = true
                // Removing the price flag makes a holder that was previously set to PRICE read
                // back as ROOT.
                stateMap.remove(StateKey.ROLLING_BADGE_TRIGGER_VIEW_TYPE)
            }
            RollingBadgeHeaderTriggerViewType.PRICE -> {
                stateMap[StateKey.IS_BOTTOM_BUTTON_ROLLING_BADGE_TRIGGER_POINT] = true
                stateMap[StateKey.ROLLING_BADGE_TRIGGER_VIEW_TYPE] = true
            }
        }
    }
}
