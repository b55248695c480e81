/*
 * Groups AddToCartVO data, one-click purchase data, an Int count and a follow-up action as one VO.
 * All fields are nullable.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.front.datamodel.common.definition.action.AddToCartVO
import com.telvilia.mobile.foundation.dto.VO

data class QATCAndGoToOneClickPurchaseVO (
    val addCartData: AddToCartVO? = null,

    val oneClickPurchaseData: GoToOneClickPurchaseActionVO? = null,

    val maxPurchaseExposeCount: Int? = null,

    val nextActionAfterAtc: ActionVO<*>? = null

) : VO
