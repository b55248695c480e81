package com.telvilia.mobile.domain.search.presentation.view.actionhandler

import android.content.Context
import com.telvilia.front.datamodel.common.definition.action.ActionVO
import com.telvilia.mobile.commonui.action.CommonBottomSheetHandler

/**
 * Handler for bottom sheet actions in search.
 */
object SearchBottomSheetHandler {

    /**
     * Opens a bottom sheet for the given action via [CommonBottomSheetHandler].
     *
     * @param context The context for showing the bottom sheet
     * @param actionVO The ActionVO containing the sheet data
     */
    fun handleBottomSheetAction(context: Context?, actionVO: ActionVO) {
        // The context may be null. It is passed through unchanged, so any null handling is left to
        // CommonBottomSheetHandler.
        CommonBottomSheetHandler.showUWidgetBottomSheet(context, actionVO)
    }
}
