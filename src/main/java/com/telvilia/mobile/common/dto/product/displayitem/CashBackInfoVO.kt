/*
 * Holds cash reward display data: a type, an icon URL, reward text attributes and a server-driven
 * flag.
 */
package com.telvilia.mobile.common.dto.product.displayitem

import com.telvilia.mobile.common.dto.product.attribute.TextAttributeVO
import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

/**
 * Only type is non-null, defaulting to "REWARD_CASH"; serverDriven may be true, false or null.
 */
data class CashBackInfoVO (
    val type : String = "REWARD_CASH",
    val iconUrl : String? = null,
    val cashReward: List<TextAttributeVO>? = null,
    val serverDriven: Boolean? = null
): Serializable, VO
