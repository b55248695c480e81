/*
 * Describes a delivery countdown: remaining milliseconds, a list of display rules, an action and a
 * creation timestamp.
 */
package com.telvilia.mobile.common.dto.widget.dynamicview

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.util.SystemClockProvider
import com.telvilia.mobile.foundation.dto.VO

/**
 * The createdTime default reads SystemClockProvider anew on each construction. copy() keeps the
 * existing stamp unless one is passed.
 */
data class BusinessDeliveryTimerVO(
    val countDownMillis: Long = 0,
    val timerDisplayRule: List<DeliveryTimerVO>? = null,
    val action: ActionVO<*>? = null,
    val createdTime: Long = SystemClockProvider.currentTimeMillis()) : VO
