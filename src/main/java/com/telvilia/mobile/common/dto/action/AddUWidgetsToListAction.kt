/*
 * Wraps AddEntitiesToListData as an ActionVO whose type string is the name of
 * CommonActionDataType's ADD_UWIDGETS_TO_LIST constant.
 */
package com.telvilia.mobile.common.dto.action

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class AddUWidgetsToListAction(data: AddEntitiesToListData) :
    ActionVO<AddEntitiesToListData>(CommonActionDataType.ADD_UWIDGETS_TO_LIST.toString(), data), VO
