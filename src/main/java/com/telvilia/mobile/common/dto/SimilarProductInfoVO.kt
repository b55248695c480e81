/*
 * Bundles a required list of common list entities, one anchor entity and remote-entity
 * bottom-sheet data.
 */
package com.telvilia.mobile.common.dto

import com.telvilia.mobile.foundation.dto.VO

data class SimilarProductInfoVO(
    val entityList: List<CommonListEntity>,
    val showRdsBottomSheetWithRemoteEntityListVO: ShowRdsBottomSheetWithRemoteEntityListVO,
    val anchorEntity: CommonListEntity

) : VO
