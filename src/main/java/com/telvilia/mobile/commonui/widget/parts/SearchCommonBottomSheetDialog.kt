/*
 * Bottom sheet dialog that uses a SearchCommonBottomSheet as its content view and passes null to
 * the base constructor.
 */
package com.telvilia.mobile.commonui.widget.parts

import android.content.Context
import com.telvilia.mobile.commonui.widget.dialog.BottomSheetBaseDialog

class SearchCommonBottomSheetDialog protected constructor() :
    BottomSheetBaseDialog<SearchCommonBottomSheet>(null) {

    companion object

    override fun createContentView(context: Context): SearchCommonBottomSheet {
        return SearchCommonBottomSheet(context).apply {
            // ConstraintLayout has no behavior, so this is the dialog's sheet behavior; turning
            // dragging off stops a swipe from moving the sheet.
            behavior.isDraggable = false
        }
    }
}
