/*
 * Holds the URL for a validate-and-purchase action and is Serializable as well as a VO.
 */
package com.telvilia.mobile.common.dto.cart

import com.telvilia.mobile.foundation.dto.VO
import java.io.Serializable

data class ValidateAndPurchaseActionDataVO(
    val url: String? = null
) : VO, Serializable
