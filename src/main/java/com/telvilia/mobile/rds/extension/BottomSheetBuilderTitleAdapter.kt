/*
 * Feeds rich title text into the dialog builder. Once the builder has produced a dialog, it also
 * adjusts that dialog's title view.
 */
package com.telvilia.mobile.rds.extension

import com.telvilia.mobile.rds.extension.richtext.container.RespectNullRichTextContainerAdapter
import com.telvilia.mobile.rds.extension.util.enableLinkMovement
import com.telvilia.mobile.rds.extension.util.refreshLayout
import com.telvilia.mobile.rds.units.bottomsheet.BaseBottomSheetDialog

internal class BottomSheetBuilderTitleAdapter(
        private val dialogBuilder: BaseBottomSheetDialog.Builder,
        isUseLogMessage: Boolean,
) : RespectNullRichTextContainerAdapter(isUseLogMessage) {

    override fun applyText(spannable: CharSequence?) {
        dialogBuilder.setTitle2(spannable)
    }

    override fun onSpannableIsClickable() {
        // The ?. chain skips this if no dialog has been built yet or it has no title view.
        // Enabling link movement lets clickable spans react to taps.
        dialogBuilder.getDialog()?.titleText?.enableLinkMovement()
    }

    override fun onSpannableRefreshed(spannable: CharSequence?) {
        // Lays out the title again after its text changes, with the same skip when no dialog
        // exists.
        dialogBuilder.getDialog()?.titleText?.refreshLayout()
    }
}
