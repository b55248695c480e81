/*
 * Adapts rich text for the positive button of a built bottom sheet dialog. The default is the
 * label the dialog holds when this adapter is constructed, read once through BottomSheetUtil.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

internal class BottomSheetPositiveButtonAdapter(
        private val bottomSheetDialog: BaseBottomSheetDialog,
        isUseLogMessage: Boolean,
) : RichTextContainerDefaultRespectNullAdapter(
        defaultValue = BottomSheetUtil.getPositiveButtonLabel(bottomSheetDialog),
        isUseLogMessage = isUseLogMessage
) {

    override fun applyText(spannable: CharSequence?) {
        bottomSheetDialog.setPositiveText(spannable)
    }
}
