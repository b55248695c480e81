/*
 * Wraps an optional PDD view so delivery time data can travel as a VO.
 */
package com.telvilia.mobile.common.dto.address

import com.telvilia.mobile.foundation.dto.VO

data class DeliveryTimeVO(val pddView: PddViewVO?) : VO
