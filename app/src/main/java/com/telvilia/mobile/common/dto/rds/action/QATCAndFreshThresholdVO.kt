/*
 * Bundles AddToCartVO data with a threshold link and a sourceType as one VO. Every field defaults
 * to null.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.mobile.foundation.dto.VO

data class QATCAndFreshThresholdVO(
        val addCartData: AddToCartVO? = null,

        val thresholdLink: String? = null,

        val sourceType: String? = null

) : VO
