/*
 * Models one response payload as an immutable value object: the result as plain text, tabbed data
 * or dynamic text items, feedback icons with up and down bottom sheets, a snackbar, logging, and
 * collapsed or expanded result views.
 */
package com.telvilia.mobile.common.dto.coupanggpt

import com.telvilia.front.datamodel.common.definition.business.FeedbackBottomSheetVO
import com.telvilia.front.datamodel.common.definition.rds.dynamicviewitem.RdsTextViewDynamicViewItemVO
import com.telvilia.front.datamodel.common.definition.rds.units.HeaderVO
import com.telvilia.front.datamodel.common.definition.rds.units.SnackbarVO
import com.telvilia.mobile.common.dto.logging.LoggingVO
import com.telvilia.mobile.foundation.dto.VO

/**
 * Every parameter has a default (null, or false for the scrim flag), so a payload missing any
 * field still constructs, and readers must null-check each nullable field.
 */
data class CoupangGPTResponse(
    val contextData: Map<String, Any>? = null,
    val header: HeaderVO? = null,
    val result: String? = null,
    val tabResultData: List<TabResultData>? = null,
    val resultData: List<RdsTextViewDynamicViewItemVO>? = null,
    val responseFormat: CoupangGPTResponseFormat? = null,
    val icons: FeedbackIconsData? = null,
    val upBottomSheet: FeedbackBottomSheetVO? = null,
    val downBottomSheet: FeedbackBottomSheetVO? = null,
    val snackbar: SnackbarVO? = null,
    val logging: LoggingVO? = null,
    val ghostLogging: LoggingVO? = null,
    val collapsedResultData: ResultDataVO? = null,
    val expandedResultData: ResultDataVO? = null,
    val seeMore: SeeMoreVO? = null,
    val hideScrimWhenCollapse: Boolean = false
) : VO
