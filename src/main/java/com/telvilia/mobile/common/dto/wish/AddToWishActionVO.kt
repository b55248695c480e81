/*
 * Passes the fixed name ADD_TO_WISH and an optional AddToWishActionData payload to ActionVO.
 */
package com.telvilia.mobile.common.dto.wish

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class AddToWishActionVO(
    data: AddToWishActionData? = null
) : ActionVO<AddToWishActionData>("ADD_TO_WISH", data), VO
