/*
 * Wraps optional OpenLoyaltyWebAndSaveReloadContextActionData in an ActionVO with the fixed type
 * OPEN_LOYALTY_WEB_AND_SAVE_RELOAD_CONTEXT; leaving out the argument passes a null payload.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class OpenLoyaltyWebAndSaveReloadContextActionVO(
    data: OpenLoyaltyWebAndSaveReloadContextActionData? = null
): ActionVO<OpenLoyaltyWebAndSaveReloadContextActionData>("OPEN_LOYALTY_WEB_AND_SAVE_RELOAD_CONTEXT", data),
    VO
