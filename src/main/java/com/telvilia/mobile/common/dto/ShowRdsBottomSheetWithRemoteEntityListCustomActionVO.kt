/*
 * Wraps a ShowRdsBottomSheetWithRemoteEntityListVO payload as an ActionVO by passing the fixed
 * ACTION_TYPE string and the payload, which may be null, to the superclass constructor.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.foundation.dto.VO

class ShowRdsBottomSheetWithRemoteEntityListCustomActionVO(
    bottomSheet: ShowRdsBottomSheetWithRemoteEntityListVO? = null
) :
    ActionVO<ShowRdsBottomSheetWithRemoteEntityListVO>(
        ACTION_TYPE,
        bottomSheet
    ),
    VO {
    companion object {
        private const val ACTION_TYPE = "SHOW_RDS_BOTTOM_SHEET_WITH_REMOTE_ENTITY_LIST_CUSTOM"
    }
}
