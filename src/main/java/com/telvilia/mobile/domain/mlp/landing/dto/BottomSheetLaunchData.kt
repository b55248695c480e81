/*
 * Serializable launch data for a bottom sheet: an optional maximum height ratio, page info and
 * snooze key, all defaulting to null, plus a mutable initWidgets list assigned after construction.
 */
package com.telvilia.mobile.domain.mlp.landing.dto

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.domain.mlp.dto.PageInfoVO
import com.telvilia.mobile.foundation.dto.VO

import java.io.Serializable

data class BottomSheetLaunchData(
    val maxHeightRatio: Float? = null,
    val pageInfo: PageInfoVO? = null,
    val snoozeKey: String? = null
) : VO, Serializable {

    // Not serialized and not part of equals/hashCode
    @Transient
    var initWidgets: List<CommonListEntity>? = null

}
