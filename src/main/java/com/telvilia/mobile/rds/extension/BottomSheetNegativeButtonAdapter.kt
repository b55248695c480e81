/*
 * Adapts rich text for the negative button of an already built bottom sheet dialog, with null as
 * the default. The VO's button style decides which view receives the text, and the other view is
 * cleared.
 */
package com.telvilia.mobile.rds.extension

import android.widget.TextView
import com.telvilia.front.datamodel.common.definition.rds.units.BottomSheetContainerVO
import com.telvilia.mobile.rds.extension.richtext.container.RichTextContainerDefaultRespectNullAdapter
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

internal class BottomSheetNegativeButtonAdapter(
        private val bottomSheetDialog: BaseBottomSheetDialog,
        private val bottomSheetVO: BottomSheetContainerVO,
        isUseLogMessage: Boolean,
) : RichTextContainerDefaultRespectNullAdapter(
        defaultValue = null,
        isUseLogMessage = isUseLogMessage
) {

    override fun applyText(spannable: CharSequence?) {
        // TEXT_BUTTON sends the text to the text-button view and nulls the negative button. Any
        // other style, or a null negativeButton, does the reverse.
        if (bottomSheetVO.negativeButton?.style == "TEXT_BUTTON") {
            bottomSheetDialog.setNegativeText(null)
            bottomSheetDialog.setTextButtonText(spannable)
        }
        else {
            bottomSheetDialog.setNegativeText(spannable)
            bottomSheetDialog.setTextButtonText(null)
        }
    }

    /**
     * Picks the view using the same style test, and either branch may return null.
     */
    override fun getTextView(): TextView? {
        return if (bottomSheetVO.negativeButton?.style == "TEXT_BUTTON")
            bottomSheetDialog.getNegativeButton()?.findTextView()
        else
            bottomSheetDialog.getTextButtonView()
    }
}
