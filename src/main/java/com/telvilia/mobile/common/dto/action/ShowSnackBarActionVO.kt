/*
 * Binds the generic ActionVO to ShowSnackBarActionDataVO, passing action type and data to its
 * constructor.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class ShowSnackBarActionVO(
    actionType: String? = null,
    data: ShowSnackBarActionDataVO? = null
) : ActionVO<ShowSnackBarActionDataVO>(actionType, data), VO
