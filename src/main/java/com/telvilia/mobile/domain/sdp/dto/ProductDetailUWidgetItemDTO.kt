/*
 * Wraps an optional UWidgetVO as a product detail item and meets the
 * RollingBadgeHeaderTriggerPoint contract by forwarding all three calls to one delegate per
 * instance.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO

data class ProductDetailUWidgetItemDTO @JvmOverloads constructor(
    var widget: UWidgetVO? = null
) : BaseItemDTO(), RollingBadgeHeaderTriggerPoint {

    /**
     * Declared in the body, so equals, hashCode and copy ignore it, and a copy starts with a fresh
     * delegate without any view type set earlier.
     */
    private val rollingBadgeHeaderTriggerPointDelegate = RollingBadgeHeaderTriggerPointDelegate()
    override fun isTriggerPoint(): Boolean {
        return rollingBadgeHeaderTriggerPointDelegate.isTriggerPoint()
    }

    override fun rollingBadgeHeaderTriggerViewType(): RollingBadgeHeaderTriggerViewType? {
        return rollingBadgeHeaderTriggerPointDelegate.rollingBadgeHeaderTriggerViewType()
    }

    override fun setRollingBadgeHeaderTriggerViewType(type: RollingBadgeHeaderTriggerViewType) {
        rollingBadgeHeaderTriggerPointDelegate.setRollingBadgeHeaderTriggerViewType(type)
    }
}
