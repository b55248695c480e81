/*
 * Holds the content of a popup as plain values, with an optional flexbox layout, an sduiFlexbox
 * layout, a checkout timer and an exposure strategy, on top of PopupTemplateVO.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UDynamicLayoutVO
import com.telvilia.front.datamodel.common.definition.rds.dynamiclayout.FlexBoxVO
import com.telvilia.front.datamodel.common.definition.rds.units.PopupTemplateVO
import com.telvilia.mobile.common.exposurestrategy.ExposureStrategyVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every field defaults to null, so a popup can carry any subset of them.
 */
data class LeavePopupVO(
    val flexbox: FlexBoxVO? = null,
    val sduiFlexbox: UDynamicLayoutVO? = null,
    val timer: CheckoutTimerVO? = null, // 타이머
    val exposureStrategy: ExposureStrategyVO? = null,
) : PopupTemplateVO(), VO
