/*
 * Adapts rich text for the title of a built bottom sheet dialog. The title text present at
 * construction is the default, and new text is written through setTitle.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

class BottomSheetTitleAdapter(
        private val bottomSheetDialog: BaseBottomSheetDialog,
        isUseLogMessage: Boolean,
) : RichTextContainerDefaultRespectNullAdapter(
        defaultValue = bottomSheetDialog.titleText,
        isUseLogMessage = isUseLogMessage
) {

    override fun applyText(spannable: CharSequence?) {
        bottomSheetDialog.setTitle(spannable)
    }
}
