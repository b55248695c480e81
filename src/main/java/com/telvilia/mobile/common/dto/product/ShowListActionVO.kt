/*
 * Wraps a list of common list entities as an action with the fixed type SHOW_PRODUCT_LIST, passing
 * the list on as the action's payload.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.foundation.dto.VO

data class ShowListActionVO(val dataList: List<CommonListEntity>) : ActionVO<List<CommonListEntity>>("SHOW_PRODUCT_LIST", dataList), VO
