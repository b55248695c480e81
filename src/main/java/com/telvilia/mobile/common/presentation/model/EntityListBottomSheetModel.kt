/*
 * Mutable holder that pairs a bottom-sheet value object with a list entity; both start as null.
 */
package com.telvilia.mobile.common.presentation.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.ShowRdsBottomSheetWithRemoteEntityListVO

class EntityListBottomSheetModel(
    var bottomSheet: ShowRdsBottomSheetWithRemoteEntityListVO? = null,
    var listEntity: CommonListEntity? = null
)
