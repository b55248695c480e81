/*
 * Feeds rich text for a bottom sheet's positive button into the dialog builder. The clickable and
 * refreshed callbacks do nothing, so links in this text get no movement handling and no relayout.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RespectNullRichTextContainerAdapter
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

internal class BottomSheetBuilderPositiveButtonAdapter(
        private val dialogBuilder: BaseBottomSheetDialog.Builder,
        isUseLogMessage: Boolean,
) : RespectNullRichTextContainerAdapter(isUseLogMessage) {

    override fun applyText(spannable: CharSequence?) {
        dialogBuilder.setPositiveText(spannable)
    }

    override fun onSpannableIsClickable() {
        // Do nothing
    }

    override fun onSpannableRefreshed(spannable: CharSequence?) {
        // Do nothing
    }
}
