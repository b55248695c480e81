/*
 * Wraps one optional RouterActionVO, null by default, for this purchase navigation action.
 */
package com.telvilia.mobile.common.dto.rds.action

import com.telvilia.mobile.common.dto.router.RouterActionVO
import com.telvilia.mobile.foundation.dto.VO

data class GoToOneClickPurchaseActionVO(
    val action: RouterActionVO? = null
) : VO
