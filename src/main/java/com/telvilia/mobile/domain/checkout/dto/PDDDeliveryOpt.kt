/*
 * Serializable delivery option data: a list of option items, which one is selected, icons in plain
 * and widget form, a divider flag and a style.
 */
package com.telvilia.mobile.domain.checkout.dto

import com.telvilia.front.datamodel.common.definition.protocol.UWidgetVO
import com.telvilia.mobile.common.dto.widget.StyleVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Every field has a default, so both indexes start at 0.
 */
data class PDDDeliveryOpt(
    val selectIndex: Int = 0,
    val deliveryOptData: List<DeliveryOptItem>? = null,
    val type: String? = null,
    val dividerBetweenItems: Boolean = false,
    val pddItemBoxIndex: Int = 0,
    val deliveryIcons: List<DeliveryIcon>? = null,
    val sduiDeliveryIcons: UWidgetVO? = null,
    val deliveryOptStyle: StyleVO? = null
) : VO, Serializable
