/*
 * Routes rich text for a bottom sheet's negative button into the dialog builder, before any dialog
 * exists. The button style in the VO decides which builder slot gets the text, and the other slot
 * is set to null so that only one is filled.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.rds.extension.richtext.container.RespectNullRichTextContainerAdapter
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

internal class BottomSheetBuilderNegativeButtonAdapter(
        private val dialogBuilder: BaseBottomSheetDialog.Builder,
        private val bottomSheetVO: BottomSheetContainerVO,
        isUseLogMessage: Boolean,
) : RespectNullRichTextContainerAdapter(isUseLogMessage) {

    override fun applyText(spannable: CharSequence?) {
        // A TEXT_BUTTON style moves the text into the label slot. Any other style, or a null
        // negativeButton, takes the else branch.
        if (bottomSheetVO.negativeButton?.style == "TEXT_BUTTON") {
            dialogBuilder.setNegativeText(null)
            dialogBuilder.setLabelText(spannable)
        }
        else {
            dialogBuilder.setNegativeText(spannable)
            dialogBuilder.setLabelText(null)
        }
    }

    override fun onSpannableIsClickable() {
        // Do nothing
    }

    override fun onSpannableRefreshed(spannable: CharSequence?) {
        // Do nothing
    }
}
