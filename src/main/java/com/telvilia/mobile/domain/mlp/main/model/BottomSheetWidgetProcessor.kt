/*
 * Sends bottom sheet and exit bottom sheet widgets to the special-widget state stream using the
 * base processor's defaults.
 */
package com.telvilia.mobile.domain.mlp.main.model

import com.telvilia.mobile.common.dto.CommonListEntity
import com.telvilia.mobile.common.dto.widget.CommonViewType

class BottomSheetWidgetProcessor : BaseSpecialWidgetProcessor() {
    override fun accepts(widget: CommonListEntity): Boolean {
        return widget.commonViewType == CommonViewType.MLP_BOTTOM_SHEET_WIDGET ||
            widget.commonViewType == CommonViewType.MLP_EXIT_BOTTOM_SHEET_WIDGET
    }
}
