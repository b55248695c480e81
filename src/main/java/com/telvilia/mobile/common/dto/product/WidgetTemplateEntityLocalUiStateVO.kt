/*
 * Mutable height holder where per-row arrays start null and header heights start at zero.
 */
package com.telvilia.mobile.common.dto.product

import com.telvilia.mobile.foundation.dto.VO

class WidgetTemplateEntityLocalUiStateVO (
    var maxRowHeights: IntArray? = null,
    var preMeasuredRowHeights: IntArray? = null,
    var maxHeaderHeight: Int = 0,
    var preMeasuredHeaderHeight: Int = 0
) : VO
