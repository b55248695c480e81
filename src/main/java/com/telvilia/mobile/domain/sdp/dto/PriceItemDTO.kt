/*
 * Holds the data for one price item, including price, policy, cashback, delivery, message box,
 * timer message box and flex-box layouts, as nullable constructor fields that mostly default to
 * null.
 */
package com.telvilia.mobile.domain.sdp.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.mobile.common.dto.widget.MessageBoxVO
import com.telvilia.mobile.common.dto.widget.StyleVO

/**
 * Each instance gets its own RollingBadgeHeaderTriggerPointDelegate to answer
 * RollingBadgeHeaderTriggerPoint calls. Only priceInfo is var, so it can be swapped after
 * construction, and equals, hashCode and copy cover only these constructor properties.
 */
data class PriceItemDTO(
    var priceInfo: PriceInfo? = null,
    val pricePolicyInfo: PricePolicyInfo? = null,
    val messageBox: MessageBoxVO? = null,
    val hideMessageBoxArrow: Boolean? = false,
    val notAutoSendExposureLoggingList: List<String>? = null,
    val deliveryInfo: FinalDeliveryInfoVO? = null,
    val deliveryFlexBoxInfo: DeliveryFlexBoxItemDTO? = null,
    val hasToggleOnTop: Boolean = false,
    val style: StyleVO? = null,
    val priceCashBackInfo: PriceCashBackInfo? = null,
    val viewTrackerOwner: Boolean? = null,
    val priceFlexBoxInfo: FlexBoxVO? = null,
    val sduiPriceFlexBoxInfo: UDynamicLayoutVO? = null,
    val messageBoxWithTimer: MessageboxWithTimer? = null,
) : BaseItemDTO(), RollingBadgeHeaderTriggerPoint by RollingBadgeHeaderTriggerPointDelegate()
